/*
 * Sends a gateWayShowCanceled metrics event for each canceled area gateway, tagged setOrigin in
 * state 0 and setDestination in state 1. Other states send nothing, and no interactor state
 * changes.
 */
package app.footer.mainfooter.presenter;

import io.reactivex.functions.Consumer;

import cab.snapp.passenger.data.models.areagateway.AreaGateway;

public final class GatewayCanceledConsumer implements Consumer {
    public final PreRideInteractor interactor;

    public GatewayCanceledConsumer(PreRideInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object value) {
        AreaGateway areaGateway = (AreaGateway) value;
        if (interactor.rideDataManager.getCurrentState() == 0) {
            interactor.sendAppMetricsEvent("Pre-ride", "setOrigin", "gateWayShowCanceled");
        } else if (interactor.rideDataManager.getCurrentState() == 1) {
            interactor.sendAppMetricsEvent("Pre-ride", "setDestination", "gateWayShowCanceled");
        }
    }
}
