/*
 * Singleton subscription error callback that casts each error to Throwable and does nothing else
 * with it.
 */
package app.footer.mainfooter.presenter;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer2 implements Consumer {
    public static final NoOpErrorConsumer2 INSTANCE = new NoOpErrorConsumer2();

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
    }
}
