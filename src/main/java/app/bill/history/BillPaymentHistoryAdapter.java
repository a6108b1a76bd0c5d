/*
 * Shows paged bill payment history rows together with extra state rows. The state rows are loading
 * shimmers, a small spinner or a retry button. The item count and view type both depend on
 * networkState. While the network state is LOADING or an error, rows are added after the loaded
 * items. setNetworkState compares the row layout before and after a change and sends the smallest
 * matching insert, remove and change notifications. Tapping a bill row goes to the click listener
 * given at construction. Tapping retry goes to retryListener, which must be set before the error
 * row is tapped.
 */
package app.bill.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.deeplink.LocaleUtils;

import app.ui.animation.TextFormatKt;
import app.ui.animation.ViewExtensions;
import app.ui.animation.ViewResourcesKt;

import cab.snapp.fintech.bill_payment.data.responses.BillInfoResponse;
import cab.tallano.passenger.data.models.bill_payment.BillPaymentHistory;
import cab.tallano.passenger.data.models.bill_payment.PaymentStatus;

import com.squareup.picasso.Picasso;

import java.util.Locale;
import java.util.Objects;

/**
 * Has two view types, keyed by layout resource ids. Bill rows hold loaded items, and state rows
 * cover loading and error display.
 */
public class BillPaymentHistoryAdapter extends PagedListAdapter<BillPaymentHistory, RecyclerView.ViewHolder> {
    public static final int DEFAULT_INITIAL_LOADING_PLACEHOLDER_COUNT = 5;
    /**
     * Items are matched by id; contents also compare payment status and amount, so a changed row
     * is rebound.
     */
    public static DiffUtil.ItemCallback<BillPaymentHistory> DIFF_CALLBACK = new DiffUtil.ItemCallback<BillPaymentHistory>() {
        @Override
        public boolean areContentsTheSame(@NonNull BillPaymentHistory oldItem, @NonNull BillPaymentHistory newItem) {
            // This check also compares the display status text. A row whose status, amount or
            // shown status label changes is rebound, while its identity stays the same.
            return oldItem.getId() == newItem.getId()
                    && Objects.equals(oldItem.getPaymentStatus(), newItem.getPaymentStatus())
                    && Objects.equals(oldItem.getAmount(), newItem.getAmount())
                    && Objects.equals(oldItem.getDisplayPaymentStatus(), newItem.getDisplayPaymentStatus());
        }

        @Override
        public boolean areItemsTheSame(@NonNull BillPaymentHistory oldItem, @NonNull BillPaymentHistory newItem) {
            return oldItem.getId() == newItem.getId();
        }
    };
    public View.OnClickListener clickListener;
    /**
     * The state starts as LOADING. Until a state arrives, an empty list therefore shows
     * placeholderCount shimmer rows.
     */
    public LoadingState networkState = LoadingState.LOADING;
    /**
     * This is the number of state rows shown only while LOADING with no loaded items. In every
     * other footer case a single row is shown.
     */
    public int placeholderCount = 5;
    public RetryListener retryListener;

    public interface RetryListener {
        void onRetryClicked();
    }

    /**
     * The field initializers run after super(view) has set itemView, so each view lookup happens
     * once per holder at creation time.
     */
    public class BillViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView costText = itemView.findViewById(R.id.bill_cost_tv);
        public AppCompatTextView errorText = itemView.findViewById(R.id.bill_payment_error_tv);
        public Group errorGroup = itemView.findViewById(R.id.bill_error_group);
        public ImageView iconImage = itemView.findViewById(R.id.bill_icon_iv);
        public AppCompatTextView paymentIdText = itemView.findViewById(R.id.bill_payment_id_tv);
        public AppCompatTextView paymentTimeText = itemView.findViewById(R.id.bill_payment_time_tv);
        public AppCompatTextView referenceIdText = itemView.findViewById(R.id.bill_reference_id_tv);
        public AppCompatTextView statusButton = itemView.findViewById(R.id.bill_status_button);
        public AppCompatTextView typeText = itemView.findViewById(R.id.bill_type_tv);

        public BillViewHolder(View view) {
            super(view);
            // The adapter's clickListener is read when the holder is created, so replacing the
            // field later only affects holders created afterwards.
            view.setOnClickListener(BillPaymentHistoryAdapter.this.clickListener);
        }

        public final String getString(int res) {
            return itemView.getResources().getString(res);
        }

        public void bind(BillPaymentHistory item) {
            // A null item leaves every view untouched, so a recycled holder keeps whatever the
            // previous bind set.
            if (item != null) {
                BillInfoResponse historyItem = item.getBillInfo();
                // When bill info is missing, the type text, icon and payment id keep their earlier
                // values. Only the status, reference, time and cost are rewritten.
                if (historyItem != null) {
                    typeText.setText(historyItem.getDisplayType());
                    Picasso.get()
                            .load(historyItem.getImageType())
                            .fit()
                            .centerInside()
                            .into(iconImage);
                    paymentIdText.setText(String.format(getString(R.string.payment_id_formatted), historyItem.getPayId()));
                }

                // FAILED rows show the error group with the status description and get a red
                // status button. Every other status gets green styling and hides the error group.
                if (item.getPaymentStatus() == PaymentStatus.FAILED) {
                    errorText.setText(item.getDisplayPaymentStatusDesc());
                    ViewExtensions.visible(errorGroup);
                    statusButton.setTextColor(ViewResourcesKt.getColor(itemView, R.color.error_red));
                    statusButton.setBackgroundResource(R.drawable.shape_button_rounded_red_boarder);
                } else {
                    statusButton.setTextColor(ViewResourcesKt.getColor(itemView, R.color.success_green));
                    statusButton.setBackgroundResource(R.drawable.fintech_shape_button_rounded_green_boarder);
                    ViewExtensions.gone(errorGroup);
                }
                // A null invoice code is formatted as an empty string, so the reference template
                // never receives null.
                referenceIdText.setText(String.format(getString(R.string.fintech_refernce_value), item.getInvoiceCode() != null ? item.getInvoiceCode() : ""));
                statusButton.setText(item.getDisplayPaymentStatus());
                paymentTimeText.setText(String.format(getString(R.string.fintech_time_value), item.getDisplayPaidDate()));
                // The amount is first formatted for the default locale, and then its digits are
                // converted to the current locale's numerals before being placed into the payable
                // template.
                String cost = LocaleUtils.changeNumbersBasedOnCurrentLocale(TextFormatKt.formatDouble(item.getAmount(),
                        Locale.getDefault()));
                costText.setText(String.format(getString(R.string.fintech_payable_amount_value), cost));
            }
        }
    }

    /**
     * Renders footer and placeholder rows. It uses a shimmer when nothing is loaded yet, a spinner
     * while loading more, and an error button that triggers retryListener.
     */
    public class StateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View errorButton;
        public View loadingLayout;
        public View shimmerLayout;

        public StateViewHolder(View itemView) {
            super(itemView);
            shimmerLayout = itemView.findViewById(R.id.shimmer_layout);
            errorButton = itemView.findViewById(R.id.error_button);
            loadingLayout = itemView.findViewById(R.id.loading_layout);
            errorButton.setOnClickListener(this);
        }

        /**
         * The second argument receives the count of loaded items, not the row position (see
         * onBindViewHolder). With a count of 0 the shimmer shows, and with a count above 0 the
         * small loading layout shows.
         */
        public void bind(LoadingState networkState, int position) {
            if (networkState.hasError()) {
                ViewExtensions.gone(shimmerLayout);
                ViewExtensions.gone(loadingLayout);
                ViewExtensions.visible(errorButton);
            } else {
                if (position != 0) {
                    ViewExtensions.visible(loadingLayout);
                    ViewExtensions.gone(shimmerLayout);
                } else {
                    ViewExtensions.gone(loadingLayout);
                    ViewExtensions.visible(shimmerLayout);
                }
                ViewExtensions.gone(errorButton);
            }

            // The height is reset to WRAP_CONTENT on each bind because holders are recycled. Only
            // when the adapter is in an error state with this holder at position 0 (no loaded
            // items) does the retry row fill the parent.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (getAdapterPosition() == 0 && BillPaymentHistoryAdapter.this.networkState.hasError()) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            itemView.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(View v) {
            if (retryListener != null) {
                retryListener.onRetryClicked();
            }
        }
    }

    public BillPaymentHistoryAdapter(View.OnClickListener clickListener) {
        super(DIFF_CALLBACK);
        this.clickListener = clickListener;
    }

    /**
     * Returns placeholderCount only while LOADING with zero loaded items; otherwise it returns 1.
     * For example, LOADING with 0 items gives 5, LOADING with 12 items gives 1, and an error with
     * 0 items gives 1.
     */
    public final int getLoadingItemCount() {
        if (networkState == LoadingState.LOADING && super.getItemCount() == 0) {
            return placeholderCount;
        }
        return 1;
    }

    /**
     * A null state and LOADED add no rows. LOADING and error states add the rows counted by
     * getLoadingItemCount.
     */
    public final boolean shouldShowFooter() {
        return networkState != null && networkState != LoadingState.LOADED;
    }

    @Override
    public int getItemCount() {
        // The total is the loaded items plus the state rows. For example, 12 items while loading
        // gives 13, and 0 items while loading gives 5.
        return super.getItemCount() + (shouldShowFooter() ? getLoadingItemCount() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is a state row when the footer is shown. When no items are loaded, every
        // row is a state row; for example, all 5 placeholder rows get the state layout.
        return (shouldShowFooter() && position == getItemCount() - 1) || super.getItemCount() == 0
                ? R.layout.item_payment_history_state
                : R.layout.item_bill_payment_history;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // With the item animator set to null, the frequent footer inserts and removes made by
        // setNetworkState are applied without animation.
        recyclerView.setItemAnimator(null);
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // State holders receive super.getItemCount(), the number of loaded items, which decides
        // between the shimmer and the spinner.
        if (holder instanceof BillViewHolder) {
            ((BillViewHolder) holder).bind(getItem(position));
        } else if (holder instanceof StateViewHolder) {
            ((StateViewHolder) holder).bind(networkState, super.getItemCount());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the bill layout, including the state layout, produces a
        // StateViewHolder.
        switch (viewType) {
            case R.layout.item_bill_payment_history:
                return new BillViewHolder(ViewExtensions.inflate(parent.getContext(), R.layout.item_bill_payment_history, parent, false));
            default:
                return new StateViewHolder(ViewExtensions.inflate(parent.getContext(), R.layout.item_payment_history_state, parent, false));
        }
    }

    /**
     * Notifies only the rows that changed. Example: 0 items, LOADING (5 rows) to an error (1 row).
     * The footer stays, 4 rows are removed starting at 1, and then row 0 is changed. Example: 12
     * items, LOADED to LOADING gives an insert of 1 row at 12.
     */
    public void setNetworkState(LoadingState newNetworkState) {
        // The previous footer flag and row count are captured before the field is replaced,
        // because both helpers read networkState.
        LoadingState previousState = networkState;
        boolean previousExtraRow = shouldShowFooter();
        int previousCount = getLoadingItemCount();
        networkState = newNetworkState;
        boolean newExtraRow = shouldShowFooter();
        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) {
                // Removal starts right after the loaded items and covers all old state rows. For
                // example, 0 items going to LOADED removes rows 0 to 4.
                notifyItemRangeRemoved(super.getItemCount(), previousCount);
            } else {
                notifyItemRangeInserted(super.getItemCount(), getLoadingItemCount());
            }
        } else if (newExtraRow && previousState != newNetworkState) {
            int newCount = getLoadingItemCount();
            if (previousCount > newCount) {
                notifyItemRangeRemoved(super.getItemCount() + newCount, previousCount - newCount);
            } else if (newCount > previousCount) {
                notifyItemRangeInserted(super.getItemCount() + previousCount, newCount - previousCount);
            }
            // The state rows that remain are rebound so they show the new state, for example
            // switching the spinner for the retry button.
            notifyItemRangeChanged(super.getItemCount(), Math.min(previousCount, newCount));
        }
    }
}
