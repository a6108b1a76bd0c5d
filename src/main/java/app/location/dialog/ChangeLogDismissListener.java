/*
 * When the change-log dialog is dismissed, passes the version of the last item in the list to the
 * interactor's handleSeenChangeLog, if an interactor is attached.
 */
package app.location.dialog;

import android.content.DialogInterface;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.passenger.data.models.ChangeLogItem;

import java.util.List;

public final class ChangeLogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Raw list whose last element is cast to ChangeLogItem when it is read.
     */
    public final List changeLogs;
    public final MainPresenter presenter;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BasePresenter basePresenter = this.presenter;
        // Only the last entry counts. A null last entry or a missing interactor skips the call,
        // and an empty list makes get(-1) throw IndexOutOfBoundsException.
        if (changeLogs.get(changeLogs.size() - 1) != null && basePresenter.getInteractor() != null) {
            ((LocationDialogInteractor) basePresenter.getInteractor()).handleSeenChangeLog(((ChangeLogItem) changeLogs.get(changeLogs.size() - 1)).getVersion());
        }
    }

    public ChangeLogDismissListener(MainPresenter mainPresenter, List list) {
        this.presenter = mainPresenter;
        this.changeLogs = list;
    }
}
