/*
 * Picks one update per run: state 2 refreshes the request state, otherwise an in-ride status
 * updates the driver marker, and anything else does nothing.
 */
package app.map.ride;

public final class StateUpdateRunnable implements Runnable {
  public final RideMapPresenter presenter;

  public StateUpdateRunnable(RideMapPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void run() {
    if (presenter.rideStatusManager.getCurrentState() == 2) {
      presenter.updateRequestState();
    } else if (presenter.rideStatusManager.isInRide()) {
      presenter.updateDriverMarker();
    }
  }
}
