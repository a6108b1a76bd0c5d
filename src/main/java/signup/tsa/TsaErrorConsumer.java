/*
 * Handles a failed two-step verification by passing the data layer's message to the TSA presenter,
 * using an empty string for any other error.
 */
package signup.tsa;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

public final class TsaErrorConsumer implements Consumer {
    public final TsaInteractor interactor;

    @Override
    public final void accept(Object throwable) {
        Throwable error = (Throwable) throwable;
        // Only data layer errors carry a message meant for the user
        String message = error instanceof TallanoDataLayerError ? error.getMessage() : "";
        // Nothing is shown if the presenter detached before the failure arrived.
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().loginError(message);
        }
    }

    public TsaErrorConsumer(TsaInteractor interactor) {
        this.interactor = interactor;
    }
}
