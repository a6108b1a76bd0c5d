/*
 * Hands the Style that Mapbox reports as loaded to the view's setupMap, so map setup runs only
 * after loading completes.
 */
package app.map.layer.fade;

import cab.tallano.mapmodule.mapbox.ui.MapBoxView;

import com.mapbox.mapboxsdk.maps.Style;

public final class StyleLoadedListener implements Style.OnStyleLoaded {
    public final MapBoxView mapView;

    public StyleLoadedListener(MapBoxView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onStyleLoaded(Style it) {
        this.mapView.setupMap(it);
    }
}
