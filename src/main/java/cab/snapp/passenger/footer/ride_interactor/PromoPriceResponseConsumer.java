/*
 * Handles a successful price request that carried a voucher. It first sends voucher analytics: the
 * marketing report, a Firebase event tagged by the type of the copied voucher code, and a
 * VOUCHER_USED event. Then, if the response matches the latest price request, it updates prices
 * and ride data as a plain price refresh does. It also ends the promo loading state, stores the
 * voucher and shows success.
 */
package cab.snapp.passenger.footer.ride_interactor;

import android.os.Bundle;

import app.deeplink.CrashLogger.Reporting.ReportManagerHelper;

import cab.snapp.passenger.data.models.VoucherPlatformCopiedCode;
import cab.snapp.passenger.data_access_layer.network.responses.PriceResponse;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class PromoPriceResponseConsumer implements Consumer {
    public final PromoController promoController;
    public final String voucher;

    public PromoPriceResponseConsumer(PromoController promoController, String voucher) {
        this.promoController = promoController;
        this.voucher = voucher;
    }

    @Override
    public final void accept(final Object obj) {
        PromoController promoController = this.promoController;
        String voucher = this.voucher;
        PriceResponse response = (PriceResponse) obj;
        // Validity is reported before the staleness check below, so analytics fire even when the
        // response is then discarded.
        promoController.rideDataManager.reportVoucherIsValidToMarketing();
        // The code type selects the analytics voucher type, for example REWARD_CODE sends
        // TARGET_BASED and COMPOUND_CODE sends DIFFERENT_VALUE_BASED. Any other type sends no
        // SHOW_VOUCHER_VALID event, and no copied code skips the block.
        if (promoController.rideDataManager.getVoucherPlatformCopiedCode() != null) {
            // One bundle is built, and it carries the single VOUCHER_TYPE entry of whichever
            // branch matches.
            Bundle bundle = new Bundle();
            if (promoController.rideDataManager.getVoucherPlatformCopiedCode().getCodeType()
                    == VoucherPlatformCopiedCode.VoucherPlatformCodeType.REWARD_CODE) {
                bundle.putString(ReportManagerHelper.AnalyticsEvent.VOUCHER_TYPE, ReportManagerHelper.AnalyticsEvent.TARGET_BASED);
                promoController.reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.SHOW_VOUCHER_VALID, bundle);
            } else if (promoController.rideDataManager.getVoucherPlatformCopiedCode().getCodeType()
                    == VoucherPlatformCopiedCode.VoucherPlatformCodeType.DISCOUNT_CODE) {
                bundle.putString(ReportManagerHelper.AnalyticsEvent.VOUCHER_TYPE, ReportManagerHelper.AnalyticsEvent.DIRECT_DISCOUNT);
                promoController.reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.SHOW_VOUCHER_VALID, bundle);
            } else if (promoController.rideDataManager.getVoucherPlatformCopiedCode().getCodeType()
                    == VoucherPlatformCopiedCode.VoucherPlatformCodeType.VOUCHER_CODE) {
                bundle.putString(ReportManagerHelper.AnalyticsEvent.VOUCHER_TYPE, ReportManagerHelper.AnalyticsEvent.RIDE_VOUCHER);
                promoController.reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.SHOW_VOUCHER_VALID, bundle);
            } else if (promoController.rideDataManager.getVoucherPlatformCopiedCode().getCodeType()
                    == VoucherPlatformCopiedCode.VoucherPlatformCodeType.COMPOUND_CODE) {
                bundle.putString(ReportManagerHelper.AnalyticsEvent.VOUCHER_TYPE, ReportManagerHelper.AnalyticsEvent.DIFFERENT_VALUE_BASED);
                promoController.reportManagerHelper.reportFirebaseAnalyticsEvent(ReportManagerHelper.AnalyticsEvent.SHOW_VOUCHER_VALID, bundle);
            }
        }
        // Sent for every response this consumer receives, whether or not the response passes the
        // check below.
        promoController.reportManagerHelper.reportWebengageEvent(ReportManagerHelper.WebEngageEvent.VOUCHER_USED);
        // Same staleness rule as a plain price refresh: presenter attached, non-null response and
        // price models, and a tag equal to priceRequestId as a string.
        if (promoController.getPresenter() != null && response != null && response.getPriceModels() != null
                && String.valueOf(promoController.priceRequestId).equals(response.getTag())) {
            promoController.needConfirmRide = response.isNeedConfirmRide();
            promoController.rideDataManager.setNeedConfirmRideRequestMessage(response.getConfirmRideMessage());
            promoController.rideDataManager.setNeedConfirmRideRequest(promoController.needConfirmRide);
            // The promo loading indicator is hidden only on an accepted response, so a stale one
            // leaves it showing.
            promoController.getPresenter().hidePromoLoading();
            promoController.getPresenter().showPromoSaveButton();
            // The same list becomes the controller's priceModels and the data manager's last price
            // models.
            List list = promoController.priceModels = response.getPriceModels();
            promoController.rideDataManager.setLastPriceModels(list);
            promoController.rideDataManager.setInterCity(response.isIntercity());
            promoController.rideDataManager.setIntercityTcv(response.getIntercityTcv());
            ((RideRequestFooterPresenter) promoController.getPresenter()).updateList(promoController.priceModels);
            promoController.getPresenter().showServiceTypes();
            // The waiting list is stored only when the data manager's current state is 2.
            if (promoController.rideDataManager.getCurrentState() == 2) {
                promoController.rideDataManager.setRideWaitingList(response.getRideWaitingList());
            }
            // The voucher is saved to ride data only after its priced response is accepted, so it
            // is never stored for a discarded reply.
            promoController.rideDataManager.setVoucher(voucher);
            // The package delivery flag is true only when serviceType is 5.
            promoController.rideDataManager.setPackageDelivery(promoController.serviceType == 5);
            promoController.getPresenter().updateServiceType(promoController.serviceType, promoController.rideDataManager.isRideForMyFriend());
            // The presenter shows success before the controller is told the promo was applied.
            promoController.getPresenter().showPromoSucceed();
            promoController.onPromoApplied();
        }
    }
}
