package cab.snapp.mapmodule.google.ui;

import app.map.command.MapEvent;

import com.google.android.gms.maps.GoogleMap.CancelableCallback;

/**
 * Used by the per-side padding variant. Publishes 2022 on finish and 2023 on cancel, both with the
 * command id.
 */
public final class ZoomToBoundsPaddedCallback implements CancelableCallback {
    public final int id;
    public final GoogleMapView mapView;

    /**
     * Constructor to initialize command ID and map view
     *
     * @param commandId command ID
     * @param mapView current map
     */
    public ZoomToBoundsPaddedCallback(int commandId, GoogleMapView mapView) {
        this.id = commandId;
        this.mapView = mapView;
    }

    @Override public void onFinish() {
        MapEvent event = new MapEvent(id, 2022);
        mapView.getMapModule().publishEvent(event);
    }

    @Override public void onCancel() {
        MapEvent event = new MapEvent(id, 2023);
        mapView.getMapModule().publishEvent(event);
    }
}
