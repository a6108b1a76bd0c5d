/*
 * Stores a successful duration-filter response on the interactor so later code can read it. A null
 * response is skipped and leaves any earlier value in place.
 */
package app.zaltarex.selection;

import cab.snapp.passenger.data_access_layer.network.responses.ZaltaRexDurationResponse;

import io.reactivex.functions.Consumer;

public final class DurationResponseConsumer implements Consumer<ZaltaRexDurationResponse> {

    public final ZaltaRexInteractor interactor;

    public DurationResponseConsumer(ZaltaRexInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(ZaltaRexDurationResponse zaltaRexDurationResponse) {
        if (zaltaRexDurationResponse != null) {
            interactor.durationResponse = zaltaRexDurationResponse;
        }
    }

}
