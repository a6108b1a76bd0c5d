/*
 * Shared RxJava Consumer that takes an emitted error, casts it to Throwable and discards it.
 */
package app.superapp.pwa;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    // Ignores the emitted error
    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
    }
}
