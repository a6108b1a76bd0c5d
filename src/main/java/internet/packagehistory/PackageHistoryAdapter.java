/*
 * Adapter that shows a list of package payments in a RecyclerView. Rows are either loading
 * placeholders, which are payments with id -1 drawn as a shimmer image, or real payments whose
 * fields fill the row's text and icon views. addShimmers builds placeholders and appends them
 * through addItems, clearLastShimmer drops one trailing placeholder, and clearData empties the
 * list. The click listener given to the constructor is attached to each row's container when its
 * view holder is created.
 */
package internet.packagehistory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.ui.animation.TextFormatKt;
import app.ui.animation.ViewExtensions;
import app.util.CommonUtils;

import cab.tallano.passenger.data.models.charge.PaymentGatewayType;
import cab.tallano.passenger.data.models.charge.DorraToOperator;
import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.snapp.passenger.data.models.internet.PackagePayment;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PackageHistoryAdapter extends RecyclerView.Adapter<PackageHistoryAdapter.PackageHistoryViewHolder> {
    /**
     * Used in bind to resolve colors and format strings, so it must be set before any row is
     * bound.
     */
    public Context context;
    /**
     * Read by each view holder's constructor, so replacing it later only affects holders created
     * after the change.
     */
    public View.OnClickListener clickListener;

    /**
     * Backing list for every position the adapter reports; the null checks elsewhere allow it to
     * be reset to null.
     */
    public List<PackagePayment> payments = new ArrayList<>();

    /**
     * Inner, not static, so it can read the adapter's context and clickListener fields.
     */
    public class PackageHistoryViewHolder extends RecyclerView.ViewHolder {
        public View containerView;

        public ImageView operatorIcon;

        public View operatorBg;

        public ImageView shimmerIv;
        public View shimmerView;

        public TextView transactionStatusText;
        public TextView volumeText;
        public TextView packageDescriptionText;
        public TextView durationText;
        public TextView payableAmountText;
        public TextView mobileText;
        public TextView transactionTimeText;
        public TextView referenceNumberText;
        public TextView errorMessageText;
        public View errorViewGroup;
        public AppCompatTextView paymentMethodText;

        public PackageHistoryViewHolder(View itemView) {
            super(itemView);
            // Each lookup needs a matching id in row_internet_package_history; a missing id leaves
            // the field null.
            containerView = itemView.findViewById(R.id.containerView);
            shimmerView = itemView.findViewById(R.id.shimmer_view);
            shimmerIv = itemView.findViewById(R.id.shimmer_iv);

            volumeText = itemView.findViewById(R.id.tv_volume);
            packageDescriptionText = itemView.findViewById(R.id.tv_package_description);
            durationText = itemView.findViewById(R.id.tv_duration);
            mobileText = itemView.findViewById(R.id.tv_mobile);
            operatorIcon = itemView.findViewById(R.id.operator_icon_iv);
            operatorBg = itemView.findViewById(R.id.operator_bg);
            transactionStatusText = itemView.findViewById(R.id.transaction_status);
            payableAmountText = itemView.findViewById(R.id.tv_payable_amount);
            referenceNumberText = itemView.findViewById(R.id.tv_reference_number);
            transactionTimeText = itemView.findViewById(R.id.tv_transaction_time);
            errorMessageText = itemView.findViewById(R.id.tv_error_message);
            errorViewGroup = itemView.findViewById(R.id.error_view_group);
            paymentMethodText = itemView.findViewById(R.id.payment_method_tv);

            // Clicks go to the container only, so taps on a placeholder row reach no listener
            // while the container is hidden.
            containerView.setOnClickListener(clickListener);
        }

        public void bind(PackagePayment payment) {
            // An id of -1 marks a placeholder: the shimmer view is shown and the real content is
            // hidden.
            if (payment.getId() == -1) {
                shimmerView.setVisibility(View.VISIBLE);
                containerView.setVisibility(View.GONE);

                shimmerIv.setImageResource(R.drawable.ic_package_shimmer);
            } else {
                shimmerView.setVisibility(View.GONE);
                containerView.setVisibility(View.VISIBLE);

                ZaltaRex zaltaRex = payment.getZaltaRex();

                // Each text field is set only when its value is non-null, so a null value leaves
                // whatever text the view last held.
                if (zaltaRex.getComputedVolume() != null) {
                    volumeText.setText(zaltaRex.getComputedVolume());
                }
                String duration = zaltaRex.getDisplayDuration();
                if (duration != null) {
                    durationText.setText(duration);
                }
                String transactionStatus = payment.getDisplayPaymentStatus();
                if (transactionStatus != null) {
                    transactionStatusText.setText(transactionStatus);
                }

                // Success gets green styling and hides the error area; any other status gets red
                // styling and shows the status description as the error message.
                if (payment.isSuccess()) {
                    transactionStatusText.setBackgroundResource(R.drawable.fintech_shape_button_rounded_green_boarder);
                    transactionStatusText.setTextColor(ContextCompat.getColor(context, R.color.charge_price_color));
                    errorViewGroup.setVisibility(View.GONE);
                } else {
                    transactionStatusText.setBackgroundResource(R.drawable.shape_button_rounded_red_boarder);
                    transactionStatusText.setTextColor(ContextCompat.getColor(context, R.color.error_red));
                    errorViewGroup.setVisibility(View.VISIBLE);
                    String errorMessage = payment.getDisplayPaymentStatusDesc();
                    errorMessageText.setText(errorMessage);
                }
                String packageDescription = zaltaRex.getPackageDescription();
                if (packageDescription != null) {
                    this.packageDescriptionText.setText(packageDescription);
                }

                String amount = payment.getFormattedAmount();
                if (amount != null) {
                    // Each localized template takes the raw value as its single argument, e.g. an
                    // amount string placed into the payable amount label.
                    payableAmountText.setText(String.format(context.getString(R.string.fintech_payable_amount_value), amount));
                }

                String mobileNumber = payment.getMobileNumber();
                if (mobileNumber != null) {
                    mobileText.setText(String.format(context.getString(R.string.fintech_mobile_value), mobileNumber));
                }
                String referenceNumber = payment.getInvoiceCode();
                if (referenceNumber != null) {
                    referenceNumberText.setText(String.format(context.getString(R.string.fintech_refernce_value), referenceNumber));
                }

                String time = payment.getDisplayPaidDate();
                if (time != null) {
                    transactionTimeText.setText(String.format(context.getString(R.string.fintech_time_value), time));
                }

                // With an operator, the icon is shown and loaded only for a non-empty URL, and the
                // background uses the operator's color; without one, the icon is hidden but keeps
                // its space, and the background turns gray.
                DorraToOperator operator = payment.getOperator();
                if (operator != null) {
                    operatorIcon.setVisibility(View.VISIBLE);
                    String url = operator.getActiveUrl();
                    if (url != null && !TextFormatKt.isNullOrEmpty(url)) {
                        // Picasso loads the image asynchronously into the icon view.
                        Picasso.get().load(url).into(operatorIcon);
                    }
                    operatorBg.setBackgroundColor(operator.getBackgroundColor());
                } else {
                    operatorIcon.setVisibility(View.INVISIBLE);
                    operatorBg.setBackgroundColor(context.getResources().getColor(R.color.ash_gray));
                }

                // The payment method label appears only for the AP_WALLET gateway, and its text is
                // built from two string resources.
                if (payment.getGatewayType() == PaymentGatewayType.AP_WALLET) {
                    paymentMethodText.setVisibility(View.VISIBLE);
                    paymentMethodText.setText(itemView.getContext().getString(R.string.fintech_gateway_method, itemView.getContext().getString(R.string.fintech_ap_wallet)));
                } else {
                    paymentMethodText.setVisibility(View.GONE);
                }
            }
        }
    }

    public PackageHistoryAdapter(Context context2, View.OnClickListener listener) {
        context = context2;
        clickListener = listener;
    }

    /**
     * Appends rows and reports only the new range as inserted, so existing rows are not rebound.
     */
    public void addItems(List<PackagePayment> payments2) {
        // Recreates the list if it was nulled, so the append below has a target.
        if (payments == null) {
            payments = new ArrayList<>();
        }
        payments.addAll(payments2);
        // The start index is the size before the append: with 5 rows and 20 new ones, size becomes
        // 25 and the call is notifyItemRangeInserted(5, 20).
        notifyItemRangeInserted(payments.size() - payments2.size(), payments2.size());
    }

    // Placeholder rows are marked by an id of -1
    public void addShimmers(int shimmerNum) {
        // A count of zero or less adds nothing and reports an empty insert.
        List<PackagePayment> shimmers = new ArrayList<>();
        for (int i = 0; i < shimmerNum; i++) {
            PackagePayment shimmerPayment = new PackagePayment();
            shimmerPayment.setId(-1L);
            shimmers.add(shimmerPayment);
        }
        addItems(shimmers);
    }

    /**
     * Clears the list without replacing it and redraws everything, since the removed range is not
     * tracked.
     */
    public void clearData() {
        if (payments != null) {
            payments.clear();
        }
        notifyDataSetChanged();
    }

    public void clearLastShimmer() {
        // Removes the last row only if it is a placeholder; with 25 rows ending in one, index 24
        // is removed and notifyItemRemoved(24) matches the new size.
        if (((PackagePayment) CommonUtils.getFromEnd(payments, -1)).getId() == -1) {
            payments.remove(payments.size() - 1);
            notifyItemRemoved(payments.size());
        }
    }

    @Override
    public PackageHistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed for layout parameters with attachToRoot false, because RecyclerView
        // attaches the row itself.
        return new PackageHistoryViewHolder(ViewExtensions.inflate(viewGroup.getContext(), R.layout.row_internet_package_history, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PackageHistoryViewHolder packageHistoryViewHolder, int i) {
        // Position i indexes straight into payments, so the list and the reported count must stay
        // in step.
        packageHistoryViewHolder.bind(payments.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty, not as an error.
        if (payments != null) {
            return payments.size();
        }
        return 0;
    }
}
