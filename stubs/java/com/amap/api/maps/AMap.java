// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap) for this project: keeps what is added and calls the listeners; the my-location fix comes from AMapLocationClient.
package com.amap.api.maps;

import android.location.Location;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<OnMapLoadedListener> mapLoadedListeners = new ArrayList<>();
    private final List<OnMyLocationChangeListener> myLocationChangeListeners = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private CameraUpdate cameraUpdate;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private View infoWindow;
    private Marker infoWindowMarker;
    private AMapLocationClient locationClient;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    void onMapLoaded() {
        for (OnMapLoadedListener listener : new ArrayList<>(mapLoadedListeners)) {
            listener.onMapLoaded();
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void addOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListeners.add(listener);
    }

    public void addOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListeners.add(listener);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** Markers are not drawn, so they cannot be tapped. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /**
     * Returns the stub's live list of every added marker, whereas AMap returns only the markers
     * within the visible screen area.
     */
    public List<Marker> getMapScreenMarkers() {
        return markers;
    }

    /**
     * Only keeps the options for getPolylines; AMap's own addPolyline draws the line and returns a
     * Polyline, while this stub draws nothing and returns nothing.
     */
    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    public List<PolylineOptions> getPolylines() {
        return polylines;
    }

    /**
     * Only stores the update for getCameraUpdate; unlike AMap, no camera moves.
     */
    public void moveCamera(CameraUpdate update) {
        cameraUpdate = update;
    }

    public CameraUpdate getCameraUpdate() {
        return cameraUpdate;
    }

    /** The location dot is not drawn, so its style is not used. */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    /** Each enabling asks the device for one fix; a fix without error reaches the listeners. */
    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            if (locationClient != null) {
                locationClient.stopLocation();
            }
            return;
        }
        if (locationClient == null) {
            locationClient = new AMapLocationClient(mapView.getContext());
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location.getErrorCode() == 0) {
                        for (OnMyLocationChangeListener listener : new ArrayList<>(myLocationChangeListeners)) {
                            listener.onMyLocationChange(location);
                        }
                    }
                }
            });
        }
        locationClient.startLocation();
    }

    /** Used by Marker.showInfoWindow: the adapter's view is shown over the map. */
    public void showInfoWindow(final Marker marker) {
        hideInfoWindow();
        if (infoWindowAdapter == null) {
            return;
        }
        infoWindow = infoWindowAdapter.getInfoWindow(marker);
        if (infoWindow == null) {
            infoWindow = infoWindowAdapter.getInfoContents(marker);
        }
        if (infoWindow != null) {
            infoWindowMarker = marker;
            infoWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (infoWindowClickListener != null) {
                        infoWindowClickListener.onInfoWindowClick(marker);
                    }
                }
            });
            mapView.addView(infoWindow);
        }
    }

    /** Used by Marker.remove. */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        if (marker == infoWindowMarker) {
            hideInfoWindow();
        }
    }

    private void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
            infoWindow = null;
            infoWindowMarker = null;
        }
    }
}
