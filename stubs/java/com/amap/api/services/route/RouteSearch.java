// Stand-in for the AMap search SDK (com.amap.api:search) for this project: answers a drive route of the straight segment between the two points; with no network, no result.
package com.amap.api.services.route;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public static final int DrivingDefault = 0;
    /** The result code of a search that succeeded. */
    private static final int CODE_SUCCESS = 1000;
    /** The result code of a search made with no network. */
    private static final int CODE_NO_NETWORK = 1806;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;

        /** Mode, passed-by points, avoided areas and roads do not change a straight segment. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;
    private final Context context;

    public RouteSearch(Context context) {
        this.context = context;
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /** The result reaches the listener set at the time it arrives, on the main thread. */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final FromAndTo fromAndTo = query.fromAndTo;
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !online) {
                    listener.onDriveRouteSearched(null, CODE_NO_NETWORK);
                } else if (listener != null) {
                    // The result is one step holding only the two end points. The real SDK answers
                    // with steps that follow the roads and may give several paths.
                    DriveStep step = new DriveStep(Arrays.asList(fromAndTo.from, fromAndTo.to));
                    DrivePath path = new DrivePath(Collections.singletonList(step));
                    listener.onDriveRouteSearched(new DriveRouteResult(Collections.singletonList(path)), CODE_SUCCESS);
                }
            }
        });
    }
}
