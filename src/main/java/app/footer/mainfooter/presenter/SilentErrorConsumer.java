/*
 * Shared singleton error callback for subscriptions; it casts the error to Throwable and otherwise
 * leaves it alone.
 */
package app.footer.mainfooter.presenter;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer implements Consumer {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
    }
}
