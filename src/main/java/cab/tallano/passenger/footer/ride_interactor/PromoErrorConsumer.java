/*
 * Acts as the RxJava error consumer for a failed promo code request. It restores the promo form by
 * hiding the loader and showing the save button, then shows the error message when the failure is
 * a TallanoDataLayerError. For error code 1037 it first reports the invalid voucher to marketing.
 * If a copied voucher code is known, it also logs a voucher-error analytics event tagged with that
 * code's type. Nothing runs when the controller has no presenter.
 */
package cab.tallano.passenger.footer.ride_interactor;

import android.os.Bundle;

import app.deeplink.CrashLogger.ReportManager.ReportManagerHelper;
import cab.tallano.passenger.data.models.VoucherPlatformCopiedCode;
import cab.tallano.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

public final class PromoErrorConsumer implements Consumer {

    public final PromoController controller;

    public PromoErrorConsumer(PromoController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object object) {
        PromoController controller = this.controller;
        // The consumer is untyped, so the incoming object is cast here; an object that is not a
        // Throwable would fail with a ClassCastException.
        Throwable error = (Throwable) object;
        if (controller.getPresenter() != null) {
            controller.getPresenter().hidePromoLoading();
            // The loader and save button are restored for every error type, so the form is usable
            // again even when no message is shown.
            controller.getPresenter().showPromoSaveButton();
            if (error instanceof TallanoDataLayerError) {
                // 1037: the voucher is not valid
                if (((TallanoDataLayerError) error).getErrorCode() == 1037) {
                    controller.voucherDataManager.reportVoucherIsNotValidToMarketing();
                    if (controller.voucherDataManager.getVoucherPlatformCopiedCode() != null) {
                        // One bundle is built for whichever branch matches. Each branch stores the
                        // code's type under the same VOUCHER_TYPE key and sends the same
                        // SHOW_VOUCHER_ERROR event.
                        Bundle bundle = new Bundle();
                        // A code type outside the four listed sends no analytics event, although
                        // the marketing report above has already been sent.
                        if (controller.voucherDataManager.getVoucherPlatformCopiedCode().getCodeType()
                                == VoucherPlatformCopiedCode.VoucherPlatformCodeType.REWARD_CODE) {
                            bundle.putString(ReportManagerHelper.Event.VOUCHER_TYPE, ReportManagerHelper.Event.TARGET_BASED);
                            controller.analyticsReporter.reportFirebaseAnalyticsEvent(ReportManagerHelper.Event.SHOW_VOUCHER_ERROR, bundle);
                        } else if (controller.voucherDataManager.getVoucherPlatformCopiedCode().getCodeType()
                                == VoucherPlatformCopiedCode.VoucherPlatformCodeType.DISCOUNT_CODE) {
                            bundle.putString(ReportManagerHelper.Event.VOUCHER_TYPE, ReportManagerHelper.Event.DIRECT_DISCOUNT);
                            controller.analyticsReporter.reportFirebaseAnalyticsEvent(ReportManagerHelper.Event.SHOW_VOUCHER_ERROR, bundle);
                        } else if (controller.voucherDataManager.getVoucherPlatformCopiedCode().getCodeType()
                                == VoucherPlatformCopiedCode.VoucherPlatformCodeType.VOUCHER_CODE) {
                            bundle.putString(ReportManagerHelper.Event.VOUCHER_TYPE, ReportManagerHelper.Event.RIDE_VOUCHER);
                            controller.analyticsReporter.reportFirebaseAnalyticsEvent(ReportManagerHelper.Event.SHOW_VOUCHER_ERROR, bundle);
                        } else if (controller.voucherDataManager.getVoucherPlatformCopiedCode().getCodeType()
                                == VoucherPlatformCopiedCode.VoucherPlatformCodeType.COMPOUND_CODE) {
                            bundle.putString(ReportManagerHelper.Event.VOUCHER_TYPE, ReportManagerHelper.Event.DIFFERENT_VALUE_BASED);
                            controller.analyticsReporter.reportFirebaseAnalyticsEvent(ReportManagerHelper.Event.SHOW_VOUCHER_ERROR, bundle);
                        }
                    }
                }
                // This runs for every TallanoDataLayerError, whatever its code. Other throwables
                // show no message.
                controller.getPresenter().showPromoError(error.getMessage());
            }
        }
    }


}
