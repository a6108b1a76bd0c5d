/*
 * Click handler that refreshes the text field layout with updateView(true) and then asks for the
 * soft keyboard on its inner editor.
 */
package app.ui.handlers;

import android.view.View;

import app.ui.animation.KeyboardKt;
import cab.tallano.snappuikit_old.TextFieldLayout;

public final class TextFieldClickListener implements View.OnClickListener {
    public final TextFieldLayout layout;

    public TextFieldClickListener(TextFieldLayout textFieldLayout) {
        this.layout = textFieldLayout;
    }

    @Override
    public final void onClick(View view) {
        this.layout.updateView(true);
        KeyboardKt.showSoftKeyboard(this.layout.editText);
    }
}
