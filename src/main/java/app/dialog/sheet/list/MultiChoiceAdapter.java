/*
 * RecyclerView adapter that shows strings as selectable grid items, each held as a (text,
 * selected) pair that starts unselected. A click rewrites the pairs, refreshes every row and
 * pushes the list of selected (index, text) pairs to a relay exposed by itemSelect(). In
 * single-select mode a click clears all other items and leaves the clicked one selected; in
 * multi-select mode it toggles the clicked item and keeps the others as they were. The first bind
 * also emits one empty list as a starting state.
 */
package app.dialog.sheet.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.core.util.Pair;

import app.dialog.Id;
import app.dialog.Layout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class MultiChoiceAdapter extends RecyclerView.Adapter<MultiChoiceAdapter.MultiChoiceViewHolder> {

    public List<Pair<String, Boolean>> items = new ArrayList<>();
    public boolean multiSelect;
    public com.jakewharton.rxrelay2.PublishRelay<List<Pair<Integer, String>>> selectionSubject;
    /**
     * True after construction until the first bind emits the starting empty list.
     */
    public boolean pendingInitialEmit = false;

    public MultiChoiceAdapter(List<String> items, boolean isMultiSelect) {
        for (String item : items) {
            this.items.add(new Pair<>(item, false));
        }

        this.selectionSubject = com.jakewharton.rxrelay2.PublishRelay.create();
        this.multiSelect = isMultiSelect;

        this.pendingInitialEmit = true;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * hide() exposes only the Observable side, so callers cannot push values into the relay.
     */
    public Observable<List<Pair<Integer, String>>> itemSelect() {
        return selectionSubject == null ? null : selectionSubject.hide();
    }

    @Override
    public void onBindViewHolder(MultiChoiceViewHolder holder, int position) {
        if (items == null || items.isEmpty() || items.size() <= position) {
            return;
        }

        Pair<String, Boolean> item = items.get(position);
        if (item == null) {
            return;
        }

        if (item.first != null) {
            holder.titleView.setText(item.first);
        }

        if (item.second != null) {
            holder.titleView.setSelected(item.second);
            holder.itemView.setSelected(item.second);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Pair<Integer, String>> selectedItems = new ArrayList<>();
                for (int idx = 0; idx < items.size(); idx++) {
                    Pair<String, Boolean> nextItem = items.get(idx);
                    // Entries with a null flag are skipped entirely, even the clicked one, and
                    // never appear in the emission.
                    if (nextItem == null || nextItem.second == null) {
                        continue;
                    }

                    // The clicked row is found by its position at click time, not the position it
                    // was bound at.
                    if (idx == holder.getAdapterPosition()) {
                        // Example: in multi-select with A selected at row 0, clicking A unselects
                        // it and emits nothing for it; in single-select, clicking an already
                        // selected A keeps it selected and emits [(0, A)] again.
                        if (nextItem.second && multiSelect) {
                            items.set(idx, new Pair<>(item.first, false));
                        } else {
                            if (!multiSelect) {
                                // set all items selection to false to have exactly one item selected regardless of user action
                                for (int auxIdx = 0; auxIdx < items.size(); auxIdx++) {
                                    items.set(auxIdx, new Pair<>(items.get(auxIdx).first, false));
                                }
                            }

                            items.set(idx, new Pair<>(item.first, true));

                            if (item.first != null) {
                                if (!multiSelect) {
                                    selectedItems.clear();
                                }

                                selectedItems.add(new Pair<>(idx, item.first));
                            }
                        }

                        notifyDataSetChanged();
                    } else if (nextItem.second && nextItem.first != null && multiSelect) {
                        selectedItems.add(new Pair<>(idx, nextItem.first));
                    }
                }

                if (selectionSubject != null) {
                    selectionSubject.accept(selectedItems);
                }
            }
        };

        holder.itemView.setOnClickListener(listener);

        // A PublishRelay keeps no value, so only subscribers attached before the first bind
        // receive this empty list.
        if (pendingInitialEmit && selectionSubject != null) {
            selectionSubject.accept(new ArrayList<>());
            pendingInitialEmit = false;
        }
    }

    @Override
    public MultiChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MultiChoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(Layout.item_dialog_grid_list, parent, false));
    }

    public class MultiChoiceViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public MaterialTextView titleView;

        public MultiChoiceViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.titleView = itemView.findViewById(Id.item_dialog_grid_list_tv);
        }
    }
}
