/*
 * Maps a data layer error code to a presenter message and, for some codes, rolls the ride state
 * forward. The current state is read once before dispatch. For 1004, 1035, 1054 and any unlisted
 * code, a state of 2 hides the root activity's options and calls stateUp. For 1037 the voucher is
 * cleared and prices are fetched again.
 */
package cab.snapp.passenger.footer.ride_interactor;

import cab.snapp.passenger.activities.root.RootActivity;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import app.deeplink.CrashLogger.Reporting.ReportManagerHelper;

import io.reactivex.functions.Consumer;

/**
 * Error handler for the controller's requests. Only a TallanoDataLayerError is handled, and only
 * while a presenter is attached; other throwables are ignored. The error code picks the presenter
 * message.
 */
public final class RideErrorConsumer implements Consumer {
    public final PromoController promoController;

    public RideErrorConsumer(PromoController promoController) {
        this.promoController = promoController;
    }

    @Override
    public final void accept(final Object obj) {
        PromoController promoController = this.promoController;
        Throwable throwable = (Throwable) obj;
        if (promoController.getPresenter() != null && throwable instanceof TallanoDataLayerError) {
            // The state is captured on entry, so each branch tests the value before its own
            // stateUp call changes it.
            int currentState = promoController.rideDataManager.getCurrentState();
            TallanoDataLayerError error = (TallanoDataLayerError) throwable;
            // 1028 only asks for phone verification and leaves ride state as it is.
            if (error.getErrorCode() == 1028) {
                promoController.getPresenter().onNeedPhoneVerification();
            } else if (error.getErrorCode() == 1004) {
                // For 1004 the message is shown first and the state rollback follows.
                promoController.getPresenter().onCanNotCalculatePrice(error.getMessage());
                if (currentState == 2) {
                    // Options are hidden only when the activity is a RootActivity, but stateUp
                    // still runs for any other activity.
                    if (promoController.getActivity() instanceof RootActivity) {
                        ((RootActivity) promoController.getActivity()).setOptionsAreShown(false);
                    }
                    promoController.rideDataManager.stateUp();
                }
            } else if (error.getErrorCode() == 1035) {
                // For 1035 the rollback happens before the blocked message, the reverse of the
                // 1004 order.
                if (currentState == 2) {
                    if (promoController.getActivity() instanceof RootActivity) {
                        ((RootActivity) promoController.getActivity()).setOptionsAreShown(false);
                    }
                    promoController.rideDataManager.stateUp();
                }
                promoController.getPresenter().onUserIsBlocked(error.getMessage());
                // The blocked-user alert is logged under the NEW_UX category with the label
                // "[show]".
                promoController.reportManagerHelper.sendFirebaseAnalyticsEvent(ReportManagerHelper.EventCategory.NEW_UX,
                        ReportManagerHelper.AnalyticsEvent.ALERT_USER_IS_BLOCK, "[show]");
            } else if (error.getErrorCode() == 1045) {
                // 1045 shows the message only, and ride state and voucher are left unchanged.
                promoController.getPresenter().onVoucherAlreadyActivated(error.getMessage());
            } else if (error.getErrorCode() == 1037) {
                // For 1037 the voucher is reported invalid and set to null, and prices are fetched
                // again, so they come back without the rejected voucher.
                promoController.getPresenter().onVoucherIsNotValid(error.getMessage());
                promoController.rideDataManager.reportVoucherIsNotValidToMarketing();
                promoController.rideDataManager.setVoucher(null);
                promoController.fetchPrices();
            } else if (error.getErrorCode() == 1054) {
                // 1054 behaves exactly like the default branch below.
                promoController.getPresenter().onUnknownError(error.getMessage());
                if (currentState == 2) {
                    if (promoController.getActivity() instanceof RootActivity) {
                        ((RootActivity) promoController.getActivity()).setOptionsAreShown(false);
                    }
                    promoController.rideDataManager.stateUp();
                }
            } else {
                // Any code not listed above shows its message as an unknown error and gets the
                // same state-2 rollback.
                promoController.getPresenter().onUnknownError(error.getMessage());
                if (currentState == 2) {
                    if (promoController.getActivity() instanceof RootActivity) {
                        ((RootActivity) promoController.getActivity()).setOptionsAreShown(false);
                    }
                    promoController.rideDataManager.stateUp();
                }
            }
        }
    }
}
