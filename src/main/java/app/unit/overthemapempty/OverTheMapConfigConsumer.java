/*
 * RxJava consumer subscribed to the config stream. It casts each emitted item to ConfigResponse
 * and hands it to the interactor, so every emission must be a ConfigResponse.
 */
package app.unit.overthemapempty;

import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;

import io.reactivex.functions.Consumer;

public final class OverTheMapConfigConsumer implements Consumer {
    public final OverTheMapEmptyInteractor interactor;

    public OverTheMapConfigConsumer(OverTheMapEmptyInteractor overTheMapEmptyInteractor) {
        this.interactor = overTheMapEmptyInteractor;
    }

    @Override
    public final void accept(Object configResponse) {
        this.interactor.onConfigReceived((ConfigResponse) configResponse);
    }
}
