/*
 * Adds a newly saved favorite to the front of the manager's in-memory list, then persists the list
 * and notifies listeners.
 */
package app.data.managers;

import app.core.passenger.data.FavoritesDataManager;

import app.deeplink.CrashReporter;

import cab.snapp.passenger.data.models.FavoriteModel;

import io.reactivex.functions.Consumer;

public final class FavoriteAddConsumer
implements Consumer {
    public final FavoritesDataManager favoriteManager;

    public FavoriteAddConsumer(FavoritesDataManager tallanoFavoritesDataManager) {
        this.favoriteManager = tallanoFavoritesDataManager;
    }

    @Override
    public final void accept(Object object) {
        FavoriteModel model = (FavoriteModel) object;
        try {
            // Inserting at index 0 keeps the newest favorite first. If the insert throws, the
            // error is logged and the list is still persisted and listeners are still notified.
            favoriteManager.favoriteList.add(0, model);
        } catch (Exception e) {
            CrashReporter.getInstance().logNonfatalException(e);
        }
        favoriteManager.persistFavorites();
        favoriteManager.notifyFavoritesChanged();
    }
}
