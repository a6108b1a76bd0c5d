/*
 * Dismiss listener for the new-version dialog that passes the dismissed dialog to the interactor,
 * which then finishes the hosting activity if one is still attached.
 */
package app.unit.overthemapempty;

import android.content.DialogInterface;

public final class InteractorDismissListener implements DialogInterface.OnDismissListener {
    public final OverTheMapEmptyInteractor interactor;

    public InteractorDismissListener(OverTheMapEmptyInteractor overTheMapEmptyInteractor) {
        this.interactor = overTheMapEmptyInteractor;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.interactor.onNewVersionDialogDismissed(dialogInterface);
    }
}
