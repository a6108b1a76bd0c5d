package app.ui.handlers.edittext;

/**
 * Told when a text field in click mode is tapped.
 */
public interface EditTextClickListener {
    void onEditTextClicked();

    /** True when the field should take taps instead of typing. */
    boolean editTextClickable();
}
