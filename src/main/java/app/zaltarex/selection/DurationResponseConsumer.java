package app.zaltarex.selection;

import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexDurationResponse;

import n.b.w0.g_2;

public final class DurationResponseConsumer implements g_2<ZaltaRexDurationResponse> {

    public final ZaltaRexInteractor interactor;

    public DurationResponseConsumer(ZaltaRexInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Stores the duration filters on the interactor. A null response keeps the previous value, and
     * nothing is shown on screen.
     */
    @Override
    public void accept(ZaltaRexDurationResponse zaltaRexDurationResponse) {
        if (zaltaRexDurationResponse != null) {
            interactor.durationResponse = zaltaRexDurationResponse;
        }
    }

}
