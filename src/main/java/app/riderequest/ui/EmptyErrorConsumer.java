/*
 * Shared error callback that discards every throwable, for subscriptions whose failures need no
 * handling.
 */
package app.riderequest.ui;

import io.reactivex.functions.Consumer;

public final class EmptyErrorConsumer implements Consumer {

    /**
     * Stateless, so one instance serves all subscribers.
     */
    public static final EmptyErrorConsumer instance = new EmptyErrorConsumer();

    @Override
    public final void accept(Object error) {
        // errors are ignored
        @SuppressWarnings("unused")
        Throwable throwable = (Throwable) error;
    }
}
