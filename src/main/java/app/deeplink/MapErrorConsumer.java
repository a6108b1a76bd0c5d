/*
 * Rx error consumer that casts each received object to Throwable and records it as a non-fatal
 * exception through CrashLogger.
 */
package app.deeplink;

import io.reactivex.functions.Consumer;

public final class MapErrorConsumer implements Consumer {

    public static final MapErrorConsumer INSTANCE = new MapErrorConsumer();

    @Override
    public final void accept(Object throwable) {
        // A value that is not a Throwable fails this cast with ClassCastException.
        Throwable throwable1 = (Throwable) throwable;
        String MAP_INTERACTIONS_CHANNEL_KEY = MapController2.MAP_INTERACTIONS_CHANNEL_KEY;
        CrashLogger.getInstance().logNonfatalException(throwable1);
        throwable1.getMessage();
    }

}
