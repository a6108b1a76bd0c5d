/*
 * Click handler that empties the wrapped field's inner editor.
 */
package app.ui.handlers;

import android.view.View;

import cab.tallano.snappuikit_old.NewTallanoEditText;

public final class ClearTextClickListener implements View.OnClickListener {
    public final NewTallanoEditText editText;

    public ClearTextClickListener(NewTallanoEditText newTallanoEditText) {
        this.editText = newTallanoEditText;
    }

    @Override
    public final void onClick(View view) {
        // Setting the text runs any attached text watchers. EditTextWatcher, for example, then
        // hides the clear button.
        this.editText.editText.setText("");
    }
}
