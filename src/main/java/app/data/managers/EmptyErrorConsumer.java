/*
 * Singleton error consumer that receives a throwable and neither logs nor rethrows it, giving
 * streams a silent onError callback.
 */
package app.data.managers;

import app.core.passenger.data.RideDataManager;

import io.reactivex.functions.Consumer;

public final class EmptyErrorConsumer implements Consumer<Throwable> {
	public static final EmptyErrorConsumer instance = new EmptyErrorConsumer();

	@Override
	public void accept(final Throwable throwable)
			throws Exception {
		final String channelId = RideDataManager.RIDE_DATA_MANAGER_CHANNEL_ID;
	}
}
