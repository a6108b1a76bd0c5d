/*
 * Closes the what's-new dialog and passes the version of the last change-log item to the
 * interactor's handleSeenChangeLog.
 */
package app.location.dialog;

import android.view.View;

import cab.snapp.passenger.data.models.ChangeLogItem;

import java.util.List;

public final class WhatsNewDismissListener implements View.OnClickListener {
    public final List<ChangeLogItem> changeLogItems;
    public final MainPresenter presenter;

    public WhatsNewDismissListener(MainPresenter presenter, List<ChangeLogItem> changeLogItems) {
        this.presenter = presenter;
        this.changeLogItems = changeLogItems;
    }

    @Override
    public void onClick(View view) {
        // Only the last entry is used; for an empty list, size() - 1 is -1, so get throws before
        // the dialog can close.
        if (changeLogItems.get(changeLogItems.size() - 1) != null && null != presenter.getInteractor()) {
            presenter.getInteractor().handleSeenChangeLog(changeLogItems.get(changeLogItems.size() - 1).getVersion());
        }

        if (null != presenter.getView()) {
            presenter.getView().cancelWhatsNewDialog();
        }
    }
}
