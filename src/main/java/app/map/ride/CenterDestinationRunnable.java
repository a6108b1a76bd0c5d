/*
 * Recenters the map once on the presenter's last added destination at zoom 13.
 */
package app.map.ride;

import com.google.android.gms.maps.model.LatLng;

import app.map.MapCommandsKt;

public final class CenterDestinationRunnable implements Runnable {
  public final RideMapPresenter presenter;
  public final int mapId;

  public CenterDestinationRunnable(RideMapPresenter presenter, int mapId) {
    this.presenter = presenter;
    this.mapId = mapId;
  }

  @Override
  public final void run() {
    LatLng lastAddedDestination = presenter.lastAddedDestination;
    if (lastAddedDestination != null) {
      MapCommandsKt.changeCenterWithZoom(presenter.getMapModule(), mapId, lastAddedDestination.latitude,
          lastAddedDestination.longitude, 13.0F, -1.0F);
      // Clearing the shared field makes later runs do nothing until a new destination is stored,
      // so the same recenter is not repeated.
      presenter.lastAddedDestination = null;
    }
  }
}
