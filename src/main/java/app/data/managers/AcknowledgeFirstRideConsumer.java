/*
 * Singleton RxJava consumer for the first-ride acknowledgement response. Its accept receives the
 * response and changes no state, so callers can pass instance wherever a success callback is
 * required.
 */
package app.data.managers;

import app.core.passenger.data.RideDataManager;

import cab.snapp.passenger.data_access_layer.network.responses.AcknowledgeFirstRideResponse;

import io.reactivex.functions.Consumer;

public final class AcknowledgeFirstRideConsumer
		implements Consumer<AcknowledgeFirstRideResponse> {
	public static final AcknowledgeFirstRideConsumer instance = new AcknowledgeFirstRideConsumer();

	@Override
	public void accept(final AcknowledgeFirstRideResponse s)
			throws Exception {
		final String channelId = RideDataManager.RIDE_DATA_MANAGER_CHANNEL_ID;
	}
}
