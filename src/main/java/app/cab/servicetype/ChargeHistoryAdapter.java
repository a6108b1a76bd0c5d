/*
 * Shows a list of charge transactions in a RecyclerView, one row per ChargeHistoryInfo. Callers
 * append pages with addItems, can pad the end with placeholder rows from addShimmers, and later
 * drop the last placeholder with clearLastShimmer. onBindViewHolder shows either the shimmer
 * layout or the full row: operator logo, amount, date, reference code and a success or failure
 * status.
 */
package app.cab.servicetype;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;
import app.ui.animation.TextFormatKt;
import app.ui.animation.ViewExtensions;
import app.deeplink.LocaleUtils;

import cab.tallano.passenger.data.models.charge.ChargeHistoryInfo;
import cab.tallano.passenger.data.models.charge.DorraToOperator;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChargeHistoryAdapter extends RecyclerView.Adapter<ChargeHistoryAdapter.ChargeHistoryViewHolder> {
    /**
     * Shared with callers through getItems. Rows whose id is -1 are shimmer placeholders, not real
     * history entries.
     */
    public ArrayList<ChargeHistoryInfo> items;

    /**
     * Looks up the row's views once when the holder is created, so binding does not search the
     * view tree again.
     */
    public static class ChargeHistoryViewHolder extends RecyclerView.ViewHolder {
        public View containerView;
        public AppCompatTextView dateText;
        public ImageView shimmerIcon;
        public View shimmerView;
        public AppCompatTextView transactionIdText;
        public AppCompatTextView amountText;
        public AppCompatTextView errorMessageText;
        public Group errorGroup;
        public AppCompatTextView statusText;
        public AppCompatTextView typeText;
        public View operatorBackground;
        public AppCompatImageView operatorIcon;

        public ChargeHistoryViewHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.containerView);
            shimmerView = itemView.findViewById(R.id.shimmer_view);
            shimmerIcon = itemView.findViewById(R.id.shimmer_iv);
            operatorBackground = itemView.findViewById(R.id.charge_history_operator_bg);
            operatorIcon = itemView.findViewById(R.id.charge_history_operator_icon_iv);
            amountText = itemView.findViewById(R.id.charge_history_amount_tv);
            AppCompatTextView amountUnitText = itemView.findViewById(R.id.charge_history_amount_unit_tv);
            dateText = itemView.findViewById(R.id.charge_history_date_tv);
            typeText = itemView.findViewById(R.id.charge_history_type_tv);
            transactionIdText = itemView.findViewById(R.id.charge_history_transaction_id_tv);
            statusText = itemView.findViewById(R.id.transaction_status);
            errorMessageText = itemView.findViewById(R.id.tv_error_message);
            errorGroup = itemView.findViewById(R.id.error_view_group);
        }
    }

    public ChargeHistoryAdapter(ArrayList<ChargeHistoryInfo> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArrayList<ChargeHistoryInfo> getItems() {
        return items;
    }

    /**
     * Creates the list if it is null, then appends at the end. The inserted range starts at the
     * new size minus the added count: 10 existing rows plus 5 new ones give size 15 and a range
     * starting at 10 with count 5.
     */
    public void addItems(List<ChargeHistoryInfo> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    /**
     * Builds the given number of id -1 rows and appends them through addItems, so placeholders get
     * the same insertion notification as real rows; zero adds nothing.
     */
    public void addShimmers(int numberOfShimmers) {
        ArrayList<ChargeHistoryInfo> temp = new ArrayList<>();
        for (int i = 0; i < numberOfShimmers; i++) {
            ChargeHistoryInfo item = new ChargeHistoryInfo();
            // An id of -1 marks a shimmer placeholder row
            item.setId(-1L);
            temp.add(item);
        }
        addItems(temp);
    }

    /**
     * Also accepts a null list, and refreshes the whole list because the removed range is not
     * tracked.
     */
    public void clearData() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Removes only the final row, and only if it is a placeholder. Expects a non-empty list. After
     * the removal the new size equals the old last index: with 8 rows, index 7 is removed and
     * position 7 is reported.
     */
    public void clearLastShimmer() {
        if (items.get(items.size() - 1).getId() == -1) {
            items.remove(items.size() - 1);
            notifyItemRemoved(items.size());
        }
    }

    /**
     * Returns without binding if the view has no context. Placeholder rows show only the shimmer
     * layout; other rows hide it and fill every field.
     */
    @Override
    public void onBindViewHolder(final ChargeHistoryViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        if (context == null) {
            return;
        }
        ChargeHistoryInfo historyInfo = items.get(position);
        if (historyInfo.getId() == -1) {
            ViewExtensions.visible(holder.shimmerView);
            ViewExtensions.gone(holder.containerView);
            holder.shimmerIcon.setImageResource(R.drawable.ic_package_shimmer);
        } else {
            ViewExtensions.gone(holder.shimmerView);
            ViewExtensions.visible(holder.containerView);
            DorraToOperator operator = historyInfo.getOperator();
            if (operator != null) {
                ViewExtensions.visible(holder.operatorIcon);
                // With no usable URL, any pending Picasso load for this recycled view is cancelled
                // and the image is cleared, so a late load from an earlier row cannot land here.
                if (operator.getActiveUrl() != null && !TextFormatKt.isNullOrEmpty(operator.getActiveUrl())) {
                    Picasso.get().load(operator.getActiveUrl()).into(holder.operatorIcon);
                } else {
                    Picasso.get().cancelRequest(holder.operatorIcon);
                    holder.operatorIcon.setImageDrawable(null);
                }
                holder.operatorBackground.setBackgroundColor(operator.getBackgroundColor());
            } else {
                // Invisible rather than gone keeps the icon's space, so the row layout stays the
                // same with or without an operator.
                ViewExtensions.invisible(holder.operatorIcon);
                holder.operatorBackground.setBackgroundColor(context.getResources().getColor(R.color.ash_gray));
            }
            // Built from the active app locale so the digits and separators follow the current
            // language.
            Locale locale = new Locale(LocaleUtils.getRealCurrentActiveLocaleString());
            String amount = TextFormatKt.formatLong(historyInfo.getAmount(), new Locale(LocaleUtils.getRealCurrentActiveLocaleString()));
            holder.amountText.setText(amount);
            holder.dateText.setText(String.format(context.getString(R.string.fintech_time_value), historyInfo.getPersianPaidDate()));
            // Joins the transaction type and mobile number with the separator in the format
            // string, formatted in the active locale.
            holder.typeText.setText(String.format(locale, "%s، %s", historyInfo.getPersianType(), historyInfo.getMobileNumber()));
            holder.transactionIdText.setText(context.getString(R.string.fintech_referral_id_formatted, historyInfo.getInvoiceCode()));
            String paymentStatus = historyInfo.getDisplayPaymentStatus();
            // When the status is null, the status text is left as it was.
            if (paymentStatus != null) {
                holder.statusText.setText(paymentStatus);
            }
            // The success styling returns early, which skips the error group and error message set
            // below.
            if (historyInfo.isSuccess()) {
                holder.statusText.setBackgroundResource(R.drawable.fintech_shape_button_rounded_green_boarder);
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.charge_price_color));
                ViewExtensions.gone(holder.errorGroup);
                return;
            }
            // Failure styling: red border and text, plus the visible error description.
            holder.statusText.setBackgroundResource(R.drawable.shape_button_rounded_red_boarder);
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.error_red));
            ViewExtensions.visible(holder.errorGroup);
            holder.errorMessageText.setText(historyInfo.getDisplayPaymentStatusDesc());
        }
    }

    /**
     * Inflates without attaching to the parent, since the RecyclerView attaches rows itself.
     */
    @Override
    public ChargeHistoryViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new ChargeHistoryViewHolder(ViewExtensions.inflate(parent.getContext(), R.layout.row_charge_history_item, parent, false));
    }
}
