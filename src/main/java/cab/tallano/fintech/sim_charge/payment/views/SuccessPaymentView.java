/*
 * Payment success receipt: it inflates its layout, binds the child views by id, and fills them
 * through setters. The setters cover the title, the message, the transaction time, amount and
 * reference id, and an optional loyalty line, plus the action button's click listener.
 */
package cab.tallano.fintech.sim_charge.payment.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.galdeto.passenger.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import app.ui.animation.TextFormatKt;
import app.ui.animation.ViewExtensions;
import app.ui.animation.ViewResourcesKt;
import app.deeplink.LocaleUtils;

import java.util.Locale;

public class SuccessPaymentView extends ConstraintLayout {
    @BindView(R.id.action_btn) public MaterialButton actionButton;
    @BindView(R.id.title_tv) public TextView titleTextView;
    @BindView(R.id.message_tv) public TextView messageTextView;
    @BindView(R.id.time_value_tv) public TextView transactionTimeTextView;
    @BindView(R.id.amount_value_tv) public TextView transactionAmountTextView;
    @BindView(R.id.reference_id_value_tv) public TextView transactionReferenceIdTextView;
    @BindView(R.id.loyalty_earning_tv) public AppCompatTextView loyaltyEarningTextView;

    public SuccessPaymentView(Context context) {
        super(context);
        init(context);
    }

    public SuccessPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SuccessPaymentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SuccessPaymentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public final void init(Context context) {
        inflate(context, R.layout.view_fintech_success_payment_receipt, this);
        // Binding runs once here, so every setter below can use the fields right after
        // construction.
        ButterKnife.bind(this, this);

        // A clickable view consumes touches, so taps on empty parts of the receipt are not passed
        // to views behind it.
        setClickable(true);
        setFocusable(true);
        setBackgroundColor(ViewResourcesKt.getColor(this, R.color.pale_grey));
    }

    /**
     * Only a non-null builder makes the loyalty line visible. Null leaves the line as it was, so
     * passing null does not hide a line already shown.
     */
    public void setLoyaltySpannableStringBuilder(SpannableStringBuilder spannableStringBuilder) {
        if (spannableStringBuilder != null) {
            ViewExtensions.visible(loyaltyEarningTextView);
            // BufferType.SPANNABLE keeps the builder's spans in the displayed text.
            loyaltyEarningTextView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        }
    }

    /*-------------------------------- Setter(s) --------------------------------*/
    public void setMessageSpannableStringBuilder(SpannableStringBuilder spannableStringBuilder) {
        messageTextView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    public void setMessageText(String message) {
        messageTextView.setText(message);
    }

    /**
     * Replaces any listener set earlier on the button.
     */
    public void setOnActionButtonClickListener(OnClickListener clickListener) {
        actionButton.setOnClickListener(clickListener);
    }

    public void setTitleText(String title) {
        titleTextView.setText(title);
    }

    public void setTransactionData(String transactionTime, long transactionAmount, String transactionReferenceId) {
        transactionTimeTextView.setText(transactionTime);
        // The amount is formatted with a Locale whose language is the active locale string. It
        // then goes into the placeholder string, with an empty string as the second argument.
        final String amount = TextFormatKt.formatLong(transactionAmount, new Locale(LocaleUtils.getRealCurrentActiveLocaleString()));
        final String formattedAmount = ViewResourcesKt.getString(this, R.string.fintech_success_receipt_amount_value_placeholder, amount, "");
        transactionAmountTextView.setText(formattedAmount);
        transactionReferenceIdTextView.setText(transactionReferenceId);
    }
}
