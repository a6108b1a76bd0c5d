/*
 * Dismiss listener for the footer's promo dialog that drops the footer's references to the dialog
 * and its view, then tells the footer's presenter the promo was dismissed.
 */
package app.coachmark.report.di;

import android.content.DialogInterface;

import cab.tallano.passenger.units.footer.driver_assigned_footer.DriverAssignedFooterView;

public final class PromoDialogDismissListener implements DialogInterface.OnDismissListener {
    public final DriverAssignedFooterView footerView;

    public PromoDialogDismissListener(DriverAssignedFooterView driverAssignedFooterView) {
        this.footerView = driverAssignedFooterView;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        RidePresenter ridePresenter;
        // Both fields are cleared whether or not a presenter is attached; with a null presenter
        // only the clearing happens.
        footerView.promoDialog = null;
        footerView.promoView = null;
        ridePresenter = footerView.presenter;
        if (ridePresenter != null) {
            ridePresenter.onDismissPromo();
        }
    }
}
