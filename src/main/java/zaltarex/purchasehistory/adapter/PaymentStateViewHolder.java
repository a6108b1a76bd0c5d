package zaltarex.purchasehistory.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;
import app.bill.history.LoadingState;
import app.ui.animation.ViewExtensions;

/**
 * The payment history state view holder.
 */
public class PaymentStateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Implemented by PaginationRetryListener, which forwards to the interactor.
     */
    public interface RetryListener {
        void onRetryClicked();
    }

    /**
     * The Layout.
     */
    public static final int LAYOUT = R.layout.item_payment_history_state;

    /**
     * The Loading layout.
     */
    public View loadingLayout;
    /**
     * The Shimmer layout.
     */
    public View shimmerLayout;


    /**
     * The Error button.
     */
    public View errorButton;

    public RetryListener listener;


    /**
     * Instantiates a new payment history state view holder.
     *
     * @param itemView the item view
     */
    public PaymentStateViewHolder(View itemView) {
        super(itemView);
        this.shimmerLayout = itemView.findViewById(R.id.shimmer_layout);
        this.errorButton = itemView.findViewById(R.id.error_button);
        this.loadingLayout = itemView.findViewById(R.id.loading_layout);

        // The holder handles its own clicks and reads listener at click time, so each bind
        // replaces the target.
        this.errorButton.setOnClickListener(this);
    }

    /**
     * From payment history item State view holder.
     *
     * @param parent the parent
     * @return the payment history state view holder
     */
    public static PaymentStateViewHolder from(ViewGroup parent) {
        return new PaymentStateViewHolder(ViewExtensions.inflate(parent.getContext(), LAYOUT, parent, false));
    }

    /**
     * Bind.
     *
     * @param loadingState the load state
     * @param totalCount   the total count
     * @param listener     the listener
     */
    public void bind(LoadingState loadingState, int totalCount, RetryListener listener) {
        // Replaced on every bind. A null listener makes the retry button inert.
        this.listener = listener;
        // An error shows only the retry button. Otherwise totalCount chooses the spinner when
        // items are loaded, or the shimmer when nothing is.
        if (loadingState.hasError()) {
            shimmerLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            errorButton.setVisibility(View.VISIBLE);
        } else {
            if (totalCount != 0) {
                //Pagination process is ongoing
                loadingLayout.setVisibility(View.VISIBLE);
                shimmerLayout.setVisibility(View.GONE);
            } else {
                //Initial loading mode
                loadingLayout.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.VISIBLE);
            }
            errorButton.setVisibility(View.GONE);
        }


        // Height is reset on every bind so a recycled full-height holder does not stay stretched.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // With no loaded items, an error footer is the only row, at position 0, and it fills the
        // list height.
        if (getAdapterPosition() == 0 && loadingState.hasError()) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onRetryClicked();
        }
    }
}
