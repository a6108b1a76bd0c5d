/*
 * Runnable that picks the inner editor's font from the text and focus state captured when it was
 * posted. Empty text and unfocused text both get cairo_light. Only non-empty text that was focused
 * gets cairo_regular.
 */
package app.ui.handlers;

import androidx.core.content.res.ResourcesCompat;

import cab.tallano.snappuikit_old.NewTallanoEditText;

public final class EditTextTypefaceUpdater implements Runnable {
    public final NewTallanoEditText editText;
    public final String text;
    public final boolean bold;

    public EditTextTypefaceUpdater(NewTallanoEditText newTallanoEditText, String text, boolean bold) {
        this.editText = newTallanoEditText;
        this.text = text;
        this.bold = bold;
    }

    @Override
    public final void run() {
        boolean bold = this.bold;
        // The task runs 25 ms after posting, so the editor is checked again here.
        if (editText.editText != null) {
            // Empty text wins over focus, so a focused empty field still gets the light font.
            if (text.isEmpty()) {
                editText.editText.setTypeface(ResourcesCompat.getFont(editText.getContext(), FontRes.cairo_light));
            } else if (bold) {
                editText.editText.setTypeface(ResourcesCompat.getFont(editText.getContext(), FontRes.cairo_regular));
            } else {
                editText.editText.setTypeface(ResourcesCompat.getFont(editText.getContext(), FontRes.cairo_light));
            }
        }
    }
}
