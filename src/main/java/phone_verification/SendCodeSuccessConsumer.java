/*
 * Rx success handler for sending the verification code: it reports two analytics events, clears
 * the interactor's sending flag and, if a presenter is attached, tells it the code was sent.
 */
package phone_verification;

import app.deeplink.ReportManagerHelper;

import io.reactivex.functions.Consumer;

public final class SendCodeSuccessConsumer implements Consumer {
    public final PhoneVerificationInteractor interactor;

    public SendCodeSuccessConsumer(PhoneVerificationInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object arg) {
        PhoneVerificationInteractor interactor = this.interactor;
        // reportManagerHelper is used without a null check, so it must be injected before this
        // runs, or the call throws NullPointerException.
        interactor.reportManagerHelper.reportWebengageEvent(ReportManagerHelper.WebEngageEvent.SEND_MOBILE_NUMBER);
        interactor.reportManagerHelper.sendFirebaseAnalyticsEvent(ReportManagerHelper.FirebaseEventCategory.NEW_UX,
                ReportManagerHelper.FirebaseEventAction.MAIN_PAGE_REGISTER_PHONE_NUMBER, "[successful]");
        interactor.isSendingVerificationCode = false;
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().onSendMeVerificationCodeSuccessful();
        }
    }
}
