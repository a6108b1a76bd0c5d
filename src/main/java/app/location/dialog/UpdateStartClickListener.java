/*
 * Handles the start action of the update prompt: closes the update dialog on the presenter's view,
 * then calls the interactor's startUpdate. Unlike the deny listener, it does not hide the update
 * banner.
 */
package app.location.dialog;

import android.view.View;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.cab.units.main.MainView;

public final class UpdateStartClickListener implements View.OnClickListener {
    public final MainPresenter presenter;

    @Override
    public final void onClick(View view) {
        BasePresenter basePresenter = this.presenter;
        if (basePresenter.getView() != null) {
            ((MainView) basePresenter.getView()).cancelUpdateDialog();
        }
        // Runs even when no view is attached.
        if (basePresenter.getInteractor() != null) {
            ((LocationDialogInteractor) basePresenter.getInteractor()).startUpdate();
        }
    }

    public UpdateStartClickListener(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }
}
