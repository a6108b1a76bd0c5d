/*
 * Tells the base controller how to build the signup profile screen: which layout to inflate, which
 * interactor class to use, and fresh presenter and router objects. It also builds the argument
 * Bundle that callers hand to the screen. The public key constants let code that reads the Bundle
 * use the same keys that newDataBundle writes.
 */
package cab.tallano.passenger.units.signup.profile;

import android.os.Bundle;

import app.galdeto.passenger.R;

import cab.tallano.arch.protocol.BaseController;
import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.arch.protocol.BaseRouter;

import app.signup.profile.SignupProfileInteractor;
import app.signup.profile.SignupProfilePresenter;
import app.signup.profile.SignupProfileRouter;

public class SignupProfileController extends BaseController {

    public static final String ARGS_ACCESS_TOKEN = "ARGS_ACCESS_TOKEN";
    public static final String MANDATORY_EMAIL = "ARGS_MANDATORY_EMAIL";
    public static final String ARGS_PHONE_NUMBER = "ARGS_PHONE_NUMBER";

    /**
     * The first argument is stored under ARGS_ACCESS_TOKEN and the flag under MANDATORY_EMAIL. A
     * null string is stored as a null entry, not skipped.
     */
    public static Bundle newDataBundle(String arg, boolean emailIsMandatory, String phoneNumber) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_ACCESS_TOKEN, arg);
        bundle.putBoolean(MANDATORY_EMAIL, emailIsMandatory);
        bundle.putString(ARGS_PHONE_NUMBER, phoneNumber);
        return bundle;
    }

    @Override
    public int getLayout() {
        return R.layout.view_signup_profile;
    }

    @Override
    public Class<SignupProfileInteractor> getInteractorClass() {
        return SignupProfileInteractor.class;
    }

    @Override
    public BasePresenter buildPresenter() {
        return new SignupProfilePresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new SignupProfileRouter();
    }

    /**
     * Returns true in every case, whatever the screen state; BaseController decides what that
     * result means.
     */
    @Override
    public boolean handleBack() {
        return true;
    }
}
