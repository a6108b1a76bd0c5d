/*
 * Success handler for code verification that runs once the config response arrives. It logs the
 * confirm-mobile-number event, notifies the presenter if one is attached, and emits the
 * interactor's private channel data.
 */
package phoneverification;

import cab.snapp.passenger.data_access_layer.core.PrivateChannel;
import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;

import io.reactivex.functions.Consumer;

import app.deeplink.ReportManagerHelper;

public final class VerifyCodeSuccessConsumer implements Consumer<ConfigResponse> {
        public final PhoneVerificationInteractor interactor;

        @Override
        public final void accept(ConfigResponse configResponse) {
            interactor.reportManagerHelper.reportWebengageEvent(ReportManagerHelper.RideRatingEvent.CONFIRM_MOBILE_NUMBER);
            if (interactor.getPresenter() != null) {
                interactor.getPresenter().onPhoneVerifySuccess();
            }
            // The emit happens after the presenter callback and runs whether or not a presenter is
            // attached. It uses the id from getPrivateChanelId.
            PrivateChannel.getInstance().emitToPrivateChannel(PhoneVerificationInteractor.getPrivateChanelId(), interactor.privateChannelData);
        }

        public VerifyCodeSuccessConsumer(final PhoneVerificationInteractor interactor) {
            this.interactor = interactor;
        }
    }
