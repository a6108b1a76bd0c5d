/*
 * Drives the recover-account code screen. A code from the presenter, or from a pending Recover
 * deep link, goes through LocaleTextKt.convertToEnglishNumber and is sent to the data layer, whose
 * result goes to the success or error consumer. onUnitCreated injects the fields, so confirmCode
 * and onUnitResume depend on it having run first.
 */
package signup.recover.confirm;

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

public class RecoverAccountOtpInteractor extends BaseInteractor<RecoverAccountOtpRouter, RecoverAccountOtpPresenter> {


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
     * A null or empty code is ignored and no error is shown. A valid code's subscription is
     * registered through addDisposable.
     */
    public void confirmCode(String code) {
        if (code != null && !code.isEmpty()) {
            addDisposable(dataLayer.verifyRecoverAccount(
                    LocaleTextKt.convertToEnglishNumber(code)).subscribe(
                    new RecoverAccountSuccessConsumer(this), new RecoverAccountErrorConsumer(this)
            ));
        }
    }

    public void onBackClicked() {
        // Returns quietly when no activity is attached.
        if (getActivity() == null) {
            return;
        }

        getActivity().onBackPressed();
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Injection must come before the screen report, because the report uses
        // reportManagerHelper.
        BaseApplication.get().getDataManagerComponent().inject(this);
        reportManagerHelper.reportScreenNameToFirebaseAndWE(getActivity(), "Login (Recover Account OTP) Screen");
    }

    @Override
    public void onUnitResume() {
        super.onUnitResume();
        // Only a pending link with host Recover and a first path segment submits a code; for
        // example, a segment of 123456 calls confirmCode("123456"). Nothing here clears the link,
        // so the check repeats on every resume while the link stays pending.
        if (deepLinkHelper.hasPendingDeepLink() && deepLinkHelper.getDeepLink() != null) {
            if (deepLinkHelper.getDeepLink().getHost() == DeepLinkHost.Recover && deepLinkHelper.getDeepLink().getPath1() != null) {
                confirmCode(deepLinkHelper.getDeepLink().getPath1().getValue());
            }
        }
    }
}
