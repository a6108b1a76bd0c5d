/*
 * Applies a new name and detail address to the favorite whose id matches, then persists the list
 * and notifies listeners of the change.
 */
package app.data.managers;

import app.core.passenger.data.FavoritesDataManager;

import cab.snapp.passenger.data.models.FavoriteModel;

import io.reactivex.functions.Consumer;

public final class FavoriteEditConsumer
implements Consumer {
    public final FavoritesDataManager favoriteManager;
    public final int favoriteId;
    public final String name;
    public final String detailAddress;

    public FavoriteEditConsumer(FavoritesDataManager tallanoFavoritesDataManager, int favoriteId, String name, String detailAddress) {
        this.favoriteManager = tallanoFavoritesDataManager;
        this.favoriteId = favoriteId;
        this.name = name;
        this.detailAddress = detailAddress;
    }

    @Override
    public final void accept(Object object) {
        // Only the first favorite with a matching id is changed. If no id matches, nothing
        // changes, but the list is still persisted and listeners are still notified below.
        for (FavoriteModel model : favoriteManager.favoriteList) {
            if (model.getId() == favoriteId) {
                model.setName(name);
                model.setDetailAddress(detailAddress);
                break;
            }
        }
        favoriteManager.persistFavorites();
        favoriteManager.notifyFavoritesChanged();
    }
}
