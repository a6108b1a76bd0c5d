/*
 * Shows a list of TitleProvider items as title rows for a generic selection dialog. Each holder
 * attaches its click listener once at creation and keeps a reference to the adapter. addItems
 * swaps in a new list and reports the old rows removed and the new rows inserted.
 */
package app.cab.servicetype;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.galdeto.passenger.R;
import cab.tallano.passenger.units.generic_item_select.TitleProvider;
import cab.tallano.passenger.units.generic_item_select.GenericItemSelectDialogFragment;
import app.ui.animation.ViewExtensions;

import java.util.ArrayList;

public class SelectableAdapter extends RecyclerView.Adapter<SelectableAdapter.SelectableViewHolder> {

    public class SelectableViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        /**
         * Gives the click listener a path back to this adapter.
         */
        public final SelectableAdapter adapter = SelectableAdapter.this;

        public SelectableViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            // Attached once per holder, not per bind, so the tapped row must be resolved when the
            // tap happens.
            itemView.setOnClickListener(new ItemSelectClickListener(this));
        }

        public void bind(TitleProvider item) {
            titleView.setText(item.getTitle());
        }
    }

    public final GenericItemSelectDialogFragment.Listener listener;
    /**
     * Replaced, not appended to, by addItems.
     */
    public ArrayList<? extends TitleProvider> items = new ArrayList<>();

    public SelectableAdapter(GenericItemSelectDialogFragment.Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SelectableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new SelectableViewHolder(ViewExtensions.inflate(parent.getContext(), R.layout.item_selectable, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectableViewHolder holder, int position) {

        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // Keeps the count at 0 if the list is ever null.
        return items != null ? items.size() : 0;
    }

    /**
     * Replaces the whole list instead of appending. The old rows are reported removed, then the
     * new list's rows inserted from 0. A null argument fails on size().
     */
    public void addItems(ArrayList<? extends TitleProvider> items) {

        // Read before the swap. For example, 3 old rows and 5 new gives a removal of rows 0 to 2,
        // then 5 inserted from 0.
        int oldCount = getItemCount();
        this.items = items;
        notifyItemRangeRemoved(0, oldCount);
        notifyItemRangeInserted(items.size() - items.size(), items.size());
    }
}
