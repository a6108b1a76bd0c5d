package app.deeplink;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Click listener that runs an optional delegate click listener and then dismisses the
 * no permission dialog.
 */
public final class NoPermissionDismissClickListener implements View.OnClickListener {
    public final NoInternetDialog dialogHost;
    @Nullable public final View.OnClickListener delegateListener;

    public NoPermissionDismissClickListener(@NonNull NoInternetDialog dialogHost, @Nullable View.OnClickListener delegateListener) {
        this.dialogHost = dialogHost;
        this.delegateListener = delegateListener;
    }

    @Override
    public final void onClick(View view) {
        // The delegate runs before the dismissal, so it still sees the dialog open. The dialog is
        // dismissed even when no delegate is given.
        if (delegateListener != null) {
            delegateListener.onClick(view);
        }
        dialogHost.dismissNoPermissionDialog();
    }
}
