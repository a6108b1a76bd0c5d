/*
 * Success handler for a send-code request that logs the send-mobile-number event and then notifies
 * the presenter, if one is attached.
 */
package phoneverification;

import app.deeplink.ReportManagerHelper;

import io.reactivex.functions.Consumer;

public final class SendCodeSuccessConsumer implements Consumer<Boolean>  {
        public final PhoneVerificationInteractor interactor;
        @Override
        public final void accept(Boolean obj) {
            // The event is reported before the presenter check, so it is logged even without a
            // presenter.
            interactor.reportManagerHelper.reportWebengageEvent(ReportManagerHelper.RideRatingEvent.SEND_MOBILE_NUMBER);
            if (interactor.getPresenter() != null) {
                interactor.getPresenter().onSendCodeBySmsSuccess();
            }
        }

        public SendCodeSuccessConsumer(final PhoneVerificationInteractor interactor) {
            this.interactor = interactor;
        }
    }
