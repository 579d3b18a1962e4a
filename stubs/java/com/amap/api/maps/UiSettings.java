// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap) for this project: the map's controls, which are not drawn.
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setLogoBottomMargin(int margin) {
    }
}
