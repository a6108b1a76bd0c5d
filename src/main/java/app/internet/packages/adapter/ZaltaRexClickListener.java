/*
 * Reports a tap on a card to the adapter's listener with the tapped item and its position, read at
 * click time so recycled holders report the row they currently show.
 */
package app.internet.packages.adapter;

import android.util.Pair;
import android.view.View;

import cab.snapp.passenger.data.models.internet.ZaltaRex;

public final class ZaltaRexClickListener implements View.OnClickListener {
    public final ZaltaRexAdapter.ZaltaRexViewHolder holder;

    public ZaltaRexClickListener(ZaltaRexAdapter.ZaltaRexViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int position = holder.getAdapterPosition();
        // A holder that is not bound to a row returns a negative position, and the tap is dropped.
        if (position < 0) {
            return;
        }
        holder.adapter.listener.onItemSelect(new Pair<>(holder.adapter.items.get(position), position));
    }
}
