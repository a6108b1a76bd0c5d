package app.coachmark.report.di;

import android.app.Dialog;
import android.view.View;

import cab.tallano.passenger.units.footer.driver_assigned_footer.DriverAssignedFooterView;

public final class DismissSecondDialogClickListener implements View.OnClickListener {
    public final DriverAssignedFooterView view;

    public DismissSecondDialogClickListener(DriverAssignedFooterView driverAssignedFooterView) {
        this.view = driverAssignedFooterView;
    }

    @Override
    public final void onClick(View view) {
        // Dismisses only the secondary dialog. A null dialog is skipped.
        Dialog dialog = this.view.freeRideDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
