/*
 * Moves the map to the gate the user picks in the gate number picker.
 */
package app.changedestination;

import android.widget.NumberPicker;

import cab.tallano.arch.protocol.BasePresenter;
import cab.snapp.passenger.data.models.areagateway.Gate;
import cab.tallano.passenger.units.change_destination.ChangeDestinationView;

import java.util.List;

public final class GatePickerListener implements NumberPicker.OnValueChangeListener {

    public final ChangeDestinationView view;
    public final List<Gate> gates;

    public GatePickerListener(ChangeDestinationView view, List<Gate> gates) {
        this.view = view;
        this.gates = gates;

    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        BasePresenter presenter = view.presenter;
        // The picker value is used directly as an index into gates, so the picker's range must
        // stay within 0 to size minus 1.
        Gate gate = gates.get(newVal);
        // Without an interactor the pick is ignored.
        if (presenter.getInteractor() != null) {
            ((ChangeDestinationInteractor) presenter.getInteractor()).areaGatewayObserver.moveToGateAfterSelection(gate);
        }
    }
}
