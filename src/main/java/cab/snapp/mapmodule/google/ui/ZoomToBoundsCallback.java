package cab.snapp.mapmodule.google.ui;

import app.map.command.MapEvent;

import com.google.android.gms.maps.GoogleMap.CancelableCallback;

/**
 * Publishes 2020 when a zoom-to-bounds animation finishes and 2021 when it is cancelled. Both use
 * the command id, not the view id.
 */
public final class ZoomToBoundsCallback implements CancelableCallback {
    public final int id;
    public final GoogleMapView mapView;

    /**
     * Constructor to pass command ID and map view to apply callback
     *
     * @param commandId input command ID
     * @param mapView current map
     */
    public ZoomToBoundsCallback(int commandId, GoogleMapView mapView) {
        this.id = commandId;
        this.mapView = mapView;
    }

    @Override public void onFinish() {
        MapEvent event = new MapEvent(id, 2020);
        mapView.getMapModule().publishEvent(event);
    }

    @Override public void onCancel() {
        MapEvent event = new MapEvent(id, 2021);
        mapView.getMapModule().publishEvent(event);
    }
}
