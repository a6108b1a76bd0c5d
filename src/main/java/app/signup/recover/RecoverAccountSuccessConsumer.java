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

    /**
     * The response body is ignored; success just moves on with the token stored in onUnitCreated.
     */
    @Override
    public final void accept(Object response) {
        SignupRecoverAccountInteractor signupRecoverAccountInteractor = this.interactor;
        SnappNetworkResponseModel tallanoNetworkResponseModel = (SnappNetworkResponseModel) response;
        if (signupRecoverAccountInteractor.getPresenter() != null) {
            signupRecoverAccountInteractor.getPresenter().hideLoading();
        }
        if (signupRecoverAccountInteractor.getRouter() != null) {
            // The access token forwarded here is the one read from ARGS_ACCESS_TOKEN, which may be
            // null.
            signupRecoverAccountInteractor.getRouter().routeToSignupRecoverAccountConfirm(signupRecoverAccountInteractor.accessToken);
        }
    }
}
