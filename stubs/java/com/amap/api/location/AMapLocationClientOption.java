// Stand-in for the AMap location SDK (com.amap.api:location) for this project: the client's settings; the stand-in gives one fix per startLocation whatever they are.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationPurpose {
        SignIn
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public void setLocationPurpose(AMapLocationPurpose purpose) {
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    /**
     * Ignored, unlike AMap's one-fix switch.
     */
    public void setOnceLocation(boolean once) {
    }

    public void setNeedAddress(boolean needAddress) {
    }

    public void setOnceLocationLatest(boolean latest) {
    }
}
