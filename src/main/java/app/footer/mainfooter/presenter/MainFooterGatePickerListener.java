/*
 * Turns a gate number picker change into a gate selection on the main footer's interactor, looking
 * the gate up by the picker's new value.
 */
package app.footer.mainfooter.presenter;

import android.widget.NumberPicker;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.passenger.data.models.areagateway.Gate;
import cab.tallano.passenger.units.footer.mainfooter.MainFooterView;

import java.util.List;

public final class MainFooterGatePickerListener implements NumberPicker.OnValueChangeListener {
    public final MainFooterView mainFooterView;
    public final List gates;

    public MainFooterGatePickerListener(MainFooterView mainFooterView, List gates) {
        this.mainFooterView = mainFooterView;
        this.gates = gates;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        BasePresenter presenter = this.mainFooterView.presenter;
        // The new picker value is used directly as a list index, so picker values must run from 0
        // in list order; a value at or past the list size throws.
        Gate gate = (Gate) this.gates.get(newValue);
        // With no interactor attached the selection is dropped silently.
        if (presenter.getInteractor() != null) {
            ((PreRideInteractor) presenter.getInteractor()).onGateSelected(gate);
        }
    }
}
