package app.ui.handlers.edittext;

/**
 * Validator attached to a text field.
 */
public interface EditTextValidator {
}
