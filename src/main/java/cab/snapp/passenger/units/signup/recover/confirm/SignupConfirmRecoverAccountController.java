/*
 * Builds the recovery code-confirmation screen. newDataBundle stores a verification code, possibly
 * null, under ARGS_DEEPLINK_CODE. The overrides supply the layout, new presenter and router
 * instances, and the interactor class to the base controller.
 */
package cab.snapp.passenger.units.signup.recover.confirm;

import android.os.Bundle;

import app.galdeto.passenger.R;

import signup.recover.confirm.RecoverAccountOtpInteractor;
import signup.recover.confirm.RecoverAccountOtpPresenter;
import signup.recover.confirm.RecoverAccountOtpRouter;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.arch.protocol.BaseRouter;

public class SignupConfirmRecoverAccountController extends BaseController {

    public static final String ARGS_DEEPLINK_CODE = "ARGS_DEEPLINK_CODE";

    /**
     * The code is stored as given, null included, and readers must use ARGS_DEEPLINK_CODE to find
     * it.
     */
    public static Bundle newDataBundle(String deeepLinkVerificationCode) {
        final Bundle bundle = new Bundle();
        bundle.putString(ARGS_DEEPLINK_CODE, deeepLinkVerificationCode);
        return bundle;
    }

    @Override
    public int getLayout() {
        return R.layout.view_signup_confirm_recover_account;
    }

    @Override
    public BasePresenter buildPresenter() {
        return new RecoverAccountOtpPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new RecoverAccountOtpRouter();
    }

    @Override
    public Class<RecoverAccountOtpInteractor> getInteractorClass() {
        return RecoverAccountOtpInteractor.class;
    }
}
