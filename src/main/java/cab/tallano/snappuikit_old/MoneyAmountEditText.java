package cab.tallano.snappuikit_old;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.animation.LocaleTextKt;
import app.ui.animation.TextFormatKt;
import app.ui.handlers.MoneyAmountFormatTask;
import app.ui.handlers.MoneyAmountPreChangeTask;
import app.ui.handlers.MoneyAmountTextUpdater;

/**
 * Text field for a money amount: digits are grouped by thousands as they are typed, the cursor
 * stays after the same digit, and the listener hears every new amount.
 */
public class MoneyAmountEditText extends AppCompatEditText {
    /** Longer amounts would not fit in a long. */
    private static final int MAX_DIGITS = 18;

    public OnMoneyAmountChangedListener moneyAmountChangedListener;

    public interface OnMoneyAmountChangedListener {
        void onMoneyAmountChanged(long amount);
    }

    public MoneyAmountEditText(Context context) {
        super(context);
        init();
    }

    public MoneyAmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoneyAmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new AmountWatcher(this));
    }

    public void setMoneyAmountChangedListener(OnMoneyAmountChangedListener listener) {
        moneyAmountChangedListener = listener;
    }

    public long getAmount() {
        return getAmount(getText() == null ? "" : getText().toString());
    }

    /** The digits of the text as a number; 0 when there are none. */
    public long getAmount(String text) {
        StringBuilder digits = new StringBuilder();
        String latin = LocaleTextKt.convertToEnglishNumber(text);
        for (int i = 0; i < latin.length() && digits.length() < MAX_DIGITS; i++) {
            char c = latin.charAt(i);
            if (c >= '0' && c <= '9') digits.append(c);
        }
        return digits.length() == 0 ? 0L : Long.parseLong(digits.toString());
    }

    public String getFormattedText(long amount) {
        return TextFormatKt.formatLong(amount);
    }

    /**
     * Reformats the text after each edit through the handler tasks; the edit made by the
     * reformatting itself is not watched.
     */
    public static class AmountWatcher implements TextWatcher {
        public final MoneyAmountEditText this$0;
        public String formattedText;
        public int removedCharPosition = -1;
        public int numeralsBeforeCursor;
        public int cursorPosition = -1;
        private boolean formatting;

        public AmountWatcher(MoneyAmountEditText editText) {
            this$0 = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (!formatting) new MoneyAmountPreChangeTask(this, start, count, after, s).run();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!formatting) new MoneyAmountFormatTask(this, count).run();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (formatting) return;
            formatting = true;
            try {
                new MoneyAmountTextUpdater(this, editable).run();
            } finally {
                formatting = false;
            }
        }
    }
}
