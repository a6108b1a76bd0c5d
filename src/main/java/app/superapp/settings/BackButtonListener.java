/*
 * Click listener that forwards a back tap to the presenter held by the settings view.
 */
package app.superapp.settings;

import android.view.View;

import cab.tallano.superapp.units.profile_menu.settings.SuperAppSettingsView;

public final class BackButtonListener implements View.OnClickListener {

    public final SuperAppSettingsView view;

    public BackButtonListener(SuperAppSettingsView view) {
        super();

        this.view = view;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The presenter is read at click time, and while the view has none the click does nothing.
        final SuperAppSettingsPresenter presenter = this.view.presenter;
        if (presenter != null) {
            presenter.onBackPressed();
        }
    }
}
