/*
 * Shifts the map vertically by a dp offset chosen per map implementation, converted to pixels for
 * the presenter's context.
 */
package app.map.ride;

import app.ui.utils.ConversionUtils;

import app.map.MapCommandsKt;

import mapmodule.google.config.GoogleMapAdapter;

import cab.tallano.mapmodule.mapbox.MapboxModule;

public final class ScrollMapRunnable implements Runnable {
  public final RideMapPresenter presenter;

  public ScrollMapRunnable(RideMapPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void run() {
    // Vertical offset in dp depends on the map implementation in use.
    int offsetDp = presenter.mapModule.getMap() instanceof GoogleMapAdapter ? -30
        : presenter.mapModule.getMap() instanceof MapboxModule ? 70 : 0;
    float offsetPx = ConversionUtils.convertDpToPixel(presenter.context, offsetDp);
    // The offset is negated before scrolling. A Google map scrolls by +30 dp in pixels, Mapbox by
    // -70 dp, and any other map by zero.
    MapCommandsKt.scrollMap(presenter.mapModule, presenter.getMapId(), 0.0F, -offsetPx);
  }
}
