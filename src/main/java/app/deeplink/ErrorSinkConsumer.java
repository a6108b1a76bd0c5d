/*
 * Shared RxJava error consumer that discards each Throwable it receives without logging or
 * rethrowing it.
 */
package app.deeplink;

import io.reactivex.functions.Consumer;

public final class ErrorSinkConsumer implements Consumer {
    public static final ErrorSinkConsumer INSTANCE = new ErrorSinkConsumer();

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
    }
}
