/*
 * Error callback that casts each received error to Throwable and discards it, so stream failures
 * are ignored.
 */
package app.footer.mainfooter.presenter;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer implements Consumer {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
    }
}
