package app.coachmark.report.di;

import android.content.DialogInterface;

import cab.tallano.passenger.units.footer.driver_assigned_footer.DriverAssignedFooterView;

public final class PromoCancelListener implements DialogInterface.OnCancelListener {
    public final DriverAssignedFooterView view;

    public PromoCancelListener(DriverAssignedFooterView driverAssignedFooterView) {
        this.view = driverAssignedFooterView;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Dialog references are cleared before the presenter is told, so the footer no longer
        // holds the cancelled dialog. The presenter is skipped when null.
        view.promoDialog = null;
        view.promoView = null;
        RidePresenter ridePresenter = view.presenter;
        if (ridePresenter != null) {
            ridePresenter.onCancelPromo();
        }
    }
}
