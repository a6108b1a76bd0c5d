/*
 * Opens the system application-details settings screen for this app when a view is clicked, after
 * first reporting the click through the presenter's interactor.
 */
package app.location.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cab.snapp.arch.protocol.BasePresenter;

import app.ui.animation.AndroidUtilsKt;

public final class AppSettingsClickListener implements View.OnClickListener {
    public final MainPresenter presenter;

    @Override
    public final void onClick(View view) {
        BasePresenter basePresenter = this.presenter;
        // With no interactor attached, only the report is skipped; the settings screen still
        // opens.
        if (basePresenter.getInteractor() != null) {
            ((LocationDialogInteractor) basePresenter.getInteractor()).reportPopUpLocationPositiveButtonClickedToAppMetrica();
        }
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI is built from the clicked view's own package name, and the view's
        // context starts the activity, so the listener holds no context itself.
        intent.setData(Uri.fromParts("package", AndroidUtilsKt.getPackageName(view), null));
        view.getContext().startActivity(intent);
    }

    public AppSettingsClickListener(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }
}
