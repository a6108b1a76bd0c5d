/*
 * Text watcher for the wrapped field. Only onTextChanged does work: it clears a shown error,
 * recolors the status circle, toggles the clear button and schedules a delayed font update. The
 * two other callbacks do nothing.
 */
package app.ui.handlers;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cab.tallano.snappuikit_old.NewTallanoEditText;

public class EditTextWatcher implements TextWatcher {
    public final NewTallanoEditText editText;

    public EditTextWatcher(NewTallanoEditText newTallanoEditText) {
        this.editText = newTallanoEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Clearing the error hides the info text and icon, restores the title's active color and
        // resets errorShown. The flag reset means this block runs once per shown error, and the
        // look afterwards follows the current focus.
        if (this.editText.errorShown) {
            this.editText.infoText.setVisibility(View.GONE);
            this.editText.infoIcon.setVisibility(View.GONE);
            this.editText.titleView.setTextColor(this.editText.activeColor);
            this.editText.errorShown = false;
            if (this.editText.editText.hasFocus()) {
                this.editText.showActive();
            } else {
                this.editText.showInActive();
            }
        }
        String tickText = charSequence.toString();
        if (this.editText.circleDrawable != null) {
            // SRC_IN keeps the drawable's shape and replaces its color. Any non-empty text gives
            // approvedColor, and empty text gives emptyColor.
            if (tickText.length() > 0) {
                this.editText.circleDrawable.setColorFilter(this.editText.approvedColor, PorterDuff.Mode.SRC_IN);
            } else {
                this.editText.circleDrawable.setColorFilter(this.editText.emptyColor, PorterDuff.Mode.SRC_IN);
            }
        }
        String clearText = charSequence.toString();
        // The clear button shows only while the field is focused and
        // non-empty.
        if (this.editText.editText.hasFocus()) {
            // For example, a focused field holding "a" shows the button, and deleting the "a"
            // hides it.
            if (clearText.length() > 0) {
                this.editText.clearButton.setVisibility(View.VISIBLE);
            } else {
                this.editText.clearButton.setVisibility(View.INVISIBLE);
            }
        } else {
            this.editText.clearButton.setVisibility(View.INVISIBLE);
        }
        // The font update is deferred 25 ms with the text and focus as they are now. See
        // EditTextTypefaceUpdater for which font follows.
        new Handler().postDelayed(new EditTextTypefaceUpdater(this.editText, charSequence.toString(), this.editText.editText.hasFocus()), 25L);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
