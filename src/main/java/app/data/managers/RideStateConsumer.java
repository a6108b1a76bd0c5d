/*
 * Consumer of integer ride codes that drives the ride manager. Code 1018 resets it, and code 2000
 * turns the ride source's current state into a status signal or a reset.
 */
package app.data.managers;

import app.chat.ui.RideStatus;

import io.reactivex.functions.Consumer;

public final class RideStateConsumer implements Consumer<Integer> {
	public final RideInfoManager rideManager;

	public RideStateConsumer(final RideInfoManager rideManager) {
		this.rideManager = rideManager;
	}

	@Override
	public void accept(final Integer s)
			throws Exception {
		if (s != null) {
			if (s.intValue() == 1018) {
				rideManager.reset();
			} else if (s.intValue() == 2000) {
				// For example, code 2000 with current state 5 emits ARRIVED on
				// updateSignalSubject. State 7 resets instead, and any other state emits nothing.
				if (rideManager.rideInfoSource.getCurrentState() == 4) {
					rideManager.updateSignalSubject.onNext(RideStatus.ACCEPTED);
				} else if (rideManager.rideInfoSource.getCurrentState() == 5) {
					rideManager.updateSignalSubject.onNext(RideStatus.ARRIVED);
				} else if (rideManager.rideInfoSource.getCurrentState() == 6) {
					rideManager.updateSignalSubject.onNext(RideStatus.BOARDED);
				} else if (rideManager.rideInfoSource.getCurrentState() == 7) {
					rideManager.reset();
				}
			}
		}
	}
}
