/*
 * Handles a click on one side menu row: it keeps the owning adapter, the position and the
 * SideMenuData from bind time.
 */
package app.cab.servicetype;

import android.view.View;

import cab.snapp.passenger.data.models.SideMenuData;

public final class SideMenuClickListener implements View.OnClickListener {
    public final SideMenuItemsAdapter owner;
    public final int position;
    public final SideMenuData menuItem;

    public SideMenuClickListener(SideMenuItemsAdapter owner, int position, SideMenuData menuItem) {
        this.owner = owner;
        this.position = position;
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View v) {
        SideMenuItemsAdapter owner = this.owner;
        int position = this.position;
        SideMenuData menuItem = this.menuItem;
        // Reading the listener at click time lets it be set after binding; when none is set the
        // click is ignored.
        SideMenuItemsAdapter.OnItemClickListener listener = owner.itemClickListener;
        if (listener != null) {
            listener.onItemClick(position, menuItem);
        }
    }
}
