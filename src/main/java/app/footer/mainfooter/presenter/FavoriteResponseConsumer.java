/*
 * Handles each favorite response by calling showFrequentPoints(false) on the shared interactor,
 * the same refresh the address list consumer makes when no fetch is pending.
 */
package app.footer.mainfooter.presenter;

import io.reactivex.functions.Consumer;

import cab.snapp.passenger.data_access_layer.network.responses.FavoriteResponse;

public final class FavoriteResponseConsumer implements Consumer {
    public final PreRideInteractor interactor;

    public FavoriteResponseConsumer(PreRideInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object value) {
        FavoriteResponse favoriteResponse = (FavoriteResponse) value;
        this.interactor.showFrequentPoints(false);
    }
}
