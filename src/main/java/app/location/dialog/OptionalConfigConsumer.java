/*
 * On each optional-config emission, runs the interactor's update-banner check, sets
 * optionalConfigReceived, and forwards a non-null config to the presenter's
 * onOptionalConfigIsReady.
 */
package app.location.dialog;

import cab.snapp.passenger.data.models.OptionalConfig;

import io.reactivex.functions.Consumer;

public final class OptionalConfigConsumer implements Consumer {
    public final LocationDialogInteractor interactor;

    @Override
    public final void accept(Object optionalConfig) {
        LocationDialogInteractor locationDialogInteractor = this.interactor;
        // The banner check and the flag run even with a null config or no presenter; only the
        // forwarding is conditional.
        locationDialogInteractor.checkForUpdateBanner();
        locationDialogInteractor.optionalConfigReceived = true;
        if (optionalConfig != null && locationDialogInteractor.getPresenter() != null) {
            locationDialogInteractor.getPresenter().onOptionalConfigIsReady((OptionalConfig) optionalConfig);
        }
    }

    public OptionalConfigConsumer(LocationDialogInteractor locationDialogInteractor) {
        this.interactor = locationDialogInteractor;
    }
}
