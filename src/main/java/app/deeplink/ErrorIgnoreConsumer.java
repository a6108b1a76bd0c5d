/*
 * Error consumer for RxJava subscriptions that swallows the error; the cast to Throwable is its
 * only effect.
 */
package app.deeplink;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoreConsumer implements Consumer {
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer();

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
    }
}
