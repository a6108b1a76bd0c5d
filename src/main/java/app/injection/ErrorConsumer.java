/*
 * Rx consumer that casts each received item to Throwable and then drops it, so no error reaches
 * any handler.
 */
package app.injection;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer instance = new ErrorConsumer();

    @Override
    public void accept(Object o) {
        // Errors are ignored
        Throwable throwable = (Throwable) o;
        int i = DataManagerHost.MAIN_HEADER_CHANNEL_OPTIONS_SHOW;
    }
}
