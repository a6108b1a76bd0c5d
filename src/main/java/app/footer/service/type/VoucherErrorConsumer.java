/*
 * Handles a failed voucher check. When a presenter is present it always stops the promo loading
 * state and shows the save button again. For a TallanoDataLayerError it also shows that error's
 * message, and for code 1037 it first reports the invalid voucher to marketing and, if a copied
 * platform code exists, to analytics by voucher type. With no presenter nothing happens at all,
 * reports included.
 */
package app.footer.service.type;

import android.os.Bundle;

import app.deeplink.ReportManagerHelper.AnalyticsEvent;

import cab.tallano.passenger.data.models.VoucherPlatformCopiedCode;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.functions.Consumer;

public final class VoucherErrorConsumer implements Consumer
{
    public final CabServiceTypeInteractor interactor;

    public VoucherErrorConsumer(CabServiceTypeInteractor cabservicetypeinteractor)
    {
        interactor = cabservicetypeinteractor;
    }

    public final void accept(Object error)
    {
        CabServiceTypeInteractor cabservicetypeinteractor = interactor;
        // The cast expects RxJava to deliver a Throwable here. An error that is not a
        // TallanoDataLayerError only hides loading and restores the button, and no message is
        // shown.
        error = (Throwable)error;
        CabServiceTypeInteractor.Companion companion = CabServiceTypeInteractor.Companion;
        CabServiceTypePresenter cabservicetypepresenter = cabservicetypeinteractor.getPresenter();
        if (cabservicetypepresenter != null)
        {
            cabservicetypepresenter.hidePromoLoading();
            cabservicetypepresenter.showPromoSaveButton();
            if (error instanceof TallanoDataLayerError)
            {
                // 1037: the voucher is not valid
                if (((TallanoDataLayerError) (error)).getErrorCode() == 1037)
                {
                    // Marketing and analytics reports happen only for this code, but every
                    // TallanoDataLayerError still shows its message below.
                    interactor.getTallanoRideDataManager().reportVoucherIsNotValidToMarketing();
                    // Analytics mirrors the success path, using the same type mapping and bundle
                    // key but the SHOW_VOUCHER_ERROR event.
                    if (interactor.getTallanoRideDataManager().getVoucherPlatformCopiedCode() != null)
                    {
                        Bundle bundle = new Bundle();
                        VoucherPlatformCopiedCode.VoucherPlatformCodeType voucherplatformcodetype = interactor.getTallanoRideDataManager().getVoucherPlatformCopiedCode().getCodeType();
                        int i;
                        if (voucherplatformcodetype == null)
                        {
                            // A null code type yields -1, which matches no case, so the marketing
                            // report still happens but no analytics event is sent.
                            i = -1;
                        } else
                        {
                            // Looks up the case number for the enum's ordinal in the mapping table
                            // shared with the success path: 1 is target-based, 2 direct discount,
                            // 3 ride voucher, 4 different-value-based.
                            i = CabServiceTypeInteractor.Mappings.$EnumSwitchMapping$0[voucherplatformcodetype.ordinal()];
                        }
                        switch (i)
                        {
                        default:
                            break;

                        case 4:
                            bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.DIFFERENT_VALUE_BASED);
                            interactor.getReportManagerHelper().reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_ERROR, bundle);
                            break;

                        case 3:
                            bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.RIDE_VOUCHER);
                            interactor.getReportManagerHelper().reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_ERROR, bundle);
                            break;

                        case 2:
                            bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.DIRECT_DISCOUNT);
                            interactor.getReportManagerHelper().reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_ERROR, bundle);
                            break;

                        case 1:
                            bundle.putString(AnalyticsEvent.VOUCHER_TYPE, AnalyticsEvent.TARGET_BASED);
                            interactor.getReportManagerHelper().reportFirebaseAnalyticsEvent(AnalyticsEvent.SHOW_VOUCHER_ERROR, bundle);
                            break;
                        }
                    }
                }
                // Runs for every TallanoDataLayerError after any reports, passing getMessage()
                // through as is.
                cabservicetypepresenter.showPromoError(((TallanoDataLayerError) (error)).getMessage());
            }
        }
    }
}
