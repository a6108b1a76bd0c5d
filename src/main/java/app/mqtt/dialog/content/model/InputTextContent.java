/*
 * Collects a text input dialog's data through chained setters that each return this, so the whole
 * dialog can be set up in one expression. Each text field is set as one group: title, hint,
 * starting text and watcher. The check box is set as its label, its starting state and its change
 * listener. Getters return the values as stored, and anything never set stays null or false.
 */
package app.mqtt.dialog.content.model;

import android.text.TextWatcher;
import android.widget.CompoundButton;

/**
 * A message, up to two titled text fields and a check box.
 */
public class InputTextContent extends DialogContent {
    private String message;
    private String firstEtTitle;
    private String firstEtHint;
    private String firstEtText;
    private TextWatcher firstEtTextWatcher;
    private String secondEtTitle;
    private String secondEtHint;
    private String secondEtText;
    private TextWatcher secondEtTextWatcher;
    private String checkboxText;
    private boolean checkboxIsChecked;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public InputTextContent setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Replaces all four values of the first field together. A null argument clears that value.
     */
    public InputTextContent setFirstEt(String title, String hint, String text, TextWatcher watcher) {
        firstEtTitle = title;
        firstEtHint = hint;
        firstEtText = text;
        firstEtTextWatcher = watcher;
        return this;
    }

    /**
     * Same grouping as setFirstEt, for the second field.
     */
    public InputTextContent setSecondEt(String title, String hint, String text, TextWatcher watcher) {
        secondEtTitle = title;
        secondEtHint = hint;
        secondEtText = text;
        secondEtTextWatcher = watcher;
        return this;
    }

    /**
     * checked is only the starting state; the listener is stored alongside it.
     */
    public InputTextContent setCheckbox(String text, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        checkboxText = text;
        checkboxIsChecked = checked;
        checkedChangeListener = listener;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public String getFirstEtTitle() {
        return firstEtTitle;
    }

    public String getFirstEtHint() {
        return firstEtHint;
    }

    public String getFirstEtText() {
        return firstEtText;
    }

    public TextWatcher getFirstEtTextWatcher() {
        return firstEtTextWatcher;
    }

    public String getSecondEtTitle() {
        return secondEtTitle;
    }

    public String getSecondEtHint() {
        return secondEtHint;
    }

    public String getSecondEtText() {
        return secondEtText;
    }

    public TextWatcher getSecondEtTextWatcher() {
        return secondEtTextWatcher;
    }

    public String getCheckboxText() {
        return checkboxText;
    }

    /**
     * Returns the state given to setCheckbox, not the box's current state.
     */
    public boolean isCheckboxIsChecked() {
        return checkboxIsChecked;
    }

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }
}
