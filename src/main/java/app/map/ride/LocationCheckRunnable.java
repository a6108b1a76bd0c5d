/*
 * Refreshes the user's location only when location permission is granted and the ride status
 * manager reports a state other than 6.
 */
package app.map.ride;

import app.ui.utils.LocationPermissionUtils;

public final class LocationCheckRunnable implements Runnable {
  public final RideMapPresenter presenter;

  public LocationCheckRunnable(RideMapPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void run() {
    if (LocationPermissionUtils.isLocationPermissionGranted(presenter.context)
        && presenter.rideStatusManager.getCurrentState() != 6) {
      presenter.updateUserLocation();
    }
  }
}
