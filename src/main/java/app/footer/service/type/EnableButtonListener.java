/*
 * Keeps a button's enabled state in step with a checkbox. Each check change enables the button
 * when checked and disables it when unchecked, and a null button is ignored.
 */
package app.footer.service.type;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;

import app.ui.animation.ViewExtensions;

public final class EnableButtonListener implements CompoundButton.OnCheckedChangeListener {
    public final AppCompatButton button;

    public EnableButtonListener(AppCompatButton button) {
        this.button = button;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (button != null) {
            ViewExtensions.enabled(button, isChecked);
        }
    }
}
