package app.footer.service.type;

import android.content.DialogInterface;

import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView;

/** The promo sheet closed: the view lets go of it, as on cancel. */
public final class PromoDismissListener implements DialogInterface.OnDismissListener {
    public final CabServiceTypeView serviceTypeView;

    public PromoDismissListener(CabServiceTypeView serviceTypeView) {
        this.serviceTypeView = serviceTypeView;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        serviceTypeView.promoDialog = null;
        serviceTypeView.promoContract = null;
    }
}
