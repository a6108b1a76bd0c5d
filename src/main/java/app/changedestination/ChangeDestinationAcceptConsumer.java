/*
 * Reacts to an accepted change-destination price response, which is not itself read. It resets the
 * ride's change-destination status to 0, saves a notification record for the current ride in
 * shared preferences, then swaps the new-price dialog for the inform-driver dialog.
 */
package app.changedestination;

import cab.snapp.passenger.data.models.UserNotifyChangeDestinationAcceptOrRejectByDriver;
import cab.snapp.passenger.data_access_layer.network.responses.ChangeDestinationPriceResponse;

import io.reactivex.functions.Consumer;

public final class ChangeDestinationAcceptConsumer implements Consumer {

    public final ChangeDestinationInteractor interactor;

    public ChangeDestinationAcceptConsumer(ChangeDestinationInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object o) {
        ChangeDestinationPriceResponse response = (ChangeDestinationPriceResponse) o;
        interactor.rideDataManager.updateChangeDestinationStatus(0);
        UserNotifyChangeDestinationAcceptOrRejectByDriver notification =
                new UserNotifyChangeDestinationAcceptOrRejectByDriver(interactor.rideDataManager.getRideId(), false);
        // The record pairs the current ride id with false and is stored under a fixed key.
        interactor.sharedPreferencesManager.put("UserNotifiedChangeDestinationAcceptOrRejectByDriver", notification);
        if (interactor.getPresenter() != null) {
            ChangeDestinationPresenter presenter = interactor.getPresenter();
            // The dialogs change only while a view is attached, but the status and preference
            // writes above happen regardless.
            if (presenter.getView() != null) {
                presenter.getView().dismissNewPriceDialog();
                presenter.getView().showInformDriverDialog(new InformDriverDialogListener(presenter));
            }
        }
    }
}
