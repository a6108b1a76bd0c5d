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
        PreRideInteractor preRideInteractor = this.interactor;
        AreaGateway areaGateway = (AreaGateway) value;
        if (preRideInteractor.getPresenter() != null) {
            // Null or empty gates clear the stored gateway of the current step: origin in state 0,
            // destination in state 1.
            if (areaGateway.getGates() == null || areaGateway.getGates().isEmpty()) {
                if (preRideInteractor.originAreaGateway != null && preRideInteractor.rideDataManager.getCurrentState() == 0) {
                    preRideInteractor.getPresenter().onStep1AreaGatewayUnavailable();
                    preRideInteractor.originAreaGateway = null;
                    preRideInteractor.originGate = null;
                } else if (preRideInteractor.destinationAreaGateway != null && preRideInteractor.rideDataManager.getCurrentState() == 1) {
                    preRideInteractor.getPresenter().onStep2AreaGatewayUnavailable();
                    preRideInteractor.destinationAreaGateway = null;
                    preRideInteractor.destinationGate = null;
                }
                return;
            }
            List<Gate> gates = areaGateway.getGates();
            // The nearest gate and its index in gates. Both set the selector position and the
            // selected gate.
            Pair<Gate, Integer> nearestGateWithIndex = preRideInteractor.originGatewayObserver.getNearestGateWithIndex(gates);
            // The input bar shows the gateway name, not a geocoded address.
            preRideInteractor.getPresenter().setAddress(areaGateway.getName(), false, preRideInteractor.isOriginSelectionState());
            if (preRideInteractor.rideDataManager.getCurrentState() == 0) {
                // The selector is rebuilt and the show event logged only for a gateway different
                // from the stored one. A repeat still moves the selection to the nearest gate.
                if (!areaGateway.equals(preRideInteractor.originAreaGateway)) {
                    preRideInteractor.originAreaGateway = areaGateway;
                    preRideInteractor.originGate = nearestGateWithIndex.getFirst();
                    preRideInteractor.getPresenter().onStep1AreaGatewayAvailable(preRideInteractor.originAreaGateway);
                    preRideInteractor.sendAppMetricsEvent("Pre-ride", "setOrigin", "gatewayShow");
                }
                MainFooterPresenter presenter = preRideInteractor.getPresenter();
                // Example: a nearest gate at index 2 moves the selector to its third entry.
                int gateIndex = nearestGateWithIndex.getSecond().intValue();
                if (presenter.getView() != null) {
                    presenter.getView().changeStep1GatewaySelectorValue(gateIndex);
                }
                preRideInteractor.onGateSelected(nearestGateWithIndex.getFirst());
            } else if (preRideInteractor.rideDataManager.getCurrentState() == 1) {
                if (!areaGateway.equals(preRideInteractor.destinationAreaGateway)) {
                    preRideInteractor.destinationAreaGateway = areaGateway;
                    preRideInteractor.destinationGate = nearestGateWithIndex.getFirst();
                    preRideInteractor.getPresenter().onStep2AreaGatewayAvailable(preRideInteractor.destinationAreaGateway);
                    preRideInteractor.sendAppMetricsEvent("Pre-ride", "setDestination", "gatewayShow");
                }
                MainFooterPresenter presenter = preRideInteractor.getPresenter();
                int gateIndex = nearestGateWithIndex.getSecond().intValue();
                if (presenter.getView() != null) {
                    presenter.getView().changeStep2GatewaySelectorValue(gateIndex);
                }
                preRideInteractor.onGateSelected(nearestGateWithIndex.getFirst());
            }
        }
    }
}
