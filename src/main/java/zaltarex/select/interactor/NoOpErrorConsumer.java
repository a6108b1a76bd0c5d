package zaltarex.select.interactor;

import io.reactivex.functions.Consumer;

/**
 * An empty {@link Consumer} as error consumer object.
 */
public final class NoOpErrorConsumer implements Consumer<Throwable> {

    /**
     * Singleton instance of consumer.
     */
    public static final NoOpErrorConsumer instance = new NoOpErrorConsumer();

    /**
     * {@inheritDoc}
     */
    @Override
    public final void accept(Throwable throwable) {
        // Do nothing.
    }
}
