/*
 * Click listener that runs an optional wrapped listener and then calls dismissNoPermissionDialog
 * on the given dialog. A null dialog throws NullPointerException before the wrapped listener runs,
 * and a null wrapped listener is skipped.
 */
package app.deeplink;

import android.view.View;

import java.util.Objects;

public final class NoPermissionClickListener implements View.OnClickListener {
    public final NoInternetDialog dismissDialog;
    public final View.OnClickListener clickListener;

    public NoPermissionClickListener(NoInternetDialog dismissDialog, View.OnClickListener onClickListener) {
        this.dismissDialog = dismissDialog;
        this.clickListener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(dismissDialog);
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        dismissDialog.dismissNoPermissionDialog();
    }
}
