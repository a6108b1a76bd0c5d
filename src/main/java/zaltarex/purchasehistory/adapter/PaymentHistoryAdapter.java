/*
 * Paging adapter for payment rows that appends state rows after the loaded items. While loading
 * with nothing loaded it shows a block of shimmer placeholder rows. In any other state except
 * LOADED it shows a single footer row, and once LOADED it shows no extra row. Because getItemCount
 * and getItemViewType depend on networkState, setNetworkState compares row counts before and after
 * each change and sends matching insert, remove and change notifications. Items are diffed by id,
 * then by status, amount and display status.
 */
package zaltarex.purchasehistory.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;
import app.bill.history.LoadingState;

import cab.snapp.passenger.data.models.internet.PackagePayment;

import java.util.Objects;

/**
 * The internet package payment history adapter.
 */
public class PaymentHistoryAdapter extends PagedListAdapter<PackagePayment, RecyclerView.ViewHolder> {


    /**
     * Number of state rows shown while the first page is loading and the list is still empty.
     */
    public static final int DEFAULT_INITIAL_LOADING_PLACEHOLDER_COUNT = 5;
    /**
     * The Load State.
     */
    public LoadingState networkState = LoadingState.LOADING;

    public int placeholderCount = DEFAULT_INITIAL_LOADING_PLACEHOLDER_COUNT;

    public PaymentStateViewHolder.RetryListener retryListener;

    /**
     * The constant DIFF_CALLBACK.
     */
    public static DiffUtil.ItemCallback<PackagePayment> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<PackagePayment>() {
                @Override
                public boolean areItemsTheSame(
                        PackagePayment oldItem, PackagePayment newItem) {
                    return oldItem.getId() == newItem.getId();
                }

                @Override
                public boolean areContentsTheSame(
                        PackagePayment oldItem, PackagePayment newItem) {
                    return oldItem.getId() == newItem.getId()
                            && Objects.equals(oldItem.getPaymentStatus(), newItem.getPaymentStatus())
                            && oldItem.getAmount() == newItem.getAmount()
                            && Objects.equals(oldItem.getDisplayPaymentStatus(), newItem.getDisplayPaymentStatus());
                }
            };

    /**
     * Instantiates a new payment history adapter.
     *
     * @param listener the on click listener
     */
    public PaymentHistoryAdapter(View.OnClickListener listener) {
        super(DIFF_CALLBACK);
    }

    public PaymentHistoryAdapter(View.OnClickListener listener, int placeholderCount) {
        super(DIFF_CALLBACK);
        this.placeholderCount = placeholderCount;
    }

    public final int getPlaceholderCount() {
        // For example, LOADING with 0 items gives 5 rows, while LOADING with 12 items, or an error
        // with 0 items, gives 1.
        if (networkState == LoadingState.LOADING && super.getItemCount() == 0) {
            return placeholderCount;
        }
        return 1;
    }

    public final boolean isFooterVisible() {
        // A null state shows no footer, the same as LOADED.
        return networkState != null && networkState != LoadingState.LOADED;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (isFooterVisible() ? getPlaceholderCount() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With no loaded items, every position is a state row, which covers the whole placeholder
        // block. With items loaded, only the last position is a state row.
        if ((isFooterVisible() && position == getItemCount() - 1) ||
                super.getItemCount() == 0) {
            return PaymentStateViewHolder.LAYOUT;
        }
        return PaymentViewHolder.LAYOUT;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Item animations are turned off, so the range notifications from setNetworkState apply
        // without animating.
        recyclerView.setItemAnimator(null);
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case PaymentViewHolder.LAYOUT:
                return PaymentViewHolder.from(parent);
            default:
                return PaymentStateViewHolder.from(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PaymentViewHolder) {
            final PaymentViewHolder viewHolder = (PaymentViewHolder) holder;
            // Through PagedListAdapter, getItem also lets the PagedList load pages around this
            // position.
            final PackagePayment payment = getItem(position);
            viewHolder.bind(payment);
        } else if (holder instanceof PaymentStateViewHolder) {
            final PaymentStateViewHolder viewHolder = (PaymentStateViewHolder) holder;
            // super.getItemCount gives the loaded item count, which the holder uses to choose the
            // shimmer for the first load or the loading layout for later pages.
            viewHolder.bind(networkState, super.getItemCount(), retryListener);
        }
    }

    /**
     * Sets network state.
     *
     * @param newNetworkState the new network state
     */
    public void setNetworkState(LoadingState newNetworkState) {
        // Both counts are read before the state changes, because isFooterVisible and
        // getPlaceholderCount depend on it. For example, 0 items going from LOADING to LOADED
        // removes 5 rows at position 0, and 20 items going from LOADED to LOADING inserts 1 row at
        // position 20.
        LoadingState previousState = this.networkState;
        boolean previousExtraRow = isFooterVisible();
        int previousCount = getPlaceholderCount();
        this.networkState = newNetworkState;
        boolean newExtraRow = isFooterVisible();
        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) {
                notifyItemRangeRemoved(super.getItemCount(), previousCount);
            } else {
                notifyItemRangeInserted(super.getItemCount(), getPlaceholderCount());
            }
        } else if (newExtraRow && previousState != newNetworkState) {
            // The footer stays visible but the state changed, for example from LOADING to an
            // error, so the footer rows are rebound; placeholder rows beyond the new count go.
            int newCount = getPlaceholderCount();
            // For example, 0 items going from LOADING to an error gives previousCount 5 and
            // newCount 1, so rows 1 to 4 are removed and row 0 is rebound.
            if (previousCount > newCount) {
                notifyItemRangeRemoved(super.getItemCount() + newCount, previousCount - newCount);
            } else if (newCount > previousCount) {
                notifyItemRangeInserted(super.getItemCount() + previousCount, newCount - previousCount);
            }
            notifyItemRangeChanged(super.getItemCount(), Math.min(previousCount, newCount));
        }
    }

    public void setRetryClickListener(PaymentStateViewHolder.RetryListener listener) {
        retryListener = listener;
    }

}
