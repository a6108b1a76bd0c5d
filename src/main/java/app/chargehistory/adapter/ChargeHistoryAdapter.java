package app.chargehistory.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.bill.history.LoadingState;

import cab.tallano.passenger.data.models.charge.ChargeHistoryInfo;

/**
 * This charge history adapter which does the paging based on {@link androidx.paging.PagedList} with custom UI logic.
 *
 */
public class ChargeHistoryAdapter extends PagedListAdapter<ChargeHistoryInfo, RecyclerView.ViewHolder> {
    /**
     * The view holder identifier.
     */
    private static final int VIEW_TYPE_LOADING = R.layout.item_payment_history_state;

    /**
     * The default number of placeholder show count.
     */
    public static final int DEFAULT_INITIAL_LOADING_PLACEHOLDER_COUNT = 5;

    /**
     * The difference callback for paging.
     */
    public static DiffUtil.ItemCallback<ChargeHistoryInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<ChargeHistoryInfo>() {
        @Override
        public boolean areItemsTheSame(@NonNull ChargeHistoryInfo oldItem, @NonNull ChargeHistoryInfo newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ChargeHistoryInfo oldItem, @NonNull ChargeHistoryInfo newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * The current network state.
     */
    public LoadingState networkState = LoadingState.LOADING;

    /**
     * The retry click listener.
     */
    public StateViewHolder.OnRetryClickListener retryCallback;

    /**
     * The default adapter placeholder items count.
     */
    public int placeholderCount = DEFAULT_INITIAL_LOADING_PLACEHOLDER_COUNT;

    /**
     * The default constructor.
     */
    public ChargeHistoryAdapter(View.OnClickListener listener) {
        super(DIFF_CALLBACK);
    }

    /**
     * The constructor with placeholder count.
     */
    public ChargeHistoryAdapter(View.OnClickListener listener, int placeholderCount) {
        super(DIFF_CALLBACK);

        this.placeholderCount = placeholderCount;
    }

    /**
     * This returns how many extra rows we are showing.
     */
    public final int computeExtraItemCount() {
        // While the first page loads and nothing is loaded, several placeholder rows show; in
        // every other case a single state row shows. For example, LOADING with 0 items gives 5
        // rows, and LOADING with 10 items gives 10 + 1.
        return networkState == LoadingState.LOADING && super.getItemCount() == 0 ? placeholderCount : 1;
    }

    /**
     * Indicator for have a network support row but the current network state is successful (loaded), so we don't show
     * the row.
     */
    public final boolean hasExtraRow() {
        // A null state counts like LOADED: no extra rows are added.
        return networkState != null && networkState != LoadingState.LOADED;
    }

    @Override
    public int getItemCount() {
        // super.getItemCount() is the paged item count. The state rows are added after it.
        return super.getItemCount() + (hasExtraRow() ? computeExtraItemCount() : 0);
    }

    /**
     * This provides View type. the View type would be [VIEW_TYPE_LOADING] when last item is about last row is the
     * [VIEW_TYPE_LOADING]. For the rest, it is the charge history row layout.
     */
    @Override
    public int getItemViewType(int position) {
        // While the paged list is empty, every position is a state row, which covers all
        // placeholders. Otherwise only the last position is, and only when an extra row exists.
        // Note that && binds tighter than ||.
        return hasExtraRow() && position == getItemCount() - 1 || super.getItemCount() == 0
               ? VIEW_TYPE_LOADING
               : ChargeHistoryViewHolder.LAYOUT;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Item animations are turned off, so inserting, removing and changing the state rows takes
        // effect without animation.
        recyclerView.setItemAnimator(null);
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChargeHistoryViewHolder) {
            ((ChargeHistoryViewHolder) holder).bind(getItem(position));
        } else if (holder instanceof StateViewHolder) {
            ((StateViewHolder) holder).bind(networkState, super.getItemCount(), retryCallback);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type other than the history row layout gets a state holder.
        return viewType != ChargeHistoryViewHolder.LAYOUT
               ? StateViewHolder.from(parent)
               : ChargeHistoryViewHolder.from(parent);
    }

    /**
     * This to set the latest network state. Basically if an error happened or loading etc.
     *
     * @param newNetworkState The new network state.
     */
    public void setNetworkState(LoadingState newNetworkState) {
        LoadingState previousState = this.networkState;

        // Both extra-row flags are read around the state change so the notify call matches what
        // getItemCount reports before and after.
        boolean previousExtraRow = hasExtraRow();
        int previousExtraCount = previousExtraRow ? computeExtraItemCount() : 0;

        this.networkState = newNetworkState;

        boolean newExtraRow = hasExtraRow();

        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) {
                // Extra rows always follow the last paged item, so the range starts at the paged
                // count.
                notifyItemRangeRemoved(super.getItemCount(), previousExtraCount);
            } else {
                notifyItemRangeInserted(super.getItemCount(), computeExtraItemCount());
            }
        } else if (newExtraRow && previousState != newNetworkState) {
            // The state rows stay but their content changes, for example from loading to error.
            int newExtraCount = computeExtraItemCount();
            notifyItemRangeChanged(super.getItemCount(), Math.min(previousExtraCount, newExtraCount));
            if (previousExtraCount > newExtraCount) {
                notifyItemRangeRemoved(super.getItemCount() + newExtraCount, previousExtraCount - newExtraCount);
            } else if (newExtraCount > previousExtraCount) {
                notifyItemRangeInserted(super.getItemCount() + previousExtraCount, newExtraCount - previousExtraCount);
            }
        }
    }

    /**
     * This sets the network state retry callback.
     *
     * @param callback The network retry callback.
     */
    public void setRetryClickListener(StateViewHolder.OnRetryClickListener callback) {
        this.retryCallback = callback;
    }
}
