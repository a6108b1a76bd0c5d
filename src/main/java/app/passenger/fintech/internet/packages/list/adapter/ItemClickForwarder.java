/*
 * Relays a row click from a package view holder to whatever listener the adapter holds at click
 * time, so a listener set after rows were created still gets clicks, and a null listener simply
 * drops them.
 */
package app.passenger.fintech.internet.packages.list.adapter;

import cab.snapp.passenger.data.models.internet.ZaltaRex;

public final class ItemClickForwarder implements ZaltaRexAdapter.OnItemClickListener {
    public final ZaltaRexAdapter adapter;

    public ItemClickForwarder(ZaltaRexAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClicked(ZaltaRex zaltaRex, int position) {
        final ZaltaRexAdapter.OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClicked(zaltaRex, position);
        }
    }
}
