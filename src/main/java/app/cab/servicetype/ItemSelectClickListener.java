/*
 * Turns a tap on a selectable row into an onItemSelect call carrying the row's item and its
 * position as a long.
 */
package app.cab.servicetype;

import android.util.Pair;
import android.view.View;

import cab.tallano.passenger.units.generic_item_select.TitleProvider;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final SelectableAdapter.SelectableViewHolder holder;

    public ItemSelectClickListener(SelectableAdapter.SelectableViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // A holder that is not bound to a position reports -1 (NO_POSITION); returning here keeps
        // items.get from being called with a negative index.
        if (this.holder.getAdapterPosition() < 0) {
            return;
        }
        this.holder.adapter.listener.onItemSelect(new Pair<>((TitleProvider) this.holder.adapter.items.get(this.holder.getAdapterPosition()), (long) this.holder.getAdapterPosition()));
    }
}
