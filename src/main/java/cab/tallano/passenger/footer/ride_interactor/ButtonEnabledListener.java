/*
 * Copies a compound button's checked state onto a button's enabled state, so the button can be
 * used only while the box is ticked. A null button turns every change into a no-op.
 */
package cab.tallano.passenger.footer.ride_interactor;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;

public final class ButtonEnabledListener implements CompoundButton.OnCheckedChangeListener {

    public final AppCompatButton button;

    public ButtonEnabledListener(AppCompatButton button) {
        this.button = button;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (this.button != null) {
            if (isChecked) {
                this.button.setEnabled(true);
            } else {
                this.button.setEnabled(false);
            }
        }
    }


}
