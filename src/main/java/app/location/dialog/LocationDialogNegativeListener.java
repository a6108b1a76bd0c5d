/*
 * Reports the location popup's negative-button click through the presenter's interactor; its body
 * matches the cancel listener, so both buttons log the same event.
 */
package app.location.dialog;

import android.view.View;

public final class LocationDialogNegativeListener implements View.OnClickListener {
    public final MainPresenter presenter;

    public LocationDialogNegativeListener(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (null != presenter.getInteractor()) {
            presenter.getInteractor().reportPopUpLocationNegativeButtonClickedToAppMetrica();
        }
    }
}
