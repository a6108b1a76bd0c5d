package app.chargehistory.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.bill.history.LoadingState;
import app.ui.animation.ViewExtensions;

/**
 * The holder which reflects the state for payment history network item.
 *
 */
public class StateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * The state view holder layout.
     */
    public static final int LAYOUT = R.layout.item_payment_history_state;

    /**
     * The shimmer view.
     */
    public View shimmerLayout;

    /**
     * The loading view.
     */
    public View loadingLayout;

    /**
     * The network error view.
     */
    public View errorButton;

    /**
     * The retry listener.
     */
    public OnRetryClickListener retryListener;

    /**
     * The default constructor.
     *
     * @param itemView The inflated item view.
     */
    public StateViewHolder(View itemView) {
        // The view is inflated with attachToRoot false, so RecyclerView attaches it to the parent
        // later.
        super(itemView);

        shimmerLayout = itemView.findViewById(R.id.shimmer_layout);
        errorButton = itemView.findViewById(R.id.error_button);
        loadingLayout = itemView.findViewById(R.id.loading_layout);

        // The holder is the click listener itself, so a retry click always reaches whatever
        // listener the latest bind stored.
        errorButton.setOnClickListener(this);
    }

    /**
     * This constructs the view holder given the parent group.
     *
     * @param parent The parent view group
     * @return The state view holder.
     */
    public static StateViewHolder from(ViewGroup parent) {
        return new StateViewHolder(ViewExtensions.inflate(parent.getContext(), LAYOUT, parent, false));
    }

    /**
     * This binds view holder with network row.
     *
     * @param state         The network loading state.
     * @param placeholder   The number of loaded items. When it is zero the shimmer is shown, otherwise the loading row.
     * @param retryListener The network state callback.
     */
    public void bind(final LoadingState state, final int placeholder, final OnRetryClickListener retryListener) {
        // This is stored on every bind because a recycled holder may be rebound with a different
        // callback. onClick reads this field.
        this.retryListener = retryListener;

        // An error wins over loading: only the retry button shows, whatever the number of loaded
        // items.
        if (state.hasError()) {
            ViewExtensions.gone(shimmerLayout);
            ViewExtensions.gone(loadingLayout);
            ViewExtensions.visible(errorButton);
        } else {
            // With no loaded items the shimmer fills the row. Once any item is loaded, only the
            // smaller loading view shows.
            if (placeholder != 0) {
                ViewExtensions.visible(loadingLayout);
                ViewExtensions.gone(shimmerLayout);
            } else {
                ViewExtensions.gone(loadingLayout);
                ViewExtensions.visible(shimmerLayout);
            }

            ViewExtensions.gone(errorButton);
        }

        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();

        // The height is reset to wrap content first, so a recycled holder that once filled the
        // parent does not keep that height.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Only an error row at position 0, which means the list holds no items, stretches to the
        // full parent height.
        if (getAdapterPosition() == 0) {
            if (state.hasError()) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }

        itemView.setLayoutParams(layoutParams);
    }

    /**
     * The network retry callback was clicked.
     *
     * @param v The view.
     */
    @Override
    public void onClick(View v) {
        // This is null until the first bind.
        if (retryListener != null) {
            retryListener.onRetryClicked();
        }
    }

    /**
     * The retry state callback.
     */
    public interface OnRetryClickListener {
        /**
         * Invoked whenever the network retry button was clicked.
         */
        void onRetryClicked();
    }
}
