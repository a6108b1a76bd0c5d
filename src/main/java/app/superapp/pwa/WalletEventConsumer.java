/*
 * Shared RxJava Consumer that casts each emitted value to PointsResponse and then discards it; a
 * value of any other type throws ClassCastException.
 */
package app.superapp.pwa;

import app.superapp.syribex.PointsResponse;

import io.reactivex.functions.Consumer;

public final class WalletEventConsumer implements Consumer {
    public static final WalletEventConsumer INSTANCE = new WalletEventConsumer();

    // Ignores the emitted value
    @Override
    public final void accept(Object response) {
        PointsResponse pointsResponse = (PointsResponse) response;
    }
}
