/*
 * Finishes a successful voucher check. It applies the category prices with options, copies the
 * confirmation-needed flag to the ride data, and reports validity to marketing and analytics. It
 * then stores the voucher string in both the ride and price managers, updates the promo UI, tells
 * the interactor the promo is applied and refreshes prices. The emitted CabCategoryPrices value is
 * cast but not read; the price data manager supplies what is needed.
 */
package app.footer.service.type;

import android.os.Bundle;

import app.deeplink.ReportManagerHelper.AnalyticsEvent;
import app.deeplink.ReportManagerHelper.RideRatingEvent;

import cab.tallano.passenger.data.cab.price.model.CabCategoryPrices;
import cab.tallano.passenger.data.models.VoucherPlatformCopiedCode;

import io.reactivex.functions.Consumer;

public final class VoucherAppliedConsumer implements Consumer
{
    public final CabServiceTypeInteractor interactor;
    /**
     * Voucher code given at construction; on success it is stored into both managers.
     */
    public final String voucher;

    public VoucherAppliedConsumer(CabServiceTypeInteractor interactor, String s)
    {
        this.interactor = interactor;
        voucher = s;
    }
    
    public final void accept(Object obj)
    {
        CabCategoryPrices cabcategoryprices = (CabCategoryPrices)obj;
        CabServiceTypeInteractor.Companion companion = CabServiceTypeInteractor.Companion;
        interactor.getCabPriceDataManager().applyCategoryPricesWithOptions();
        interactor.getTallanoRideDataManager().setNeedConfirmRideRequest(interactor.getCabPriceDataManager().isConfirmationNeeded());
        interactor.getTallanoRideDataManager().reportVoucherIsValidToMarketing();
        // The per-type analytics event is sent only when a copied platform code exists, and its
        // type picks the bundle value: case 1 target-based, 2 direct discount, 3 ride voucher, 4
        // different-value-based. A null type becomes -1 and, like any unmapped case, sends
        // nothing.
        if (interactor.getTallanoRideDataManager().getVoucherPlatformCopiedCode() != null)
        {
            Bundle bundle = new Bundle();
            VoucherPlatformCopiedCode.VoucherPlatformCodeType codeType = interactor.getTallanoRideDataManager().getVoucherPlatformCopiedCode().getCodeType();
            int i;
            if (codeType == null)
            {
                i = -1;
            } else
            {
                // Indexes the interactor's mapping table by the enum's ordinal to get the case
                // number.
                i = CabServiceTypeInteractor.Mappings.$EnumSwitchMapping$0[codeType.ordinal()];
            }
            switch (i)
            {
            default:
                break;

            case 4:
                bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.DIFFERENT_VALUE_BASED);
                interactor.getReportManagerHelper().reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_VALID, bundle);
                break;

            case 3:
                bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.RIDE_VOUCHER);
                interactor.getReportManagerHelper().reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_VALID, bundle);
                break;

            case 2:
                bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.DIRECT_DISCOUNT);
                interactor.getReportManagerHelper().reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_VALID, bundle);
                break;

            case 1:
                bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.TARGET_BASED);
                interactor.getReportManagerHelper().reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_VALID, bundle);
                break;
            }
        }
        // This event is sent on every success, with or without a copied code.
        interactor.getReportManagerHelper().reportWebengageEvent(RideRatingEvent.VOUCHER_USED);
        interactor.getTallanoRideDataManager().setVoucher(voucher);
        interactor.getCabPriceDataManager().setVoucher(voucher);
        // The UI steps run in this order, and only when a presenter exists. onPromoApplied and the
        // price refresh below run even when it is null.
        obj = interactor.getPresenter();
        if (obj != null)
        {
            ((CabServiceTypePresenter) (obj)).hidePromoLoading();
            ((CabServiceTypePresenter) (obj)).showPromoSaveButton();
            ((CabServiceTypePresenter) (obj)).updateSelectedServiceType(interactor.getTallanoRideDataManager().isRideForMyFriend());
            ((CabServiceTypePresenter) (obj)).showPromoSucceed();
        }
        interactor.onPromoApplied();
        interactor.refreshPriceUi();
    }
}
