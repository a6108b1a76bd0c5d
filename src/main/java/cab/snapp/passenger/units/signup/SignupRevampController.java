/*
 * Connects the phone-number signup screen to the base controller framework by supplying a new
 * presenter, a new router, the interactor class and the layout resource to inflate.
 */
package cab.snapp.passenger.units.signup;

import app.galdeto.passenger.R;

import app.signup.SignupInteractor;
import app.signup.SignupPresenter;
import app.signup.SignupRouter;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.arch.protocol.BaseRouter;

public class SignupRevampController extends BaseController {

    /**
     * Bundle key for a phone number. SignupOtpController.newDataBundle writes the same literal
     * string, so the two keys match only while both literals stay equal.
     */
    public static final String ARGS_PHONE_NUMBER = "ARGS_PHONE_NUMBER";

    @Override
    public BasePresenter buildPresenter() {
        return new SignupPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new SignupRouter();
    }

    @Override
    public Class<SignupInteractor> getInteractorClass() {
        return SignupInteractor.class;
    }

    @Override
    public int getLayout() {
        return R.layout.view_signup_revamp;
    }
}
