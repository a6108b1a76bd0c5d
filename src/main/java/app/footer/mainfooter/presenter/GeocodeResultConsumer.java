/*
 * Applies a geocode result to the footer while the ride state is below 2. Results that are neither
 * favorite nor frequent ask the gateway observer to refresh the area gateway. Then the input bar
 * shows a favorite's name with the favorite flag set, or the plain address otherwise.
 */
package app.footer.mainfooter.presenter;

import android.os.Handler;

import io.reactivex.functions.Consumer;

import cab.snapp.passenger.data.models.GeocodeMasterModel;

import java.util.Objects;

public final class GeocodeResultConsumer implements Consumer {
    public final PreRideInteractor interactor;

    public GeocodeResultConsumer(PreRideInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object result) {
        // Values that aren't GeocodeMasterModel, and any state of 2 or more, are ignored.
        if ((result instanceof GeocodeMasterModel) && interactor.rideDataManager.getCurrentState() < 2) {
            GeocodeMasterModel geocodeMasterModel = (GeocodeMasterModel) result;
            if (!geocodeMasterModel.isFavorite() && !geocodeMasterModel.isFrequent()) {
                // Favorite and frequent results skip the gateway refresh.
                interactor.originGatewayObserver.updateAreaGateway();
            }
            if (interactor.getPresenter() != null) {
                new Handler().postDelayed(() -> Objects.requireNonNull(interactor), 1000);
                // A favorite is shown by its name, and any other result by its address.
                if (geocodeMasterModel.isFavorite()) {
                    interactor.getPresenter().setAddress(geocodeMasterModel.getName(), true, interactor.isOriginSelectionState());
                } else {
                    interactor.getPresenter().setAddress(geocodeMasterModel.getAddress(), false, interactor.isOriginSelectionState());
                }
            }
        }
    }
}
