/*
 * Fills the new-price dialog from a change-destination price response. It passes the price,
 * whether the ride uses post-price calculation, the time to live and the service type's image URL.
 */
package app.changedestination;

import cab.tallano.arch.protocol.BasePresenter;
import cab.tallano.passenger.data.models.RidePriceCalculationType;
import cab.snapp.passenger.data_access_layer.network.responses.ChangeDestinationPriceResponse;
import cab.tallano.passenger.units.change_destination.ChangeDestinationView;

import io.reactivex.functions.Consumer;

public final class PriceResponseConsumer implements Consumer {

    public final ChangeDestinationInteractor interactor;

    public PriceResponseConsumer(ChangeDestinationInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object o) {
        ChangeDestinationPriceResponse response = (ChangeDestinationPriceResponse) o;
        // A null response or a missing presenter skips the update entirely.
        if (interactor.getPresenter() != null && response != null) {
            // With no ride information the ride is treated as not post-price.
            boolean isPostPrice = interactor.rideDataManager.getRideInformation() != null
                    ? interactor.rideDataManager.getRideInformation().getPriceCalculationType()
                    == RidePriceCalculationType.PostPrice : false;
            BasePresenter presenter = interactor.getPresenter();
            double price = response.getPrice();
            int ttl = response.getTtl();
            // A missing service type passes a null image URL rather than failing.
            String imageUrl = response.getServiceType() != null ? response.getServiceType().getStImageURl() : null;
            if (presenter.getView() != null) {
                // ttl arrives in seconds, the dialog expects milliseconds
                ((ChangeDestinationView) presenter.getView()).updateNewPriceDialog(price, isPostPrice, ttl * 1000,
                        imageUrl);
            }
        }
    }
}
