/*
 * Passes each checked-state change of a compound button to the presenter's donateSwitched, so it
 * receives true when switched on and false when off.
 */
package app.payment.callbacks;

import android.widget.CompoundButton;

import cab.snapp.passenger.units.payment.PaymentView;

public final class DonateSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PaymentView view;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.view.presenter.donateSwitched(isChecked);
    }

    public DonateSwitchListener(PaymentView view) {
        this.view = view;
    }
}
