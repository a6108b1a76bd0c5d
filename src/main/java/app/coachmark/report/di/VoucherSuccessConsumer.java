/*
 * Success handler for a voucher request, built with the code the user entered. It first sends
 * attribution and analytics for the voucher use. Then, when a presenter and a response are both
 * present, it stores the code and the new price in the ride manager and tells the presenter. Last,
 * it logs SHOW_VOUCHER_VALID by copied-code type and asks the interactor to update the ride price.
 */
package app.coachmark.report.di;

import android.os.Bundle;

import app.deeplink.ReportManagerHelper.AdjustAttribute;
import app.deeplink.ReportManagerHelper.AnalyticsCategory;
import app.deeplink.ReportManagerHelper.AnalyticsEvent;
import app.deeplink.ReportManagerHelper.RideRatingEvent;
import cab.tallano.passenger.data.models.VoucherPlatformCopiedCode;
import cab.snapp.passenger.data_access_layer.network.responses.RideVoucherResponse;

import androidx.core.util.Pair;

import io.reactivex.functions.Consumer;

public final class VoucherSuccessConsumer implements Consumer {
    public final RideInteractor interactor;
    public final String voucherCode;

    public VoucherSuccessConsumer(RideInteractor rideInteractor, String voucherCode) {
        this.interactor = rideInteractor;
        this.voucherCode = voucherCode;
    }

    public final void accept(Object response) {
        String str;
        RideVoucherResponse rideVoucherResponse = (RideVoucherResponse) response;
        // Adjust attributes go out only when the user's phone is known; FIRST_RIDE_VOUCHER is
        // added when isNeededConfirmRideRequest is true, and GENERAL_VOUCHER is sent in every case
        // that passes the phone check.
        if (interactor.reportManager.hasUserPhoneProvided()) {
            if (interactor.rideManager.isNeededConfirmRideRequest()) {
                interactor.reportManager.sendUserAttributesViaAdjust(AdjustAttribute.FIRST_RIDE_VOUCHER, interactor.reportManager.getUserCellPhone());
            }
            interactor.reportManager.sendUserAttributesViaAdjust(AdjustAttribute.GENERAL_VOUCHER, interactor.reportManager.getUserCellPhone());
        }
        // These reports run before the presenter and response check, so they are sent even when
        // the result is not applied.
        interactor.reportManager.reportWebengageEvent(RideRatingEvent.VOUCHER_USED);
        // The pair holds GENERAL_VOUCHER as both its first and its second element.
        interactor.reportAnalyticsEvent(AnalyticsCategory.VOUCHER_USAGE, new Pair<>(str = AnalyticsEvent.GENERAL_VOUCHER, str));
        interactor.rideManager.reportVoucherIsValidToMarketing();
        if (interactor.getPresenter() != null && rideVoucherResponse != null) {
            // The code is saved only once a non-null response arrives, together with the price
            // that response gives.
            interactor.rideManager.setVoucher(voucherCode);
            // The response price is narrowed to int by the cast before it is stored as the final
            // price.
            interactor.rideManager.setFinalRidePrice((int) rideVoucherResponse.getRidePrice());
            interactor.getPresenter().onVoucherSucceed();
            if (interactor.rideManager.getVoucherPlatformCopiedCode() != null) {
                Bundle bundle = new Bundle();
                // Same type-to-label mapping as the error handler: REWARD_CODE to TARGET_BASED,
                // DISCOUNT_CODE to DIRECT_DISCOUNT, VOUCHER_CODE to RIDE_VOUCHER, COMPOUND_CODE to
                // DIFFERENT_VALUE_BASED; other types skip the event.
                if (interactor.rideManager.getVoucherPlatformCopiedCode().getCodeType() == VoucherPlatformCopiedCode.VoucherPlatformCodeType.REWARD_CODE) {
                    bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.TARGET_BASED);
                    interactor.reportManager.reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_VALID, bundle);
                } else if (interactor.rideManager.getVoucherPlatformCopiedCode().getCodeType() == VoucherPlatformCopiedCode.VoucherPlatformCodeType.DISCOUNT_CODE) {
                    bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.DIRECT_DISCOUNT);
                    interactor.reportManager.reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_VALID, bundle);
                } else if (interactor.rideManager.getVoucherPlatformCopiedCode().getCodeType() == VoucherPlatformCopiedCode.VoucherPlatformCodeType.VOUCHER_CODE) {
                    bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.RIDE_VOUCHER);
                    interactor.reportManager.reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_VALID, bundle);
                } else if (interactor.rideManager.getVoucherPlatformCopiedCode().getCodeType() == VoucherPlatformCopiedCode.VoucherPlatformCodeType.COMPOUND_CODE) {
                    bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.DIFFERENT_VALUE_BASED);
                    interactor.reportManager.reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_VALID, bundle);
                }
            }
            // Runs last, after the voucher and price are stored, and also when no copied code
            // exists.
            interactor.updateRidePrice();
        }
    }
}
