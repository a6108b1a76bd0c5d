/*
 * Closes the dialog held by the given view when the control is tapped, calling dismiss and then
 * cancel on it. If the view holds no dialog, the tap does nothing.
 */
package favorite.address.handlers;

import android.app.Dialog;
import android.view.View;

import cab.snapp.map.recurring.impl.unit.telrinix.AlriVioView;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final AlriVioView view;

    public CancelDialogClickListener(AlriVioView view) {
        this.view = view;
    }

    @Override public final void onClick(View v) {
        Dialog dialog = view.dialog;
        if (dialog != null) {
            dialog.dismiss();
            view.dialog.cancel();
        }
    }
}
