/*
 * Applies the formatted amount to the editable, then places the cursor and reports the new amount.
 * It does nothing while formattedText is null, which MoneyAmountPreChangeTask sets before
 * MoneyAmountFormatTask fills it in.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;

import cab.tallano.snappuikit_old.MoneyAmountEditText;

import java.util.ArrayList;

public final class MoneyAmountTextUpdater implements Runnable {
    public final MoneyAmountEditText.AmountWatcher amountWatcher;
    public final Editable editable;

    public MoneyAmountTextUpdater(MoneyAmountEditText.AmountWatcher amountWatcher, Editable editable) {
        this.amountWatcher = amountWatcher;
        this.editable = editable;
    }

    @Override
    public final void run() {
        if (amountWatcher.formattedText != null) {
            InputFilter[] filters = editable.getFilters();
            // Digit-only filters would reject the separators of the formatted text, so drop them while replacing
            if (filters != null) {
                // Only DigitsKeyListener filters are removed; any other filter, such as a length
                // limit, stays active during the replace.
                ArrayList<InputFilter> list = new ArrayList<>();
                for (InputFilter filter : filters) {
                    if (!(filter instanceof DigitsKeyListener)) {
                        list.add(filter);
                    }
                }
                editable.setFilters(list.toArray(new InputFilter[list.size()]));
            }
            // Replacing the whole range swaps in the formatted text in one edit. An empty result
            // clears the field.
            editable.replace(0, editable.length(), amountWatcher.formattedText);
            if (filters != null) {
                // The original array is put back, so digit filtering again applies to what the
                // user types.
                editable.setFilters(filters);
            }
            int cursorPosition = amountWatcher.cursorPosition;
            // A position equal to the text length fails this check, so the selection stays
            // wherever the replace left it.
            if (cursorPosition >= 0 && cursorPosition < editable.length()) {
                amountWatcher.this$0.setSelection(amountWatcher.cursorPosition);
            }
            MoneyAmountEditText text = amountWatcher.this$0;
            MoneyAmountEditText.OnMoneyAmountChangedListener listener = text.moneyAmountChangedListener;
            if (listener != null) {
                // The listener is told only after formatted text was applied and the cursor
                // placed.
                listener.onMoneyAmountChanged(text.getAmount());
            }
        }
    }
}
