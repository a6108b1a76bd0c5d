/*
 * Runs the two-step authentication screen. onUnitCreated injects the fields, reads the phone
 * number and email from the unit's arguments, and reports the screen. confirmCode then sends that
 * phone number with a code, taken from the view or a pending TSA deep link, to the data layer and
 * routes the result to the success or error consumer. Back presses, including the application-root
 * one, lead to the phone number unit.
 */
package signup.tsa;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import app.ui.animation.LocaleTextKt;
import app.deeplink.AccountCreationHelper;
import app.deeplink.ReportManagerHelper;
import app.deeplink.DeepLinkManager;
import app.eventlog.NetworkTokenHelper;
import app.link.types.DeepLinkHost;

import javax.inject.Inject;

public class TsaInteractor extends BaseInteractor<TsaRouter, TsaPresenter> {


    @Inject
    public TallanoDataLayer dataLayer;

    @Inject
    public AccountCreationHelper accountHelper;

    @Inject
    public NetworkTokenHelper networkTokenHelper;

    @Inject
    public DeepLinkManager deepLinkHelper;

    @Inject
    public ReportManagerHelper reportManagerHelper;


    /**
     * Set only from the ARGS_PHONE argument and left null if that key is absent; confirmCode still
     * passes it to the conversion.
     */
    public String phoneNumber;


    public void confirmCode(String code) {
        if (code != null && !code.isEmpty()) {
            // The stored phone number and the code both go through the digit conversion before the
            // request is made.
            addDisposable(dataLayer.verifyTwoStepAuthentication(LocaleTextKt.convertToEnglishNumber(phoneNumber), LocaleTextKt.convertToEnglishNumber(code)).subscribe(
                    new TsaSuccessConsumer(this), new TsaErrorConsumer(this)
            ));
        }
    }


    public void onBackPressed() {
        if (getRouter() == null) {
            return;
        }

        getRouter().navigateToPhoneNumber();
    }

    @Override
    public void onApplicationRootBackPressed() {
        // The root back press takes the same route as the on-screen back action.
        onBackPressed();
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        BaseApplication.get().getDataManagerComponent().inject(this);
        if (getArguments() != null) {
            // The email is read and handed to the presenter only when the phone key exists.
            if (getArguments().containsKey("ARGS_PHONE")) {
                phoneNumber = getArguments().getString("ARGS_PHONE");
                String email = getArguments().getString("ARGS_EMAIL");

                if (getPresenter() != null) {
                    getPresenter().setEmailAddress(email);
                }
            }
        }

        reportManagerHelper.reportScreenNameToFirebaseAndWE(getActivity(), "Login (Enter Two Step OTP) Screen");
    }

    @Override
    public void onUnitResume() {
        super.onUnitResume();
        if (deepLinkHelper.hasPendingDeepLink() && deepLinkHelper.getDeepLink() != null) {
            if (deepLinkHelper.getDeepLink().getHost() == DeepLinkHost.TSA && deepLinkHelper.getDeepLink().getPath1() != null) {
                confirmCode(deepLinkHelper.getDeepLink().getPath1().getValue());
            }
        }
    }

}
