/*
 * When the view's dialog is dismissed, clears the view's active dialog and its content, so the
 * view no longer refers to a closed dialog.
 */
package app.footer.service.type;

import android.content.DialogInterface;

import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final CabServiceTypeView view;

    public DialogDismissListener2(CabServiceTypeView view) {
        this.view = view;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        view.activeDialog = null;
        view.activeDialogContent = null;
    }
}
