// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap) for this project: an icon; icons are not drawn, so it holds nothing.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
