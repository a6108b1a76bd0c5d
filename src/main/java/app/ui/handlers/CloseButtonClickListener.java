/*
 * Click handler that hands a close-button click to the close listener in the dialog callbacks,
 * passing the dialog it belongs to.
 */
package app.ui.handlers;

import android.view.View;

public final class CloseButtonClickListener implements View.OnClickListener {
    public final ErrorDialog.DialogCallbacks callbacks;
    public final ErrorDialog dialog;

    public CloseButtonClickListener(ErrorDialog dialog2, ErrorDialog.DialogCallbacks dialogCallbacks) {
        this.dialog = dialog2;
        this.callbacks = dialogCallbacks;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException if closeButtonListener was never set.
        callbacks.closeButtonListener.OnCloseButtonClicked(dialog);
    }
}
