/*
 * Replaces the manager's favorite and frequent-point lists with the ones from a favorites
 * response. A missing response or a missing list becomes an empty list.
 */
package app.data.managers;

import app.core.passenger.data.FavoritesDataManager;

import cab.snapp.passenger.data_access_layer.network.responses.FavoriteResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class FavoriteListConsumer
implements Consumer {
    public final FavoritesDataManager favoriteManager;

    public FavoriteListConsumer(FavoritesDataManager tallanoFavoritesDataManager) {
        this.favoriteManager = tallanoFavoritesDataManager;
    }

    @Override
    public final void accept(Object object) {
        FavoriteResponse response = (FavoriteResponse) object;
        // For example, a response with a favorites list but a null frequent-point list sets the
        // favorites and an empty frequent-point list, so the manager never receives null from
        // here.
        List favoriteList = response != null && response.getFavoriteModelList() != null ? response.getFavoriteModelList()
                : new ArrayList<>();
        List frequentPointList = response != null && response.getFrequentPointModelList() != null
                ? response.getFrequentPointModelList() : new ArrayList<>();
        this.favoriteManager.setFavoriteList(favoriteList);
        this.favoriteManager.setFrequentPointList(frequentPointList);
    }
}
