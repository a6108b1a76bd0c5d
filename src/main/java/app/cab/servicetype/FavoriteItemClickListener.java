/*
 * Forwards a click on one favorite's view to the owning FavoritesView's listener, together with
 * the favorite captured at construction; while the listener is null the click does nothing.
 */
package app.cab.servicetype;

import android.view.View;

import cab.snapp.passenger.data.models.FavoriteModel;

public final class FavoriteItemClickListener implements View.OnClickListener {
    public final FavoritesView owner;
    public final FavoriteModel favorite;

    public FavoriteItemClickListener(FavoritesView owner, FavoriteModel favorite) {
        this.owner = owner;
        this.favorite = favorite;
    }

    @Override
    public final void onClick(View it) {
        if (this.owner.listener != null) {
            this.owner.listener.onFavoriteClick(this.favorite);
        }

    }
}
