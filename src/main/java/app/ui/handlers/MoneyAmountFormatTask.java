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
        MoneyAmountEditText.AmountWatcher watcher = this.amountWatcher;
        int position = this.position;
        if (watcher.this$0.getText() != null) {
            // formattedText starts as the raw field text and is then replaced step by step.
            String text = watcher.formattedText = watcher.this$0.getText().toString();
            int removedCharPosition = watcher.removedCharPosition;
            if (removedCharPosition >= 0 && removedCharPosition < text.length()) {
                // Replaces the numeral paired with a deleted separator by a space, so that digit
                // goes too.
                watcher.formattedText = NumeralUtils.replaceCharAt(watcher.formattedText, ' ', watcher.removedCharPosition);
            }
            long amount = watcher.this$0.getAmount(watcher.formattedText);
            // A zero or negative amount leaves the field empty instead of showing a formatted
            // zero.
            if (amount > 0L) {
                watcher.formattedText = watcher.this$0.getFormattedText(amount);
            } else {
                watcher.formattedText = "";
            }
            // The cursor lands after the same numeral count as before plus position, so added or
            // removed separators do not shift it.
            watcher.cursorPosition = NumeralUtils.getCursorPositionForNumeralAt(watcher.formattedText, watcher.numeralsBeforeCursor + position);
        }
    }
}
