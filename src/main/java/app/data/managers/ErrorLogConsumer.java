/*
 * Receives an error-stream item, reads the ride data manager's channel identifier constant, and
 * does nothing else with the item.
 */
package app.data.managers;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer
implements Consumer {
    public static final ErrorLogConsumer instance = new ErrorLogConsumer();

    @Override
    public final void accept(Object object) {
        String channelId = TallanoRideDataManager.RIDE_DATA_MANAGER_CHANNEL_ID;
    }
}
