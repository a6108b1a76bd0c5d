package app.coachmark.report.di;

import android.os.Bundle;

import app.deeplink.ReportManagerHelper.AnalyticsEvent;
import cab.tallano.passenger.data.models.VoucherPlatformCopiedCode;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

/**
 * Error handler for the voucher request. Nothing happens when the presenter is gone, so an error
 * that arrives after teardown is dropped.
 */
public final class VoucherErrorConsumer implements Consumer {
    public final RideInteractor interactor;

    public VoucherErrorConsumer(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    public final void accept(Object error) {
        RideInteractor rideInteractor = this.interactor;
        Throwable throwable = (Throwable) error;
        if (rideInteractor.getPresenter() != null) {
            if (throwable instanceof TallanoDataLayerError) {
                // The presenter hears the failure first, with the server message, before any
                // marketing or analytics report. A throwable that is not a data-layer error
                // reaches the presenter with a null message.
                rideInteractor.getPresenter().onFailedVoucherRequest(throwable.getMessage());
                // 1037: the voucher is not valid
                if (((TallanoDataLayerError) throwable).getErrorCode() == 1037) {
                    rideInteractor.rideManager.reportVoucherIsNotValidToMarketing();
                    // The analytics event needs the type of a copied platform code. With no copied
                    // code, only the marketing report is sent, and a code type that matches no
                    // branch sends nothing.
                    if (rideInteractor.rideManager.getVoucherPlatformCopiedCode() != null) {
                        Bundle bundle = new Bundle();
                        if (rideInteractor.rideManager.getVoucherPlatformCopiedCode().getCodeType() == VoucherPlatformCopiedCode.VoucherPlatformCodeType.REWARD_CODE) {
                            bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.TARGET_BASED);
                            rideInteractor.reportManager.reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_ERROR, bundle);
                            return;
                        } else if (rideInteractor.rideManager.getVoucherPlatformCopiedCode().getCodeType() == VoucherPlatformCopiedCode.VoucherPlatformCodeType.DISCOUNT_CODE) {
                            bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.DIRECT_DISCOUNT);
                            rideInteractor.reportManager.reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_ERROR, bundle);
                            return;
                        } else if (rideInteractor.rideManager.getVoucherPlatformCopiedCode().getCodeType() == VoucherPlatformCopiedCode.VoucherPlatformCodeType.VOUCHER_CODE) {
                            bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.RIDE_VOUCHER);
                            rideInteractor.reportManager.reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_ERROR, bundle);
                            return;
                        } else if (rideInteractor.rideManager.getVoucherPlatformCopiedCode().getCodeType() == VoucherPlatformCopiedCode.VoucherPlatformCodeType.COMPOUND_CODE) {
                            bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.DIFFERENT_VALUE_BASED);
                            rideInteractor.reportManager.reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_ERROR, bundle);
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            rideInteractor.getPresenter().onFailedVoucherRequest((String) null);
        }
    }
}
