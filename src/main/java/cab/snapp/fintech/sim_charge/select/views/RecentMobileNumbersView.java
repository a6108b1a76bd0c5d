/*
 * A panel that lists recent mobile numbers in a RecyclerView, or shows a not-found text when there
 * are none. Every constructor runs init, which inflates the layout, looks up the child views and
 * wires a NumbersAdapter to the recycler. The adapter is built with a RecentNumberSelectForwarder
 * that is given this view, and each bound row gets a RecentNumberClickListener that is given its
 * holder. Callers supply numbers through setMobileNumbers, and listeners through
 * setOnMobileNumberSelectListener and setOnCloseIconClickListener.
 */
package cab.snapp.fintech.sim_charge.select.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.ui.animation.ViewExtensions;
import sim.charge.select.listeners.ClickDelegatingListener;
import sim.charge.select.listeners.RecentNumberClickListener;
import sim.charge.select.listeners.RecentNumberSelectForwarder;

import java.util.ArrayList;
import java.util.List;

public class RecentMobileNumbersView extends ConstraintLayout {

    /**
     * Threshold for setMobileNumbers: the list is shown only when its size is greater than this,
     * so a size of 0 takes the not-found branch.
     */
    public static final int DEFAULT_VALUE = 0;

    public NumbersAdapter adapter;
    public RecyclerView numbersRecycler;
    public OnMobileNumberSelectListener selectListener;
    public TextView notFoundText;
    public ImageView closeIcon;

    public RecentMobileNumbersView(Context context) {
        super(context);
        init(context);
    }

    public RecentMobileNumbersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecentMobileNumbersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RecentMobileNumbersView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflation must come first, because each findViewById call searches the children it adds.
     * Without it, the lookups return null and setAdapter would throw.
     */
    public final void init(Context context) {
        inflate(context, R.layout.recent_mobile_numbers, this);
        setBackgroundResource(R.color.pure_white);
        adapter = new NumbersAdapter(new RecentNumberSelectForwarder(this));
        closeIcon = findViewById(R.id.icon_close_iv);
        numbersRecycler = findViewById(R.id.numbers_rv);
        numbersRecycler.setAdapter(adapter);
        notFoundText = findViewById(R.id.recent_mobile_numbers_not_found);
    }

    /**
     * numbers must not be null, since size() is called on it. With three numbers, 3 > 0, so the
     * adapter takes the list itself as its items, redraws every row, and the recycler replaces the
     * not-found text. With an empty list, only the visibility flips and the adapter keeps its
     * previous items.
     */
    public void setMobileNumbers(List<String> numbers) {
        if (numbers.size() > DEFAULT_VALUE) {
            adapter.setItems(numbers);
            adapter.notifyDataSetChanged();
            ViewExtensions.visible(numbersRecycler);
            ViewExtensions.gone(notFoundText);
        } else {
            ViewExtensions.gone(numbersRecycler);
            ViewExtensions.visible(notFoundText);
        }
    }

    public void setOnCloseIconClickListener(OnClickListener listener) {
        // The listener is wrapped in a ClickDelegatingListener. If closeIcon was not found in the
        // layout, the call is silently ignored.
        if (closeIcon != null)
            closeIcon.setOnClickListener(new ClickDelegatingListener(listener));
    }

    /**
     * Stored on this view only; the adapter keeps the forwarder it received in init, not this
     * listener.
     */
    public void setOnMobileNumberSelectListener(OnMobileNumberSelectListener listener) {
        this.selectListener = listener;
    }

    public class NumbersAdapter extends RecyclerView.Adapter<NumbersAdapter.NumberViewHolder> {

        public List<String> items = new ArrayList<>();

        public OnMobileNumberSelectListener selectListener;

        public NumbersAdapter(OnMobileNumberSelectListener selectListener) {
            this.selectListener = selectListener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Stores the caller's list without copying it and does not notify RecyclerView;
         * setMobileNumbers calls notifyDataSetChanged right after.
         */
        public void setItems(List<String> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(NumberViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            View view = ViewExtensions.inflate(parent.getContext(), R.layout.item_mobile_number, parent, false);
            return new NumberViewHolder(view, selectListener);
        }

        public class NumberViewHolder extends RecyclerView.ViewHolder {

            public TextView numberText;
            public OnMobileNumberSelectListener selectListener;

            public NumberViewHolder(View itemView, OnMobileNumberSelectListener selectListener) {
                super(itemView);
                numberText = itemView.findViewById(R.id.tv_mobile_number);
                this.selectListener = selectListener;
            }

            /**
             * The click listener is replaced on every bind because a recycled holder may now show
             * a different number.
             */
            public void bind(String mobileNumber) {
                numberText.setText(mobileNumber);
                itemView.setOnClickListener(new RecentNumberClickListener(this));
            }
        }
    }

    public interface OnMobileNumberSelectListener {
        void onMobileNumberSelected(String mobileNumber);
    }
}
