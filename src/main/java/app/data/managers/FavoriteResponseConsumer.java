/*
 * Sets the manager's favorites from the response, or an empty list when either is null, and always
 * resets the frequent-point list to empty, whatever the response holds.
 */
package app.data.managers;

import app.core.passenger.data.FavoritesDataManager;

import cab.snapp.passenger.data_access_layer.network.responses.FavoriteResponse;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

public final class FavoriteResponseConsumer
implements Consumer {
    public final FavoritesDataManager favoriteManager;

    public FavoriteResponseConsumer(FavoritesDataManager tallanoFavoritesDataManager) {
        this.favoriteManager = tallanoFavoritesDataManager;
    }

    @Override
    public final void accept(Object object) {
        FavoriteResponse response = (FavoriteResponse) object;
        this.favoriteManager.setFavoriteList(response != null && response.getFavoriteModelList() != null ? response.getFavoriteModelList()
                : new ArrayList<>());
        this.favoriteManager.setFrequentPointList(new ArrayList<>());
    }
}
