/*
 * Click handler for the no-location dialog: it closes the dialog and asks the interactor to
 * resolve the stored location-settings exception.
 */
package app.superapp.home.ui;

import android.view.View;

import cab.snapp.superapp.units.home.HomeView;

import com.google.android.gms.common.api.ResolvableApiException;

@SuppressWarnings("WeakerAccess")
public final class LocationSettingClickListener implements View.OnClickListener {
    public final HomePresenter presenter;
    public final ResolvableApiException exception;

    public LocationSettingClickListener(HomePresenter presenter, ResolvableApiException exception) {
        this.presenter = presenter;
        this.exception = exception;
    }

    @Override
    public final void onClick(View v) {
        HomeView homeView = presenter.getView();
        if (homeView != null) {
            // The dialog is closed before the settings request, and each step is skipped
            // separately if the view or interactor is null.
            homeView.cancelNoLocationDialog();
        }
        HomeInteractor interactor = presenter.getInteractor();
        if (interactor != null) {
            interactor.requestEditLocationSetting(exception);
        }
    }
}
