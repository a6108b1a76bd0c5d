/*
 * Shared singleton error handler that discards each Throwable; the cast is its only statement.
 */
package app.location.dialog;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer implements Consumer {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    @Override
    public final void accept(Object error) {
        error = (Throwable) error;
    }
}
