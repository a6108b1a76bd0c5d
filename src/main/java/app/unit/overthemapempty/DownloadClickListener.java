/*
 * Click handler for the new-version dialog's download button. It keeps the interactor and the
 * config response captured when the dialog was built, and forwards both, together with the clicked
 * view, to the interactor.
 */
package app.unit.overthemapempty;

import android.view.View;

import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;

public final class DownloadClickListener implements View.OnClickListener {
    public final OverTheMapEmptyInteractor interactor;
    public final ConfigResponse response;

    public DownloadClickListener(OverTheMapEmptyInteractor overTheMapEmptyInteractor, ConfigResponse configResponse) {
        this.interactor = overTheMapEmptyInteractor;
        this.response = configResponse;
    }

    @Override
    public final void onClick(View view) {
        this.interactor.onDownloadNewVersionClicked(this.response, view);
    }
}
