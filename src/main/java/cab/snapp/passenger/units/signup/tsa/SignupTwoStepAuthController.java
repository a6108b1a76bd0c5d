/*
 * Configures the two-step-auth signup screen for the arch framework by naming its layout and
 * interactor class and building a new presenter and router on each call. newDataBundle packs an
 * email and a phone under the two ARGS_ keys, so a reader must fetch them with the same constants.
 */
package cab.snapp.passenger.units.signup.tsa;

import android.os.Bundle;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.arch.protocol.BaseRouter;

import signup.tsa.TsaInteractor;
import signup.tsa.TsaPresenter;
import signup.tsa.TsaRouter;

public class SignupTwoStepAuthController extends BaseController {
    public static final String ARGS_EMAIL = "ARGS_EMAIL";
    public static final String ARGS_PHONE = "ARGS_PHONE";

    /**
     * Either value may be null, since putString stores null as given.
     */
    public static Bundle newDataBundle(String email, String phone) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_EMAIL, email);
        bundle.putString(ARGS_PHONE, phone);
        return bundle;
    }

    @Override
    public boolean handleBack() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.view_signup_two_step_auth;
    }

    @Override
    public Class<TsaInteractor> getInteractorClass() {
        return TsaInteractor.class;
    }

    @Override
    public BasePresenter buildPresenter() {
        return new TsaPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new TsaRouter();
    }
}
