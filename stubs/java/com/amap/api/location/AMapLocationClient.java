// Stand-in for the AMap location SDK (com.amap.api:location) for this project: the device reports the location the run set with setTestLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** With no location set, the device finds no fix and says so after this wait, as a phone would. */
    private static final long NO_FIX_DELAY_MS = 30000;
    /** The error code of a fix that failed. */
    private static final int ERROR_NO_FIX = 12;

    private static double[] testLocation;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            double[] fix = testLocation;
            AMapLocation location = new AMapLocation(fix == null ? ERROR_NO_FIX : 0);
            if (fix != null) {
                location.setLatitude(fix[0]);
                location.setLongitude(fix[1]);
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** Where the device is from now on (a run or test sets it). */
    public static void setTestLocation(double latitude, double longitude) {
        testLocation = new double[]{latitude, longitude};
    }

    /** The device has no fix from now on. */
    public static void clearTestLocation() {
        testLocation = null;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored: each startLocation gives one fix, whereas AMap's client keeps reporting unless set
     * to once.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** One fix is reported on the main thread: at once if a location is set, else an error after a wait. */
    public void startLocation() {
        mainHandler.removeCallbacks(report);
        mainHandler.postDelayed(report, testLocation == null ? NO_FIX_DELAY_MS : 0);
    }

    public void stopLocation() {
        mainHandler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
