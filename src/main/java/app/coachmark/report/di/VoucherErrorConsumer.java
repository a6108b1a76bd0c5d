/*
 * Error handler for a voucher request: when a presenter exists, it reports the failure, passing
 * the error message for data-layer errors and null otherwise. For error code 1037 it also reports
 * the invalid voucher to marketing. When a copied platform code exists, it also logs
 * SHOW_VOUCHER_ERROR with a voucher type taken from that code's type.
 */
package app.coachmark.report.di;

import android.os.Bundle;

import app.deeplink.ReportManagerHelper.AnalyticsEvent;
import cab.tallano.passenger.data.models.VoucherPlatformCopiedCode;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

public final class VoucherErrorConsumer implements Consumer {
    public final RideInteractor interactor;

    public VoucherErrorConsumer(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
        // With no presenter the error is dropped entirely: no UI call, no marketing report, no
        // analytics.
        if (interactor.getPresenter() != null) {
            if (throwable instanceof TallanoDataLayerError) {
                // The message is shown before the code is checked, so every data-layer error
                // reaches the presenter, whatever its code.
                interactor.getPresenter().onFailedVoucherRequest(throwable.getMessage());
                // 1037: the voucher is not valid
                if (((TallanoDataLayerError) throwable).getErrorCode() == 1037) {
                    interactor.rideManager.reportVoucherIsNotValidToMarketing();
                    // Without a copied platform code, only the marketing report is sent and no
                    // analytics event follows.
                    if (interactor.rideManager.getVoucherPlatformCopiedCode() != null) {
                        Bundle bundle = new Bundle();
                        // Code types map to labels: REWARD_CODE to TARGET_BASED, DISCOUNT_CODE to
                        // DIRECT_DISCOUNT, VOUCHER_CODE to RIDE_VOUCHER, COMPOUND_CODE to
                        // DIFFERENT_VALUE_BASED; any other type logs nothing. For example, a 1037
                        // error on a copied DISCOUNT_CODE logs SHOW_VOUCHER_ERROR with
                        // VOUCHER_TYPE set to DIRECT_DISCOUNT.
                        if (interactor.rideManager.getVoucherPlatformCopiedCode().getCodeType() == VoucherPlatformCopiedCode.VoucherPlatformCodeType.REWARD_CODE) {
                            bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.TARGET_BASED);
                            interactor.reportManager.reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_ERROR, bundle);
                            return;
                        } else if (interactor.rideManager.getVoucherPlatformCopiedCode().getCodeType() == VoucherPlatformCopiedCode.VoucherPlatformCodeType.DISCOUNT_CODE) {
                            bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.DIRECT_DISCOUNT);
                            interactor.reportManager.reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_ERROR, bundle);
                            return;
                        } else if (interactor.rideManager.getVoucherPlatformCopiedCode().getCodeType() == VoucherPlatformCopiedCode.VoucherPlatformCodeType.VOUCHER_CODE) {
                            bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.RIDE_VOUCHER);
                            interactor.reportManager.reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_ERROR, bundle);
                            return;
                        } else if (interactor.rideManager.getVoucherPlatformCopiedCode().getCodeType() == VoucherPlatformCopiedCode.VoucherPlatformCodeType.COMPOUND_CODE) {
                            bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.DIFFERENT_VALUE_BASED);
                            interactor.reportManager.reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_ERROR, bundle);
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            // Reached only by errors that are not TallanoDataLayerError, and these give the
            // presenter null as the message.
            interactor.getPresenter().onFailedVoucherRequest((String) null);
        }
    }
}
