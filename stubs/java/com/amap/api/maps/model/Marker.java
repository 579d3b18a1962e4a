// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap) for this project: a marker the map keeps.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private final MarkerOptions options;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    /** No caller sets a snippet. */
    public String getSnippet() {
        return null;
    }

    /** Markers are not drawn, so their alpha is not used. */
    public void setAlpha(float alpha) {
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void remove() {
        map.removeMarker(this);
    }
}
