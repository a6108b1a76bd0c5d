/*
 * Handles a successful recover request without reading the response body. It hides loading and
 * moves to the confirm screen, passing on the access token that the interactor received from the
 * profile screen.
 */
package app.signup.recover;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

/**
 * Success consumer for recovering an account.
 */
public final class RecoverAccountSuccessConsumer implements io.reactivex.functions.Consumer {
    public final SignupRecoverAccountInteractor interactor;

    public RecoverAccountSuccessConsumer(SignupRecoverAccountInteractor signupRecoverAccountInteractor) {
        this.interactor = signupRecoverAccountInteractor;
    }

    @Override
    public final void accept(Object response) {
        // This cast is the only use of the response.
        SnappNetworkResponseModel tallanoNetworkResponseModel = (SnappNetworkResponseModel) response;
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().hideLoading();
        }
        if (interactor.getRouter() != null) {
            interactor.getRouter().routeToSignupRecoverAccountConfirm(interactor.accessToken);
        }
    }
}
