/*
 * Shared singleton error handler that discards each Throwable; the cast is its only statement.
 */
package app.location.dialog;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Object error) {
        error = (Throwable) error;
    }
}
