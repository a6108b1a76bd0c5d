/*
 * Handles a failed recover request by showing an error message and hiding loading on the recover
 * presenter.
 */
package app.signup.recover;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

/**
 * Error consumer for recovering an account.
 */
public final class RecoverAccountErrorConsumer implements io.reactivex.functions.Consumer {
    public final SignupRecoverAccountInteractor interactor;

    public RecoverAccountErrorConsumer(SignupRecoverAccountInteractor signupRecoverAccountInteractor) {
        this.interactor = signupRecoverAccountInteractor;
    }

    /**
     * Only TallanoDataLayerError messages are shown; any other throwable gives an empty message.
     */
    @Override
    public final void accept(Object error) {
        String localizedMessage;
        Throwable it = (Throwable) error;
        if (it instanceof TallanoDataLayerError) {
            localizedMessage = it.getMessage();
        } else {
            localizedMessage = "";
        }
        if (interactor.getPresenter() != null) {
            // The message is shown before loading is hidden. Both steps are skipped when the
            // presenter is null, so the screen then keeps its loading state.
            interactor.getPresenter().showError(localizedMessage);
            interactor.getPresenter().hideLoading();
        }
    }
}
