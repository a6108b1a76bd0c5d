/*
 * Accepts a points response and does nothing with it, and one stateless shared instance serves all
 * callers.
 */
package app.charge.flow;

import app.superapp.syribex.PointsResponse;

import io.reactivex.functions.Consumer;

public final class ZaltaRexIgnoreConsumer implements Consumer<PointsResponse> {
    public static final ZaltaRexIgnoreConsumer INSTANCE = new ZaltaRexIgnoreConsumer();

    @Override
    public void accept(PointsResponse pointsResponse) {

    }
}
