/*
 * After a successful edit, tells the presenter and then refreshes the home-screen shortcut for the
 * edited favorite. The favorite already holds the new name and detail address set by
 * EditFavoriteClickListener. The Boolean result is not inspected, and nothing happens once the
 * presenter is gone.
 */
package favorite.address.handlers;

import cab.snapp.passenger.data.models.FavoriteModel;

import app.core.common.helpers.ShortcutManager;

import io.reactivex.functions.Consumer;

public final class EditFavoriteSuccessConsumer implements Consumer<Boolean> {
    public final AlriVioInteractor interactor;
    public final FavoriteModel favorite;

    public EditFavoriteSuccessConsumer(AlriVioInteractor interactor, FavoriteModel favorite) {
        this.interactor = interactor;
        this.favorite = favorite;
    }

    @Override public final void accept(Boolean aBoolean) {
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().onEditFavoriteSucceed();
            new ShortcutManager(interactor.getActivity()).updateHomeScreenShortcut(favorite);
        }
    }
}
