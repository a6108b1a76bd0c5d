/*
 * Handles the delete tap on a favorite. It removes the favorite's home-screen shortcut, shows
 * loading and sends a remove request, then closes the edit dialog. The result goes to
 * RemoveFavoriteConsumer, a failure to DeleteFavoriteErrorConsumer.
 */
package favorite.address.handlers;

import android.view.View;

import cab.snapp.passenger.data.models.FavoriteModel;

import app.core.common.helpers.ShortcutManager;

public final class RemoveFavoriteClickListener implements View.OnClickListener {
    public final AlriVioPresenter presenter;
    public final FavoriteModel favorite;

    public RemoveFavoriteClickListener(AlriVioPresenter presenter, FavoriteModel favorite) {
        this.presenter = presenter;
        this.favorite = favorite;
    }

    @Override public final void onClick(View view) {
        if (presenter.getInteractor() != null) {
            AlriVioInteractor interactor = presenter.getInteractor();
            if (interactor.getActivity() != null) {
                // The shortcut is removed before the request and whatever its outcome. This step
                // is skipped when the interactor has no activity.
                new ShortcutManager(interactor.getActivity()).removeHomeScreenShortcut(favorite);
            }
            if (favorite != null && interactor.getPresenter() != null) {
                interactor.getPresenter().onLoading();
                interactor.addDisposable(interactor.favoriteRepository.remove(favorite.getId())
                        .subscribe(new RemoveFavoriteConsumer(interactor),
                                new DeleteFavoriteErrorConsumer(interactor)));
            }
        }
        // The dialog closes even when no request was sent, for example when the interactor or the
        // favorite is null.
        if (presenter.getView() != null) {
            presenter.getView().cancelEditAlriVioDialog();
        }
    }
}
