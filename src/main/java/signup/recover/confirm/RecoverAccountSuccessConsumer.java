package signup.recover.confirm;

import app.galdeto.passenger.R;

import cab.snapp.passenger.data_access_layer.network.responses.oauth.GrantResponseModel;

import io.reactivex.functions.Consumer;

/**
 * When the OTP sent is verified by the server, the response will have the OAuth info which will be
 * saved in Account Manager as the account of the current logged in user. And we navigate user to the Launcher which will
 * handle everything for the rest of the flow
 */
public final class RecoverAccountSuccessConsumer implements Consumer {
    /**
     * Set once by the constructor; every callback reads presenter, router, activity and helpers
     * through this interactor.
     */
    public final RecoverAccountOtpInteractor interactor;

    @Override
    public final void accept(Object grantResponseModel) {
        GrantResponseModel model = (GrantResponseModel) grantResponseModel;
        if (interactor.getPresenter() != null) {
            // The view is told of success before the account is stored, so a failed createAccount
            // is followed by loginError.
            interactor.getPresenter().loginSucceed();
        }
        // expiresIn is passed as text, e.g. 3600 becomes "3600".
        if (interactor.accountHelper.createAccount(interactor.getActivity(), model.getEmail(), model.getAccessToken(),
                model.getRefreshToken(), String.valueOf(model.getExpiresIn()))) {
            // Cleared only once the account is stored.
            interactor.networkTokenHelper.setTemp(false);
            // With no router attached, the account is kept but no navigation happens.
            if (interactor.getRouter() != null) {
                interactor.getRouter().navigateToSplash(interactor.getActivity());
            }
        } else if (interactor.getPresenter() != null) {
            interactor.getPresenter().loginError(R.string.view_log_in_error);
        }
    }

    public RecoverAccountSuccessConsumer(RecoverAccountOtpInteractor interactor) {
        this.interactor = interactor;
    }
}
