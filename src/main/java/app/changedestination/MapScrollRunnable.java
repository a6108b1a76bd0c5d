/*
 * Nudges the map vertically by a few density-independent pixels, with the amount chosen by which
 * map implementation is active. It does nothing while the interactor has no activity.
 */
package app.changedestination;

import app.map.MapCommandsKt;
import cab.tallano.mapmodule.mapbox.MapboxModule;
import mapmodule.google.config.GoogleMapAdapter;
import app.ui.animation.DimensionUtils;

public final class MapScrollRunnable implements Runnable {

    public final ChangeDestinationInteractor interactor;

    public MapScrollRunnable(ChangeDestinationInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        if (interactor.getActivity() != null) {
            // Each map implementation needs its own small vertical correction
            int offset = 0;
            // Mapbox gets -5 dp and the Google adapter 5 dp; any other map keeps 0, so it scrolls
            // by zero.
            if (interactor.mapModule.getMap() instanceof MapboxModule) {
                offset = -5;
            } else if (interactor.mapModule.getMap() instanceof GoogleMapAdapter) {
                offset = 5;
            }
            float convertDpToPixel = DimensionUtils.convertDpToPixel(offset);
            // The pixel value is negated, so Mapbox scrolls by +5 dp worth of pixels and Google by
            // -5 dp.
            MapCommandsKt.scrollMap(interactor.mapModule, interactor.mapParentId, 0.0F, -convertDpToPixel);
        }
    }
}
