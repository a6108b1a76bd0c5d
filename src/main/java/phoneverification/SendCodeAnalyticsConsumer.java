/*
 * Success handler for a send-code request. It logs the send-mobile-number event and a successful
 * register-phone analytics event, then tells the presenter, if one is attached, that the code was
 * sent.
 */
package phoneverification;

import app.deeplink.ReportManagerHelper;

import io.reactivex.functions.Consumer;

public final class SendCodeAnalyticsConsumer implements Consumer<Boolean> {
        public final PhoneVerificationInteractor interactor;
        @Override
        public final void accept(Boolean obj) {
            // Both reports run before the presenter check, so they are sent even when no presenter
            // is attached.
            interactor.reportManagerHelper.reportWebengageEvent(ReportManagerHelper.RideRatingEvent.SEND_MOBILE_NUMBER);
            interactor.reportManagerHelper.sendFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsCategory.NEW_UX,
                    ReportManagerHelper.AnalyticsAction.MAIN_PAGE_REGISTER_PHONE_NUMBER,
                    "[successful]");
            if (interactor.getPresenter() != null) {
                interactor.getPresenter().onSendCodeBySmsSuccess();
            }
        }

        public SendCodeAnalyticsConsumer(final PhoneVerificationInteractor interactor) {
            this.interactor = interactor;
        }
    }
