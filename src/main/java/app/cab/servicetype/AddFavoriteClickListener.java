/*
 * Forwards a click on the add-favorite view to the owning FavoritesView's listener, and ignores
 * the click while that listener is null.
 */
package app.cab.servicetype;

import android.view.View;

public final class AddFavoriteClickListener implements View.OnClickListener {
    public final FavoritesView owner;

    public AddFavoriteClickListener(FavoritesView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        if (this.owner.listener != null) {
            this.owner.listener.onAddFavoriteClick();
        }

    }
}
