/*
 * Singleton error subscriber that accepts any Throwable and does nothing beyond casting it.
 */
package app.location.dialog;

import io.reactivex.functions.Consumer;

public final class MainErrorConsumer implements Consumer {
    public static final MainErrorConsumer INSTANCE = new MainErrorConsumer();

    @Override
    public final void accept(Object error) {
        error = (Throwable) error;
    }
}
