/*
 * Handles a failed recover-account verification by passing a message string to the interactor's
 * presenter for display, using an empty string for errors that are not data-layer errors.
 */
package signup.recover.confirm;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

public final class RecoverAccountErrorConsumer implements Consumer {
    public final RecoverAccountOtpInteractor interactor;

    @Override
    public final void accept(Object throwable) {
        Throwable error = (Throwable) throwable;
        // Only data layer errors carry a message meant for the user
        String message = error instanceof TallanoDataLayerError ? error.getMessage() : "";
        // When no presenter is attached, nothing runs, so a failure that arrives late is dropped
        // without being shown.
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().loginError(message);
        }
    }

    public RecoverAccountErrorConsumer(RecoverAccountOtpInteractor interactor) {
        this.interactor = interactor;
    }
}
