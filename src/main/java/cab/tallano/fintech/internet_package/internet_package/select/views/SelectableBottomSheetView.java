/*
 * Shows a title, a close button and a list of strings in which at most one row carries a check
 * mark. The selected position lives only in the nested ItemAdapter, and the view's getter and
 * setter simply forward to it. Every constructor calls init, which inflates the sheet layout into
 * this view, looks up its child views and attaches the adapter, so all of that is in place once
 * construction returns. The adapter's listener is a SheetSelectionRelay around this view.
 * onItemSelectedListener is only stored in a public field and is never called in this class.
 */
package cab.tallano.fintech.internet_package.internet_package.select.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;

import app.shared.fintech.zaltarex.current.select.views.SheetItemClickListener;
import app.shared.fintech.zaltarex.current.select.views.SheetSelectionRelay;
import app.ui.animation.ViewExtensions;

import java.util.ArrayList;
import java.util.List;

/**
 * SelectableBottomSheetView
 * It shows selectable items in addition to a title
 * SelectedItemPosition can be set
 */
public class SelectableBottomSheetView extends ConstraintLayout {
    /**
     * Position meaning no row is selected; setItems resets to it each time, and
     * getSelectedItemText returns null for it.
     */
    public static final int NO_SELECTION = -1;

    public TextView titleTextView;
    public RecyclerView itemsRecyclerView;
    public AppCompatImageButton closeButton;
    /**
     * Created in init, so every method that forwards to it relies on init having run.
     */
    public ItemAdapter adapter;

    public OnItemSelectedListener onItemSelectedListener;

    public SelectableBottomSheetView(Context context) {
        super(context);
        init(context);
    }

    public SelectableBottomSheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectableBottomSheetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    public SelectableBottomSheetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public int getSelectedItemPosition() {
        return adapter.getSelectedItemPosition();
    }

    /**
     * Called from each constructor. Inflating with this view as root has to come first, since the
     * child views exist only after it; the adapter is created before the RecyclerView is looked up
     * and is attached only at the end.
     */
    public final void init(Context context) {
        inflate(context, R.layout.dialog_selectable_bottom_sheet, this);
        setBackgroundResource(R.color.pure_white);

        // The adapter gets its listener once, here, so setOnItemSelectedListener never replaces it
        // and only changes the field stored on this view.
        adapter = new ItemAdapter(new SheetSelectionRelay(this));
        closeButton = findViewById(R.id.close_btn);
        itemsRecyclerView = findViewById(R.id.items_rv);
        titleTextView = findViewById(R.id.title_tv);

        itemsRecyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the list and clears any selection, so a position set before this call is lost; set
     * it afterwards.
     */
    public void setItems(List<String> items) {
        adapter.setItems(items);
    }

    public void setOnCloseButtonClickListener(OnClickListener onClickListener) {
        closeButton.setOnClickListener(onClickListener);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * No range check is made: a position past the end of the list matches no row in
     * onBindViewHolder, so nothing is shown as checked.
     */
    public void setSelectedItemPosition(int selectedItemPosition) {
        adapter.setSelectedItemPosition(selectedItemPosition);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    /**
     * OnItemSelectedListener
     * It listens to selected item of the bottom sheet
     */
    public interface OnItemSelectedListener {
        void onItemSelected(String item, int position);
    }

    /**
     * Keeps its own list of strings and one selectedItemPosition. Both setters rebind every row
     * with notifyDataSetChanged, so the check mark moves to the new row.
     */
    public static class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
        public List<String> items = new ArrayList<>();
        public int selectedItemPosition = NO_SELECTION;
        public OnItemSelectedListener listener;

        public ItemAdapter(OnItemSelectedListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public int getSelectedItemPosition() {
            return selectedItemPosition;
        }

        /**
         * Returns the string at the selected position, or null for NO_SELECTION or any position
         * outside the list; with 3 items, a position of 3 gives null.
         */
        public String getSelectedItemText() {
            if (selectedItemPosition >= 0 && selectedItemPosition < items.size())
                return items.get(selectedItemPosition);
            return null;
        }

        /**
         * Copies into the existing list rather than keeping the caller's list, so later changes to
         * the argument do not reach the adapter; a null argument makes addAll throw.
         */
        public void setItems(List<String> items) {
            this.selectedItemPosition = NO_SELECTION;
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public void setSelectedItemPosition(int selectedItemPosition) {
            this.selectedItemPosition = selectedItemPosition;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int position) {
            // A row is checked only when its position equals selectedItemPosition, so at most one
            // row shows the mark.
            itemViewHolder.bind(items.get(position), selectedItemPosition == position);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
            return ItemViewHolder.from(parent, listener);
        }

        /**
         * Holds one inflated row; the holder itself, which carries the listener, is handed to the
         * SheetItemClickListener created in bind.
         */
        public static class ItemViewHolder extends RecyclerView.ViewHolder {
            public AppCompatCheckedTextView checkedTextView;
            public final OnItemSelectedListener listener;

            public ItemViewHolder(View itemView, OnItemSelectedListener listener) {
                super(itemView);
                checkedTextView = itemView.findViewById(R.id.title_tv);
                this.listener = listener;
            }

            @NonNull
            public static ItemViewHolder from(@NonNull ViewGroup parent, OnItemSelectedListener listener) {
                // The row is inflated without being attached, because RecyclerView attaches holder
                // views itself.
                View itemView = ViewExtensions.inflate(parent.getContext(), R.layout.item_sim_type, parent, false);
                return new ItemViewHolder(itemView, listener);
            }

            /**
             * Runs on every rebind and resets both the check mark and the click listener; the else
             * branch clears a mark left on a recycled row from an earlier position.
             */
            public void bind(String title, boolean selected) {
                checkedTextView.setText(title);
                if (selected)
                    checkedTextView.setCheckMarkDrawable(R.drawable.fintech_ic_credit_green);
                else checkedTextView.setCheckMarkDrawable(null);
                // A new listener is made on each bind, so it captures this row's current title
                // rather than one from an earlier binding.
                checkedTextView.setOnClickListener(new SheetItemClickListener(this, title));
            }
        }
    }
}
