/*
 * Handles each area gateway pushed to the change-destination screen. When it has gates, it shows
 * the gateway name as the address, selects the nearest gate in the view's picker and moves the map
 * to that gate. When it has none, it clears the stored gateway. The interactor's areaGateway field
 * holds the last gateway seen, and the presenter callbacks fire only when that value changes.
 */
package app.changedestination;

import cab.tallano.arch.protocol.BasePresenter;
import cab.snapp.passenger.data.models.areagateway.AreaGateway;
import cab.snapp.passenger.data.models.areagateway.Gate;
import cab.tallano.passenger.units.change_destination.ChangeDestinationView;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Pair;

public final class AreaGatewayConsumer implements Consumer {

    public final ChangeDestinationInteractor interactor;

    public AreaGatewayConsumer(ChangeDestinationInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object o) {
        AreaGateway gateway = (AreaGateway) o;
        if (interactor.getPresenter() != null && gateway != null && gateway.getGates() != null
                && !gateway.getGates().isEmpty()) {
            List<Gate> gates = gateway.getGates();
            Pair<Gate, Integer> nearestGateWithIndex = interactor.areaGatewayObserver.getNearestGateWithIndex(gates);
            interactor.getPresenter().setAddress(gateway.getName(), false);
            // Comparing with equals against the stored gateway keeps the presenter from being told
            // twice when the same gateway arrives again; the address, picker and map still update
            // each time.
            if (!gateway.equals(interactor.areaGateway)) {
                interactor.areaGateway = gateway;
                interactor.getPresenter().onAreaGatewayAvailable(gateway);
            }
            BasePresenter presenter = interactor.getPresenter();
            // The second half of the pair is the nearest gate's position in gates, which is the
            // index the picker shows.
            int intValue = nearestGateWithIndex.getSecond().intValue();
            if (presenter.getView() != null) {
                ((ChangeDestinationView) presenter.getView()).changeGatewaySelectorValue(intValue);
            }
            Gate first = nearestGateWithIndex.getFirst();
            interactor.areaGatewayObserver.moveToGateAfterSelection(first);
        } else if (interactor.getPresenter() != null && interactor.areaGateway != null) {
            interactor.getPresenter().onAreaGatewayUnavailable();
            interactor.areaGateway = null;
        }
    }
}
