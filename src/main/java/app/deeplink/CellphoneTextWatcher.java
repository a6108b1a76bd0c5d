/*
 * Reformats a phone-number EditText as the user types and reports each change to a subclass
 * through onCellphoneChanged. onTextChanged rewrites the text with digits for the current locale
 * and restores the cursor based on how the length changed. The enabled flag makes the nested
 * onTextChanged, triggered by its own setText, skip that rewrite.
 */
package app.deeplink;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class CellphoneTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    /**
     * Length recorded at the previous rewrite; it tells a one-character insert or delete apart
     * from a paste or replace.
     */
    public int previousLength = 0;

    public CellphoneTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public abstract void onCellphoneChanged(String cellphone, boolean reachedLengthLimit, boolean isValid);

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (this.editText != null) {
            if (this.enabled) {
                this.enabled = false;
                // 1: one character removed, 2: one character added, 3: any other change
                int changeKind = charSequence.length() == this.previousLength + 1 ? 2 : charSequence.length() == this.previousLength - 1 ? 1 : 3;
                this.previousLength = charSequence.length();
                // setText resets the cursor, so it is placed again below: going from 3 to 4
                // characters with start 3 puts it at 4, and any larger change moves it to the end.
                this.editText.setText(LocaleUtils.changeNumbersBasedOnCurrentLocale(charSequence.toString()));
                if (changeKind == 1) {
                    this.editText.setSelection(start);
                } else if (changeKind == 2) {
                    this.editText.setSelection(start + 1);
                } else if (changeKind == 3) {
                    this.editText.setSelection(charSequence.length());
                }
                this.enabled = true;
            }
            // This also runs for the nested call from setText; 11 is the length of a local "07"
            // number.
            onCellphoneChanged(this.editText.getText().toString(), this.editText.getText().toString().length() >= 11, CellphoneNumbers.isCellphoneNumberValid(this.editText.getText().toString()));
        }
    }
}
