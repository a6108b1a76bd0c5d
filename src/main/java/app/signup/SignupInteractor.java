/*
 * Interactor for the phone-number signup screen. When the unit is created it injects its data
 * layer and report helper, initializes the presenter and reports the screen name. Back presses,
 * whether from the presenter or the application root, go to the hosting activity.
 */
package app.signup;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import app.deeplink.ReportManagerHelper;

import javax.inject.Inject;

public class SignupInteractor extends BaseInteractor<SignupRouter, SignupPresenter> {

    @Inject
    public TallanoDataLayer tallanoDataLayer;

    @Inject
    public ReportManagerHelper reportManagerHelper;

    /**
     * Presses back
     */
    public void pressBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        if (getActivity() == null) {
            return;
        }

        // Fields are filled only after the activity check, so without an activity they stay null.
        // The screen-name report below and the presenter's OTP request both read these fields, so
        // this injection must run before them.
        BaseApplication.get().getDataManagerComponent().inject(this);

        if (getPresenter() != null) {
            getPresenter().onInitialize();
        }
        reportManagerHelper.reportScreenNameToFirebaseAndWE(getActivity(), "Login (Enter Phone Number) Screen");
    }

    /**
     * On application (root) back pressed passes the back action in a proper way
     */
    @Override
    public void onApplicationRootBackPressed() {
        pressBack();
    }
}
