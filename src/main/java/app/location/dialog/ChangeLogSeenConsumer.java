/*
 * Ignores the emitted response and clears the stored change-log list through the interactor's
 * configDataManager, so any emission, whatever its value, triggers the removal.
 */
package app.location.dialog;

import io.reactivex.functions.Consumer;

public final class ChangeLogSeenConsumer implements Consumer {
    public final LocationDialogInteractor interactor;

    @Override
    public final void accept(Object response) {
        this.interactor.configDataManager.removeChangeLogList();
    }

    public ChangeLogSeenConsumer(LocationDialogInteractor locationDialogInteractor) {
        this.interactor = locationDialogInteractor;
    }
}
