/*
 * Error consumer that discards any Throwable it receives, shared through one stateless INSTANCE.
 */
package app.superapp.home.ui;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer implements Consumer<Throwable> {

    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    /**
     * The error is ignored.
     */
    @Override
    public final void accept(Throwable e) {
        HomeInteractor.Companion companion = HomeInteractor.Companion;
    }
}
