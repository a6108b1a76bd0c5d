/*
 * Singleton error callback for subscriptions; accept only casts the value to Throwable, so a
 * failure leaves footer state untouched.
 */
package app.footer.mainfooter.presenter;

import io.reactivex.functions.Consumer;

public final class DismissErrorConsumer implements Consumer {
    public static final DismissErrorConsumer INSTANCE = new DismissErrorConsumer();

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
    }
}
