/*
 * Builds the account-recovery screen. newDataBundle packs the access token, email and phone number
 * under the three ARGS_ keys. The overrides give the base controller this screen's layout, a new
 * presenter and router, and the interactor class. Code that reads the bundle must use the same key
 * constants.
 */
package cab.snapp.passenger.units.signup.recover;

import android.os.Bundle;

import app.galdeto.passenger.R;

import app.signup.recover.SignupRecoverAccountInteractor;
import app.signup.recover.SignupRecoverAccountPresenter;
import app.signup.recover.SignupRecoverAccountRouter;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.arch.protocol.BaseRouter;

public class SignupRecoverAccountController extends BaseController {

    public static final String ARGS_PHONE_NUMBER = "ARGS_PHONE_NUMBER";
    public static final String ARGS_EMAIL = "ARGS_EMAIL";
    public static final String ARGS_ACCESS_TOKEN = "ARGS_ACCESS_TOKEN";

    /**
     * Any argument may be null, since putString stores values as given, so readers of these keys
     * must handle missing values.
     */
    public static Bundle newDataBundle(String accessToken, String email, String phoneNumber) {
        final Bundle bundle = new Bundle();
        bundle.putString(ARGS_ACCESS_TOKEN, accessToken);
        bundle.putString(ARGS_EMAIL, email);
        bundle.putString(ARGS_PHONE_NUMBER, phoneNumber);
        return bundle;
    }

    @Override
    public int getLayout() {
        return R.layout.view_signup_recover_account;
    }

    @Override
    public BasePresenter buildPresenter() {
        return new SignupRecoverAccountPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new SignupRecoverAccountRouter();
    }

    @Override
    public Class<SignupRecoverAccountInteractor> getInteractorClass() {
        return SignupRecoverAccountInteractor.class;
    }
}
