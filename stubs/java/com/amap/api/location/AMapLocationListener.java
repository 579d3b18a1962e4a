// Stand-in for the AMap location SDK (com.amap.api:location) for this project: hears each fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
