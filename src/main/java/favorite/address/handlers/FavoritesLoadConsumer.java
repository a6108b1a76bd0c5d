/*
 * Receives each list emitted by the interactor's favorites stream and redraws it through the
 * presenter. Whether the items may be edited is recomputed from the ride state on every emission.
 */
package favorite.address.handlers;

import cab.snapp.passenger.data.models.FavoriteModel;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class FavoritesLoadConsumer implements Consumer<List<FavoriteModel>> {
    public final AlriVioInteractor interactor;

    public FavoritesLoadConsumer(AlriVioInteractor interactor) {
        this.interactor = interactor;
    }

    @Override public final void accept(List<FavoriteModel> favoriteModels) {
        interactor.getPresenter().showFavorites(favoriteModels, interactor.isInEditableState());
    }
}
