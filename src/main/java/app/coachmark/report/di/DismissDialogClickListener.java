package app.coachmark.report.di;

import android.app.Dialog;
import android.view.View;

import cab.tallano.passenger.units.footer.driver_assigned_footer.DriverAssignedFooterView;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final DriverAssignedFooterView view;

    public DismissDialogClickListener(DriverAssignedFooterView driverAssignedFooterView) {
        this.view = driverAssignedFooterView;
    }

    @Override
    public final void onClick(View view) {
        // Dismisses the primary dialog only. DismissSecondDialogClickListener handles the
        // secondary one. A null dialog makes the click do nothing.
        Dialog dialog = this.view.receiptFailedDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
