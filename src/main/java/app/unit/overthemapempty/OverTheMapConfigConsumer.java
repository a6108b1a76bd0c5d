package app.unit.overthemapempty;

import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;

import n.b.w0.g_2;

public final class OverTheMapConfigConsumer implements g_2 {
    public final OverTheMapEmptyInteractor interactor;

    public OverTheMapConfigConsumer(OverTheMapEmptyInteractor overTheMapEmptyInteractor) {
        this.interactor = overTheMapEmptyInteractor;
    }

    @Override
    public final void accept(Object obj) {
        this.interactor.onConfigReceived((ConfigResponse) obj);
    }
}
