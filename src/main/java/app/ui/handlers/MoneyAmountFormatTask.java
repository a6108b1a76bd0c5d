/*
 * Reformats the money field and works out the cursor target. It reads removedCharPosition and
 * numeralsBeforeCursor, which MoneyAmountPreChangeTask recorded, and writes formattedText and
 * cursorPosition, which MoneyAmountTextUpdater then applies.
 */
package app.ui.handlers;

import cab.tallano.snappuikit_old.MoneyAmountEditText;
import app.ui.handlers.numeral.NumeralUtils;

public final class MoneyAmountFormatTask implements Runnable {
    public final MoneyAmountEditText.AmountWatcher amountWatcher;
    public final int position;

    public MoneyAmountFormatTask(MoneyAmountEditText.AmountWatcher amountWatcher, int position) {
        this.amountWatcher = amountWatcher;
        this.position = position;
    }

    @Override
    public final void run() {
        int position = this.position;
        if (amountWatcher.this$0.getText() != null) {
            String text = amountWatcher.formattedText = amountWatcher.this$0.getText().toString();
            int removedCharPosition = amountWatcher.removedCharPosition;
            // A recorded separator deletion overwrites that index with a space before parsing. A
            // value of -1, or an index past the end, skips this step.
            if (removedCharPosition >= 0 && removedCharPosition < text.length()) {
                amountWatcher.formattedText = NumeralUtils.replaceCharAt(amountWatcher.formattedText, ' ', amountWatcher.removedCharPosition);
            }
            long amount = amountWatcher.this$0.getAmount(amountWatcher.formattedText);
            // An amount of zero or less clears the field rather than showing a formatted zero.
            if (amount > 0L) {
                amountWatcher.formattedText = amountWatcher.this$0.getFormattedText(amount);
            } else {
                amountWatcher.formattedText = "";
            }
            // The cursor target is the recorded numeral count plus position. For example, 2
            // numerals with position 1 asks for the place of the third numeral in the new text.
            amountWatcher.cursorPosition = NumeralUtils.getCursorPositionForNumeralAt(amountWatcher.formattedText, amountWatcher.numeralsBeforeCursor + position);
        }
    }
}
