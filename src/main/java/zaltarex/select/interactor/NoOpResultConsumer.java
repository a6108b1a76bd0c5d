package zaltarex.select.interactor;

import app.superapp.syribex.PointsResponse;

import io.reactivex.functions.Consumer;

/**
 * An empty {@link Consumer} as response consumer object.
 */
public final class NoOpResultConsumer implements Consumer<PointsResponse> {

    /**
     * Singleton instance of consumer.
     */
    public static final NoOpResultConsumer instance = new NoOpResultConsumer();

    /**
     * {@inheritDoc}
     */
    @Override
    public final void accept(PointsResponse pointsResponse) {
        // Do nothing.
    }
}
