/*
 * Deletes the favorite with the given id from the manager's list, then persists the list and
 * notifies listeners.
 */
package app.data.managers;

import app.core.passenger.data.FavoritesDataManager;

import cab.snapp.passenger.data.models.FavoriteModel;

import io.reactivex.functions.Consumer;

public final class FavoriteRemovalConsumer
implements Consumer {
    public final FavoritesDataManager favoriteManager;
    public final int favoriteId;

    public FavoriteRemovalConsumer(FavoritesDataManager tallanoFavoritesDataManager, int favoriteId) {
        this.favoriteManager = tallanoFavoritesDataManager;
        this.favoriteId = favoriteId;
    }

    @Override
    public final void accept(Object object) {
        for (FavoriteModel model : favoriteManager.favoriteList) {
            if (model.getId() == favoriteId) {
                // Breaking right after the removal stops the for-each loop before it steps the
                // modified list again, which would otherwise throw
                // ConcurrentModificationException.
                favoriteManager.favoriteList.remove(model);
                break;
            }
        }
        favoriteManager.persistFavorites();
        favoriteManager.notifyFavoritesChanged();
    }
}
