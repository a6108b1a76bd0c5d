/*
 * Handles the location popup's positive button: it reports the click through the interactor when
 * one is attached, then opens the system location source settings from the clicked view's context.
 */
package app.location.dialog;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

public final class LocationSettingsClickListener implements View.OnClickListener {
    public final MainPresenter presenter;

    public LocationSettingsClickListener(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (null != presenter.getInteractor()) {
            presenter.getInteractor().reportPopUpLocationPositiveButtonClickedToAppMetrica();
        }
        // The two steps are checked separately, so the settings screen opens even when no
        // interactor is attached.
        if (view.getContext() != null) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            view.getContext().startActivity(intent);
        }
    }
}
