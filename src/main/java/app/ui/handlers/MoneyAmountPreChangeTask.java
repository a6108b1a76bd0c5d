/*
 * Runs before a money-field edit. It resets the last formatting result and records how many
 * numerals come before the edit start, which MoneyAmountFormatTask uses to restore the cursor.
 */
package app.ui.handlers;

import cab.tallano.snappuikit_old.MoneyAmountEditText;
import app.ui.handlers.numeral.NumeralUtils;

public final class MoneyAmountPreChangeTask implements Runnable {
    public final int after;
    public final MoneyAmountEditText.AmountWatcher amountWatcher;
    public final int count;
    public final CharSequence sequence;
    public final int start;

    public MoneyAmountPreChangeTask(MoneyAmountEditText.AmountWatcher amountWatcher, int start, int count, int after, CharSequence charSequence) {
        this.amountWatcher = amountWatcher;
        this.start = start;
        this.count = count;
        this.after = after;
        this.sequence = charSequence;
    }

    @Override
    public final void run() {
        int start = this.start;
        // A null result makes MoneyAmountTextUpdater skip applying, and -1 means no separator was
        // removed.
        amountWatcher.formattedText = null;
        amountWatcher.removedCharPosition = -1;
        // Deleting a single separator also removes the numeral before it
        if (this.count == 1 && this.after == 0 && !NumeralUtils.isNumeral(this.sequence.charAt(start))) {
            // For example, deleting the separator at index 3 sets start and removedCharPosition to
            // 2. If the separator is at index 0, the value becomes -1, which MoneyAmountFormatTask
            // treats as no removal.
            start--;
            amountWatcher.removedCharPosition = start;
        }
        amountWatcher.numeralsBeforeCursor = NumeralUtils.getNumeralsCountBeforePosition(this.sequence, start);
    }
}
