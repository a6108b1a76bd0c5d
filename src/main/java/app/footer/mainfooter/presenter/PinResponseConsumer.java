/*
 * Takes the formatted address from each pin response and writes it to the origin input bar when a
 * presenter exists. It always stores that address as the origin formatted address in the ride data
 * manager.
 */
package app.footer.mainfooter.presenter;

import io.reactivex.functions.Consumer;

import cab.tallano.passenger.data_access_layer.network.responses.PinResponse;

public final class PinResponseConsumer implements Consumer {
    public final PreRideInteractor interactor;

    public PinResponseConsumer(PreRideInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object value) {
        PinResponse pinResponse = (PinResponse) value;
        if (interactor.getPresenter() != null) {
            // The two false arguments mean not a favorite, and the origin bar rather than the
            // destination bar.
            interactor.getPresenter().setAddress(pinResponse.getTallanoFormattedAddress(), false, false);
        }
        interactor.rideDataManager.setOriginFormattedAddress(pinResponse.getTallanoFormattedAddress());
    }
}
