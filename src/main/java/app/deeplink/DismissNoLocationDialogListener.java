/*
 * Click listener that closes the given NoInternetDialog's no-location dialog and does nothing
 * else.
 */
package app.deeplink;

import android.view.View;

public final class DismissNoLocationDialogListener implements View.OnClickListener {

    public final NoInternetDialog dialog;
    public DismissNoLocationDialogListener(NoInternetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismissNoLocationDialog();
    }

}
