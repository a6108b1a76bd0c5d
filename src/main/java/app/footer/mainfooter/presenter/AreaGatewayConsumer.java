/*
 * Applies an area gateway result to the footer for the step the ride data manager reports: state 0
 * is the origin step and state 1 the destination step. A null or empty gate list clears that
 * step's stored gateway and gate and tells the presenter the gateway is unavailable. Otherwise the
 * nearest gate is chosen, the gateway name becomes the address, and the stored gateway, gate and
 * selector position are updated. A metrics event is sent only when the gateway differs from the
 * one already stored.
 */
package app.footer.mainfooter.presenter;

import cab.snapp.passenger.data.models.areagateway.AreaGateway;
import cab.snapp.passenger.data.models.areagateway.Gate;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Pair;

public final class AreaGatewayConsumer implements Consumer {
    public final PreRideInteractor interactor;

    public AreaGatewayConsumer(PreRideInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object value) {
        AreaGateway areaGateway = (AreaGateway) value;
        // Without a presenter the result is dropped and all stored gateway fields keep their
        // values.
        if (interactor.getPresenter() != null) {
            if (areaGateway.getGates() == null || areaGateway.getGates().isEmpty()) {
                // Clearing happens only if a gateway was stored for the current step; if none was
                // stored, or the state is neither 0 nor 1, an empty result changes nothing.
                if (interactor.originAreaGateway != null && interactor.rideDataManager.getCurrentState() == 0) {
                    interactor.getPresenter().onStep1AreaGatewayUnavailable();
                    interactor.originAreaGateway = null;
                    interactor.originGate = null;
                } else if (interactor.destinationAreaGateway != null && interactor.rideDataManager.getCurrentState() == 1) {
                    interactor.getPresenter().onStep2AreaGatewayUnavailable();
                    interactor.destinationAreaGateway = null;
                    interactor.destinationGate = null;
                }
                return;
            }
            List<Gate> gates = areaGateway.getGates();
            // The pair holds the nearest gate and its position in the list; that position is what
            // the selector widget is set to.
            Pair<Gate, Integer> nearestGateWithIndex = interactor.originGatewayObserver.getNearestGateWithIndex(gates);
            // The name is written before the state is checked, so it is shown even when the state
            // is neither 0 nor 1.
            interactor.getPresenter().setAddress(areaGateway.getName(), false, interactor.isOriginSelectionState());
            if (interactor.rideDataManager.getCurrentState() == 0) {
                // The equals check keeps a repeated emission of the same gateway from re-showing
                // the selector or sending another gatewayShow event, while the selector value and
                // gate selection below still refresh each time.
                if (!areaGateway.equals(interactor.originAreaGateway)) {
                    interactor.originAreaGateway = areaGateway;
                    interactor.originGate = nearestGateWithIndex.getFirst();
                    interactor.getPresenter().onStep1AreaGatewayAvailable(interactor.originAreaGateway);
                    interactor.sendAppMetricsEvent("Pre-ride", "setOrigin", "gatewayShow");
                }
                MainFooterPresenter presenter = interactor.getPresenter();
                int gateIndex = nearestGateWithIndex.getSecond().intValue();
                if (presenter.getView() != null) {
                    presenter.getView().changeStep1GatewaySelectorValue(gateIndex);
                }
                // onGateSelected runs on every emission, even for an unchanged gateway, so the
                // nearest gate is reapplied.
                interactor.onGateSelected(nearestGateWithIndex.getFirst());
            } else if (interactor.rideDataManager.getCurrentState() == 1) {
                if (!areaGateway.equals(interactor.destinationAreaGateway)) {
                    interactor.destinationAreaGateway = areaGateway;
                    interactor.destinationGate = nearestGateWithIndex.getFirst();
                    interactor.getPresenter().onStep2AreaGatewayAvailable(interactor.destinationAreaGateway);
                    interactor.sendAppMetricsEvent("Pre-ride", "setDestination", "gatewayShow");
                }
                MainFooterPresenter presenter = interactor.getPresenter();
                int gateIndex = nearestGateWithIndex.getSecond().intValue();
                if (presenter.getView() != null) {
                    presenter.getView().changeStep2GatewaySelectorValue(gateIndex);
                }
                interactor.onGateSelected(nearestGateWithIndex.getFirst());
            }
        }
    }
}
