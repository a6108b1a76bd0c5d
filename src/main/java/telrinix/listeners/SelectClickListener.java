/*
 * Click handler for one favorite address row that forwards the select button's view id and the row
 * position to the adapter's shared clickListener.
 */
package telrinix.listeners;

import android.view.View;

import cab.snapp.passenger.units.favorite_address.adapter.FavoriteAddressAdapter;

public final class SelectClickListener implements View.OnClickListener {
    public final FavoriteAddressAdapter adapter;
    public final FavoriteAddressAdapter.ViewHolder viewHolder;
    public final int position;

    public SelectClickListener(FavoriteAddressAdapter adapter, FavoriteAddressAdapter.ViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FavoriteAddressAdapter adapter = this.adapter;
        FavoriteAddressAdapter.ViewHolder viewHolder = this.viewHolder;
        int position = this.position;
        // The receiver can tell select from edit only by the id passed first, so the two buttons
        // need distinct ids. adapter.clickListener must be set before a click, or this throws
        // NullPointerException.
        adapter.clickListener.onClick(viewHolder.cellAlriVioSelectBtn.getId(), position, null);
    }
}
