/*
 * Click handler that reports a tap on the location popup's negative button through the presenter's
 * interactor, and skips the report when no interactor is attached.
 */
package app.location.dialog;

import android.view.View;

public final class LocationDialogCancelListener implements View.OnClickListener {
    public final MainPresenter presenter;

    public LocationDialogCancelListener(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (null != presenter.getInteractor()) {
            presenter.getInteractor().reportPopUpLocationNegativeButtonClickedToAppMetrica();
        }
    }
}
