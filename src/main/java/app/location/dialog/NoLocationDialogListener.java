/*
 * Click handler holding a resolvable location-settings exception; on click it closes the
 * no-location dialog and asks the interactor to start the settings change with that exception.
 */
package app.location.dialog;

import android.view.View;

import com.google.android.gms.common.api.ResolvableApiException;

public final class NoLocationDialogListener implements View.OnClickListener {
    public final MainPresenter presenter;
    public final ResolvableApiException resolutionException;

    public NoLocationDialogListener(MainPresenter presenter, ResolvableApiException resolutionException) {
        this.presenter = presenter;
        this.resolutionException = resolutionException;
    }

    @Override
    public void onClick(View view) {
        if (null != presenter.getView()) {
            presenter.getView().cancelNoLocationDialog();
        }
        // The view and the interactor are checked separately, so the dialog can close even when no
        // interactor is left to request the change.
        if (null != presenter.getInteractor()) {
            presenter.getInteractor().requestEditLocationSetting(resolutionException);
        }
    }
}
