package cab.snapp.mapmodule.google.ui;

import app.map.view.MapView2.MapActionListener;

import com.google.android.gms.maps.GoogleMap.CancelableCallback;

/**
 * Passes animation end or cancel to the caller's listener, together with the map view. A null
 * listener is ignored.
 */
public final class CameraAnimationCallback implements CancelableCallback {
    public final GoogleMapView mapView;
    public final MapActionListener callback;

    /**
     * Create constructor of callback
     *
     * @param callback view animation callback
     * @param mapView map view passed to the callback
     */
    public CameraAnimationCallback(MapActionListener callback, GoogleMapView mapView) {
        this.callback = callback;
        this.mapView = mapView;
    }

    @Override public void onFinish() {
        if (this.callback != null) {
            this.callback.onFinish(mapView);
        }
    }

    @Override public void onCancel() {
        if (this.callback != null) {
            this.callback.onCancel(mapView);
        }
    }
}
