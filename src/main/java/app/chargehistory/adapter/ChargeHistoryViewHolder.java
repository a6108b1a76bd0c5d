package app.chargehistory.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.deeplink.LocaleUtils;
import app.ui.animation.ImageLoaderKt;
import app.ui.animation.TextFormatKt;
import app.ui.animation.ViewExtensions;
import app.ui.animation.ViewResourcesKt;

import cab.tallano.passenger.data.models.charge.ChargeHistoryInfo;
import cab.tallano.passenger.data.models.charge.PaymentGatewayType;
import cab.tallano.passenger.data.models.charge.DorraToOperator;

import com.squareup.picasso.Picasso;

import java.util.Locale;

/**
 * This view holder which does the payment-history row UI logics.
 */
public class ChargeHistoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * The layout for adapter query.
     */
    public static final int LAYOUT = R.layout.row_charge_history_item;

    public View containerView;

    public View shimmerView;

    /**
     * The operator background view.
     */
    public View operatorBackground;
    /**
     * The operator icon imageview.
     */
    public AppCompatImageView operatorIcon;

    /**
     * The operator rate amount textview.
     */
    public AppCompatTextView amountText;

    /**
     * The payment-history paid date textview.
     */
    public AppCompatTextView dateText;

    /**
     * The payment-history paid payment method title textview.
     */
    public AppCompatTextView paymentMethodText;

    /**
     * The payment-history paid type with mobile number textview.
     */
    public AppCompatTextView typeText;

    /**
     * The payment-history paid tracking Id textview
     */
    public AppCompatTextView transactionIdText;
    /**
     * the invoice status
     */
    public AppCompatTextView statusText;

    /**
     * the error message textView
     */
    public AppCompatTextView errorMessageText;
    /**
     * The group of views related to information about failed charge.
     */
    public Group errorGroup;

    /**
     * The default constructor for binding views.
     *
     * @param itemView The inflated view.
     */
    public ChargeHistoryViewHolder(View itemView) {
        super(itemView);

        containerView = itemView.findViewById(R.id.containerView);
        shimmerView = itemView.findViewById(R.id.shimmer_view);

        ImageView shimmerIv = itemView.findViewById(R.id.shimmer_iv);

        operatorBackground = itemView.findViewById(R.id.charge_history_operator_bg);
        operatorIcon = itemView.findViewById(R.id.charge_history_operator_icon_iv);

        amountText = itemView.findViewById(R.id.charge_history_amount_tv);

        AppCompatTextView toman = itemView.findViewById(R.id.charge_history_amount_unit_tv);

        dateText = itemView.findViewById(R.id.charge_history_date_tv);

        paymentMethodText = itemView.findViewById(R.id.charge_history_payment_method_tv);

        typeText = itemView.findViewById(R.id.charge_history_type_tv);

        transactionIdText = itemView.findViewById(R.id.charge_history_transaction_id_tv);

        statusText = itemView.findViewById(R.id.transaction_status);

        errorMessageText = itemView.findViewById(R.id.tv_error_message);
        errorGroup = itemView.findViewById(R.id.error_view_group);
    }

    /**
     * Returns the constructed holder view.
     *
     * @param parent The parent view group.
     * @return The view holder.
     */
    public static ChargeHistoryViewHolder from(ViewGroup parent) {
        return new ChargeHistoryViewHolder(
                ViewExtensions.inflate(parent.getContext(), LAYOUT, parent, false));
    }

    /**
     * This binds the payment-history information into holder.
     *
     * @param paymentItem The payment-history instance.
     */
    public void bind(ChargeHistoryInfo paymentItem) {
        // A null item, such as a paging placeholder, leaves the row as it was, so a recycled
        // holder keeps its previous content.
        if (paymentItem == null) {
            return;
        }

        // The layout holds both the real row and a shimmer. Every bind with an item shows the row
        // and hides the shimmer.
        ViewExtensions.visible(containerView);
        ViewExtensions.gone(shimmerView);

        DorraToOperator operator = paymentItem.getOperator();

        if (operator != null) {
            ViewExtensions.visible(operatorIcon);
            String operatorIconUrl = operator.getActiveUrl();

            // A null or empty URL loads nothing and clears the image it showed before.
            if (operatorIconUrl != null && !TextFormatKt.isNullOrEmpty(operatorIconUrl)) {
                ImageLoaderKt.loadImageUrl(operatorIcon, operatorIconUrl, false);
            } else {
                Picasso.get().cancelRequest(operatorIcon);
                operatorIcon.setImageDrawable(null);
            }

            // The operator supplies its own background color; without an operator a fixed gray is
            // used.
            operatorBackground.setBackgroundColor(operator.getBackgroundColor());
        } else {
            // The icon is made invisible rather than gone, so the row keeps the icon's space in
            // the layout.
            ViewExtensions.invisible(operatorIcon);

            operatorBackground.setBackgroundColor(ViewResourcesKt.getColor(itemView, R.color.ash_gray));
        }

        // The amount is formatted for the locale that is currently active.
        Locale currentLocale = new Locale(LocaleUtils.getRealCurrentActiveLocaleString());
        String numericPrice = TextFormatKt.formatLong(paymentItem.getAmount(),
                new Locale(LocaleUtils.getRealCurrentActiveLocaleString()));

        amountText.setText(numericPrice);

        // Payment-history paid payment method.
        if (paymentItem.getGatewayType() == PaymentGatewayType.AP_WALLET) {
            ViewExtensions.visible(paymentMethodText);

            // The wallet title is nested inside the gateway format string.
            paymentMethodText.setText(itemView.getContext()
                                              .getString(R.string.fintech_gateway_method, itemView.getContext()
                                                      .getString(R.string.fintech_ap_wallet)));
        } else {
            // Other gateway types show no payment method line.
            ViewExtensions.gone(paymentMethodText);
        }

        // Payment-history paid date.
        dateText.setText(String.format(ViewResourcesKt.getString(itemView, R.string.fintech_time_value, ""),
                paymentItem.getPersianPaidDate()));

        // Payment-history paid provider and mobile number.
        typeText.setText(String.format(currentLocale, "%s\u060c %s", paymentItem.getPersianType(), paymentItem.getMobileNumber()));

        // Payment-history paid tracking id.
        transactionIdText.setText(itemView.getContext()
                                          .getString(R.string.fintech_referral_id_formatted,
                                                  paymentItem.getInvoiceCode() != null ? paymentItem.getInvoiceCode() : ""));

        String statusTxt = paymentItem.getDisplayPaymentStatus();

        // A null status clears the text from an earlier bind of this holder.
        if (statusTxt != null) {
            statusText.setText(statusTxt);
        } else {
            statusText.setText("");
        }

        // Every status that is not success uses the red style and shows the error group with the
        // status description.
        if (paymentItem.isSuccess()) {
            statusText.setBackgroundResource(R.drawable.fintech_shape_button_rounded_green_boarder);
            statusText.setTextColor(ViewResourcesKt.getColor(itemView, R.color.charge_price_color));
            // The error group is hidden on success so a recycled failed row does not keep its
            // error message.
            ViewExtensions.gone(errorGroup);
        } else {
            statusText.setBackgroundResource(R.drawable.shape_button_rounded_red_boarder);
            statusText.setTextColor(ViewResourcesKt.getColor(itemView, R.color.error_red));
            ViewExtensions.visible(errorGroup);
            errorMessageText.setText(paymentItem.getDisplayPaymentStatusDesc());
        }
    }
}
