/*
 * Receives an address string and writes it to the footer input bar, unless the current step
 * already has an area gateway with a non-empty name, whose name then stays on screen.
 */
package app.footer.mainfooter.presenter;

import io.reactivex.functions.Consumer;

public final class AddressUpdateConsumer implements Consumer {
    public final PreRideInteractor interactor;

    public AddressUpdateConsumer(PreRideInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object value) {
        String address = (String) value;
        // a named area gateway of the current step takes precedence over the plain address
        boolean hasGatewayName = false;
        // State 0 is checked against the origin gateway and state 1 against the destination
        // gateway; in any other state the address is always written.
        if (interactor.rideDataManager.getCurrentState() == 0 && interactor.originAreaGateway != null && !interactor.originAreaGateway.getName().isEmpty()) {
            hasGatewayName = true;
        } else if (interactor.rideDataManager.getCurrentState() == 1 && interactor.destinationAreaGateway != null && !interactor.destinationAreaGateway.getName().isEmpty()) {
            hasGatewayName = true;
        }
        if (!hasGatewayName) {
            interactor.getPresenter().setAddress(address, false, interactor.isOriginSelectionState());
        }
    }
}
