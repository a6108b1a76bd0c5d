/*
 * Handles the deny action of the update prompt: closes the update dialog and hides the update
 * banner on the presenter's view, then calls the interactor's denyUpdate.
 */
package app.location.dialog;

import android.view.View;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.cab.units.main.MainView;

public final class UpdateDenyClickListener implements View.OnClickListener {
    public final MainPresenter presenter;

    @Override
    public final void onClick(View view) {
        BasePresenter basePresenter = this.presenter;
        // The view and the interactor are checked separately, so the deny still reaches the
        // interactor when no view is attached, and the reverse.
        if (basePresenter.getView() != null) {
            ((MainView) basePresenter.getView()).cancelUpdateDialog();
            ((MainView) basePresenter.getView()).hideUpdateBanner();
        }
        if (basePresenter.getInteractor() != null) {
            ((LocationDialogInteractor) basePresenter.getInteractor()).denyUpdate();
        }
    }

    public UpdateDenyClickListener(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }
}
