/*
 * Singleton error consumer that reports each throwable to CrashLogger as a non-fatal exception and
 * does not rethrow it.
 */
package app.data.managers;

import app.core.passenger.data.RideDataManager;

import app.deeplink.CrashLogger;

import io.reactivex.functions.Consumer;

public final class LogErrorConsumer implements Consumer<Throwable> {
	public static final LogErrorConsumer instance = new LogErrorConsumer();

	@Override
	public void accept(final Throwable throwable) {
		final String channelId = RideDataManager.RIDE_DATA_MANAGER_CHANNEL_ID;
		CrashLogger.getInstance().logNonfatalException(throwable);
	}
}
