/*
 * Click listener for the no-location dialog's confirm button: it runs the optional delegate first,
 * while the dialog is still open, then dismisses the dialog even when no delegate was given.
 */
package app.deeplink;

import android.view.View;

public final class NoLocationDialogOkListener implements View.OnClickListener {

    public final NoInternetDialog dialog;
    public final View.OnClickListener delegate;
    public NoLocationDialogOkListener(NoInternetDialog dialog, View.OnClickListener delegate) {
        this.dialog = dialog;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        if (delegate != null){
            delegate.onClick(v);
        }
        dialog.dismissNoLocationDialog();
    }

}
