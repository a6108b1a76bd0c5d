/*
 * Binds one PackagePayment to a purchase history row. It shows the content and hides the shimmer,
 * styles the status by success or failure, and fills the package, amount, mobile, reference and
 * date texts. It also loads the operator icon with Picasso over the operator's background colour.
 * Views are found once in the constructor and the holder is reused for other payments, so each
 * branch sets or clears its views instead of keeping values from the previous payment.
 */
package zaltarex.purchasehistory.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;
import app.ui.animation.TextFormatKt;
import app.ui.animation.ViewExtensions;
import app.ui.animation.ViewResourcesKt;

import cab.tallano.passenger.data.models.charge.PaymentGatewayType;
import cab.tallano.passenger.data.models.charge.DorraToOperator;
import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.snapp.passenger.data.models.internet.PackagePayment;

import com.squareup.picasso.Picasso;

public class PaymentViewHolder extends RecyclerView.ViewHolder {

    public View containerView;
    /**
     * Layout resource id, also used as the view type the adapter returns for payment rows and
     * matches in onCreateViewHolder.
     */
    public static final int LAYOUT = R.layout.row_internet_package_purchase_history_item;

    public AppCompatTextView volumeTextView;
    public AppCompatTextView durationTextView;
    public AppCompatTextView descriptionTextView;
    public AppCompatTextView referenceNumberTextView;
    public AppCompatImageView operatorIconView;
    public AppCompatTextView payableAmountTextView;
    public AppCompatTextView mobileTextView;
    public AppCompatTextView transactionTimeTextView;
    public AppCompatTextView paymentMethodTextView;
    public AppCompatTextView statusTextView;
    public AppCompatTextView errorMessageTextView;
    public Group errorViewGroup;
    /**
     * Loading overlay inside the row, hidden on each bind once a payment is shown.
     */
    public View shimmerView;
    /**
     * Coloured backdrop behind the operator icon, set to the operator's colour, or to grey when
     * there is no operator.
     */
    public View operatorBg;


    /**
     * All view lookups run once here, so bind only sets values on the stored references.
     */
    public PaymentViewHolder(View view) {
        super(view);
        this.containerView = view.findViewById(R.id.containerView);
        this.shimmerView = view.findViewById(R.id.shimmer_view);
        ImageView shimmerImageView = view.findViewById(R.id.shimmer_iv);
        this.operatorBg = view.findViewById(R.id.operator_bg);
        this.volumeTextView = view.findViewById(R.id.tv_volume);
        this.durationTextView = view.findViewById(R.id.tv_duration);
        this.operatorIconView = view.findViewById(R.id.operator_icon_iv);
        this.descriptionTextView = view.findViewById(R.id.package_description);
        this.payableAmountTextView = view.findViewById(R.id.payable_amount);
        this.mobileTextView = view.findViewById(R.id.tv_mobile);
        this.transactionTimeTextView = view.findViewById(R.id.tv_transaction_time);
        this.paymentMethodTextView = view.findViewById(R.id.payment_method_tv);
        this.referenceNumberTextView = view.findViewById(R.id.tv_reference_number);
        this.statusTextView = view.findViewById(R.id.transaction_status);
        this.errorMessageTextView = view.findViewById(R.id.tv_error_message);
        this.errorViewGroup = view.findViewById(R.id.error_view_group);
    }

    public static PaymentViewHolder from(ViewGroup parent) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the view itself.
        return new PaymentViewHolder(ViewExtensions.inflate(parent.getContext(), LAYOUT, parent, false));
    }

    public void bind(PackagePayment payment) {
        // A null payment returns before any view is touched, so the row keeps whatever the last
        // bind left.
        if (payment == null) {
            return;
        }

        containerView.setVisibility(View.VISIBLE);
        shimmerView.setVisibility(View.GONE);
        // Only the AP wallet gateway shows a payment method line; any other gateway hides it,
        // including a line left visible by a recycled row.
        if (payment.getGatewayType() == PaymentGatewayType.AP_WALLET) {
            paymentMethodTextView.setVisibility(View.VISIBLE);
            paymentMethodTextView.setText(itemView.getContext().getString(R.string.fintech_gateway_method, itemView.getContext().getString(R.string.fintech_ap_wallet)));
        } else {
            paymentMethodTextView.setVisibility(View.GONE);
        }

        // The empty-string fallback avoids a null format argument. A non-null invoice code is
        // written again further down with the reference format, replacing this text.
        referenceNumberTextView.setText(itemView.getContext().getString(R.string.fintech_referral_id_formatted, payment.getInvoiceCode() != null ? payment.getInvoiceCode() : ""));
        String displayPaymentStatus = payment.getDisplayPaymentStatus();
        // A null status clears the text from the previous binding.
        if (displayPaymentStatus != null) {
            statusTextView.setText(displayPaymentStatus);
        } else {
            statusTextView.setText("");
        }

        // A successful payment gets the green border and price colour and hides the error group.
        // Any other payment gets red styling and shows the status description in the error group.
        if (payment.isSuccess()) {
            statusTextView.setBackgroundResource(R.drawable.fintech_shape_button_rounded_green_boarder);
            statusTextView.setTextColor(ViewResourcesKt.getColor(itemView, R.color.charge_price_color));
            errorViewGroup.setVisibility(View.GONE);
        } else {
            statusTextView.setBackgroundResource(R.drawable.shape_button_rounded_red_boarder);
            statusTextView.setTextColor(ViewResourcesKt.getColor(itemView, R.color.error_red));
            errorViewGroup.setVisibility(View.VISIBLE);
            errorMessageTextView.setText(payment.getDisplayPaymentStatusDesc());
        }

        // Volume, duration and description come from the nested package object rather than from
        // the payment itself.
        ZaltaRex zaltaRex = payment.getZaltaRex();

        volumeTextView.setText(zaltaRex.getComputedVolume());
        durationTextView.setText(zaltaRex.getDisplayDuration());
        descriptionTextView.setText(zaltaRex.getPackageDescription());

        String displayPrice = payment.getFormattedAmount();
        // Like the fields below, the amount is formatted only when non-null. Otherwise the
        // previous text is cleared.
        if (displayPrice != null) {
            String format = itemView.getContext().getString(R.string.fintech_payable_amount_value);
            payableAmountTextView.setText(String.format(format, displayPrice));
        } else {
            payableAmountTextView.setText("");
        }

        String mobileNumber = payment.getMobileNumber();
        if (mobileNumber != null) {
            String format = itemView.getContext().getString(R.string.fintech_mobile_value);
            mobileTextView.setText(String.format(format, mobileNumber));
        } else {
            mobileTextView.setText("");
        }

        // Unlike the other texts, a null code leaves the fallback text set above in place.
        String referenceNumber = payment.getInvoiceCode();
        if (referenceNumber != null) {
            String format = itemView.getContext().getString(R.string.fintech_refernce_value);
            referenceNumberTextView.setText(String.format(format, referenceNumber));
        }

        String invoiceDate = payment.getDisplayPaidDate();
        if (invoiceDate != null) {
            String format = itemView.getContext().getString(R.string.fintech_time_value);
            transactionTimeTextView.setText(String.format(format, invoiceDate));
        } else {
            transactionTimeTextView.setText("");
        }

        DorraToOperator operator = payment.getOperator();
        if (operator != null) {
            // a recycled holder may have hidden the icon for a payment without operator
            operatorIconView.setVisibility(View.VISIBLE);
            String activeOperatorImageUrl = operator.getActiveUrl();
            if (activeOperatorImageUrl != null) {
                // Only non-empty URLs are loaded. Otherwise the icon is cleared below.
                if (!TextFormatKt.isNullOrEmpty(activeOperatorImageUrl)) {
                    Picasso.get().load(activeOperatorImageUrl)
                            .into(operatorIconView);
                }
            }
            // Covers both null and empty URLs. Cancelling any pending Picasso request for this
            // view stops an earlier row's image from arriving later, and then the image is
            // cleared.
            if (activeOperatorImageUrl == null || TextFormatKt.isNullOrEmpty(activeOperatorImageUrl)) {
                Picasso.get().cancelRequest(operatorIconView);
                operatorIconView.setImageDrawable(null);
            }

            // The colour comes from the operator as an int and is applied whether or not an icon
            // loads.
            operatorBg.setBackgroundColor(operator.getBackgroundColor());
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row's layout does not
            // shift.
            operatorIconView.setVisibility(View.INVISIBLE);
            operatorBg.setBackgroundColor(ViewResourcesKt.getColor(itemView, R.color.ash_gray));
        }

        // Sets the payment method line a second time with the same rule as above, so its final
        // visibility follows the gateway type.
        if (payment.getGatewayType() == PaymentGatewayType.AP_WALLET) {
            paymentMethodTextView.setVisibility(View.VISIBLE);
            paymentMethodTextView.setText(itemView.getContext().getString(R.string.fintech_gateway_method, itemView.getContext().getString(R.string.fintech_ap_wallet)));
        } else {
            paymentMethodTextView.setVisibility(View.GONE);
        }
    }
}
