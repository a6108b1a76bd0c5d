/*
 * Supplies the one-time-code step's presenter, router, interactor class and layout to the base
 * controller. It also builds the argument bundle that carries the phone number into this step.
 */
package cab.snapp.passenger.units.signup.otp;

import android.os.Bundle;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.arch.protocol.BaseRouter;

import signup.otp.SignupOtpInteractor;
import signup.otp.SignupOtpPresenter;
import signup.otp.SignupOtpRouter;

/**
 * The signup otp controller.
 * It detaches its interactor when destroyed.
 */
public class SignupOtpController extends BaseController {
    @Override
    public BasePresenter buildPresenter() {
        return new SignupOtpPresenter();
    }

    @Override
    public BaseRouter buildRouter() {
        return new SignupOtpRouter();
    }

    @Override
    public Class<SignupOtpInteractor> getInteractorClass() {
        return SignupOtpInteractor.class;
    }

    @Override
    public int getLayout() {
        return R.layout.view_signup_otp;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getControllerInteractor() != null) {
            ((SignupOtpInteractor) getControllerInteractor()).onDetach();
        }
    }

    public static Bundle newDataBundle(String phoneNumber) {
        Bundle bundle = new Bundle();
        // Uses the same literal as SignupRevampController.ARGS_PHONE_NUMBER; a null phoneNumber is
        // stored as a null entry.
        bundle.putString("ARGS_PHONE_NUMBER", phoneNumber);
        return bundle;
    }
}
