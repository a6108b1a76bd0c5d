package app.ui.handlers;

import android.view.MotionEvent;
import android.view.View;

import cab.tallano.snappuikit_old.NewTallanoEditText;

public final class EditTextTouchListener implements View.OnTouchListener {
    public final NewTallanoEditText editText;

    public EditTextTouchListener(NewTallanoEditText newTallanoEditText) {
        this.editText = newTallanoEditText;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled;
        // Only the press is consumed and forwarded as a click, so other events pass through.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            editText.onClick(editText.editText);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
