/*
 * Handles a tap on a sort button: it reports the tapped item and its position, then moves the
 * selection flag to that item and redraws the list.
 */
package app.internet.packages.adapter;

import android.util.Pair;
import android.view.View;

import cab.snapp.passenger.data.models.internet.PackageSort;

public final class PackageSortClickListener implements View.OnClickListener {
    public final PackageSortAdapter.PackageSortViewHolder holder;

    public PackageSortClickListener(PackageSortAdapter.PackageSortViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int selectedItem = holder.getAdapterPosition();
        // A negative position means the holder is not bound to a row at the moment, so the tap is
        // ignored.
        if (selectedItem < 0) {
            return;
        }
        // The listener is called before the flags change, so during the call the list still shows
        // the previous selection.
        holder.adapter.listener.onItemSelect(new Pair<>(holder.adapter.sortItems.get(selectedItem), selectedItem));
        // Clears only the first selected item found; if position 2 was selected and 4 is tapped, 2
        // is cleared and 4 set, which keeps at most one selected as long as no more than one was
        // set before.
        for (int i = 0; i < holder.adapter.sortItems.size(); i++) {
            if (holder.adapter.sortItems.get(i).isSelected()) {
                holder.adapter.sortItems.get(i).setSelected(false);
                break;
            }
        }
        holder.adapter.sortItems.get(selectedItem).setSelected(true);
        // The whole list is rebound because both the old and the new selected rows change.
        holder.adapter.notifyDataSetChanged();

    }
}
