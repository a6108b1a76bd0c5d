/*
 * RecyclerView adapter for a searchable radio-button list. The full list of (text, checked) pairs
 * lives in items, and filteredItems is either that same list object or a substring-filtered copy
 * built by filterItems(). A click checks the tapped row, unchecks the rest in both lists,
 * refreshes every row and emits the checked entry's index in the full list with its text through
 * the relay exposed by itemCheck(). The first bind emits (-1, "") before any click.
 */
package app.dialog.sheet.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.core.util.Pair;

import app.dialog.Dimen;
import app.dialog.Id;
import app.dialog.Layout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RadioChoiceAdapter extends RecyclerView.Adapter<RadioChoiceAdapter.RadioViewHolder> {

    public List<Pair<String, Boolean>> items = new ArrayList<>();
    /**
     * Aliases items when unfiltered, so writes through either list show in both; after filtering
     * it is a separate list holding the same pair objects until clicks replace them.
     */
    public List<Pair<String, Boolean>> filteredItems;
    public com.jakewharton.rxrelay2.PublishRelay<Pair<Integer, String>> selectionSubject;
    public boolean pendingInitialEmit = false;

    public RadioChoiceAdapter(List<String> items) {
        for (String item : items) {
            this.items.add(new Pair<>(item, false));
        }

        this.filteredItems = this.items;

        this.selectionSubject = com.jakewharton.rxrelay2.PublishRelay.create();

        this.pendingInitialEmit = true;
    }

    /**
     * Case-sensitive substring match on the text; a null or empty query, or a null filtered list,
     * restores the full list. Example: [Red, Green, Blue] with query "re" keeps only Green.
     */
    public void filterItems(String query) {
        if (query == null || query.isEmpty() || filteredItems == null) {
            filteredItems = items;
        } else {
            ArrayList<Pair<String, Boolean>> fl = new ArrayList<>();
            for (Pair<String, Boolean> item : items) {
                if (item.first != null && item.first.contains(query)) {
                    fl.add(item);
                }
            }
            filteredItems = fl;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filteredItems != null ? filteredItems.size() : 0;
    }

    public Observable<Pair<Integer, String>> itemCheck() {
        return selectionSubject == null ? null : selectionSubject.hide();
    }

    @Override
    public void onBindViewHolder(RadioViewHolder holder, int position) {
        if (filteredItems == null || filteredItems.isEmpty() || items.size() <= position) {
            return;
        }

        Pair<String, Boolean> item = filteredItems.get(position);
        if (item != null) {
            if (item.second != null) {
                holder.radioButton.setChecked(item.second);
            }

            holder.textView.setText(item.first);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the row that is already checked does nothing, so it is not emitted
                // twice.
                if (holder.radioButton.isChecked()) {
                    return;
                }

                for (int idx = 0; idx < filteredItems.size(); idx++) {
                    Pair<String, Boolean> item = filteredItems.get(idx);
                    if (item == null) {
                        continue;
                    }

                    if (idx == holder.getAdapterPosition()) {
                        filteredItems.set(idx, new Pair<>(item.first, true));

                        // check the matching entry of the full list and uncheck the rest
                        for (Pair<String, Boolean> generalItem : items) {
                            // Replacing entries with set() during the for-each is allowed, since
                            // ArrayList.set does not change the list's structure; indexOf finds
                            // the entry by equal text and flag.
                            if (generalItem.first != null && generalItem.first.equals(item.first)) {
                                int index = items.indexOf(generalItem);
                                items.set(index, new Pair<>(generalItem.first, true));
                                if (selectionSubject != null) {
                                    // The index is the full-list position, not the visible row.
                                    // Example: with filter "re", Green shows at row 0 yet a click
                                    // emits (1, Green).
                                    selectionSubject.accept(new Pair<>(index, item.first));
                                }
                            } else {
                                items.set(items.indexOf(generalItem), new Pair<>(generalItem.first, false));
                            }
                        }
                    } else {
                        filteredItems.set(idx, new Pair<>(item.first, false));

                        // indexOf matches by text and flag; when no equal pair remains it returns
                        // -1 and the full list is left unchanged.
                        int generalIndex = items.indexOf(item);
                        if (generalIndex >= 0) {
                            items.set(generalIndex, new Pair<>(item.first, false));
                        }
                    }
                }

                notifyDataSetChanged();
            }
        };

        holder.itemView.setOnClickListener(listener);

        // The last visible row hides its divider with INVISIBLE, which keeps its space, rather
        // than GONE.
        if (position == filteredItems.size() - 1) {
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        holder.radioButton.setVisibility(View.VISIBLE);
        if (holder.mainLayout.getContext() != null && holder.mainLayout.getContext().getResources() != null) {
            // The cast requires mainLayout's parent to be a LinearLayout; both margins are reset
            // to the small base margin on each bind.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mainLayout.getLayoutParams();
            params.topMargin = holder.mainLayout.getContext().getResources().getDimensionPixelSize(Dimen.dialog_base_margin_small);
            params.bottomMargin = holder.mainLayout.getContext().getResources().getDimensionPixelSize(Dimen.dialog_base_margin_small);
            holder.mainLayout.setLayoutParams(params);
        }

        // A PublishRelay keeps no value, so only subscribers attached before the first bind see
        // this (-1, "") pair.
        if (pendingInitialEmit && selectionSubject != null) {
            selectionSubject.accept(new Pair<>(-1, ""));
            pendingInitialEmit = false;
        }


    }

    @Override
    public RadioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RadioViewHolder(LayoutInflater.from(parent.getContext()).inflate(Layout.item_dialog_list, parent, false));
    }

    public class RadioViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public LinearLayout mainLayout;
        public MaterialTextView textView;
        public MaterialRadioButton radioButton;
        public View dividerView;

        public RadioViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.mainLayout = itemView.findViewById(Id.item_dialog_list_main_layout);
            this.textView = itemView.findViewById(Id.item_dialog_list_tv);
            this.radioButton = itemView.findViewById(Id.item_dialog_list_rb);
            this.dividerView = itemView.findViewById(Id.item_dialog_list_divider);
        }
    }
}
