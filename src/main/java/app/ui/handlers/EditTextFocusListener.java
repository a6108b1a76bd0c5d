/*
 * Reacts to focus changes on the wrapped field. It hides the clear button, schedules a font update
 * 25 ms later that uses the text and focus captured now, and then switches the field to its active
 * or inactive look. For single-line fields, gaining focus restores the key listener, end
 * ellipsizing and horizontal scrolling; losing focus defers to updateEllipsize.
 */
package app.ui.handlers;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cab.tallano.snappuikit_old.NewTallanoEditText;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final NewTallanoEditText editText;

    public EditTextFocusListener(NewTallanoEditText newTallanoEditText) {
        this.editText = newTallanoEditText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ImageView clearButton = editText.clearButton;
        // Nothing happens until both views exist.
        if (clearButton != null && editText.editText != null) {
            // INVISIBLE keeps the layout space. The text watcher shows the button
            // again on typing while focused.
            clearButton.setVisibility(View.INVISIBLE);
            if (editText.editText.getText() != null) {
                String text = editText.editText.getText().toString();
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, such as the UI thread.
                new Handler().postDelayed(new EditTextTypefaceUpdater(editText, text, hasFocus), 25L);
            }
            if (hasFocus) {
                editText.showActive();
                if (editText.maxLines == 1) {
                    editText.editText.setKeyListener(editText.keyListener);
                    editText.editText.setEllipsize(TextUtils.TruncateAt.END);
                    editText.editText.setHorizontallyScrolling(true);
                }
            } else {
                editText.showInActive();
                editText.updateEllipsize();
            }
        }
    }
}
