/*
 * Handles the confirm tap of the edit-favorite dialog. It writes the entered name and detail
 * address onto the favorite and sends an edit request through the interactor's repository.
 * Outcomes go to EditFavoriteSuccessConsumer or EditFavoriteErrorConsumer.
 */
package favorite.address.handlers;

import android.view.View;

import app.galdeto.passenger.R;

import cab.snapp.passenger.data.models.FavoriteModel;

public final class EditFavoriteClickListener implements View.OnClickListener {
    public final AlriVioPresenter presenter;
    public final FavoriteModel favorite;
    /**
     * Single-slot holders read at click time, so the values current at the tap are used. Only
     * index 0 is read.
     */
    public final String[] names;
    public final String[] detailAddresses;

    public EditFavoriteClickListener(AlriVioPresenter presenter, FavoriteModel favorite,
                              String[] names, String[] detailAddresses) {
        this.presenter = presenter;
        this.favorite = favorite;
        this.names = names;
        this.detailAddresses = detailAddresses;
    }

    @Override public final void onClick(View v) {
        boolean shouldCancelDialog = false;
        String name = names[0];
        String detailAddress = detailAddresses[0];

        if (presenter.getInteractor() != null && presenter.getView() != null) {
            // A null or empty name shows the error dialog and leaves the edit dialog open. A null
            // detail address is replaced by an empty one: name "Home" with no detail is sent as
            // ("Home", "").
            if (name != null && !name.isEmpty()) {
                if (detailAddress == null) {
                    detailAddress = "";
                }
                favorite.setName(name);
                favorite.setDetailAddress(detailAddress);
                AlriVioInteractor interactor = presenter.getInteractor();
                interactor.addDisposable(interactor.favoriteRepository.edit(favorite.getId(),
                        favorite.getName(), favorite.getDetailAddress()).subscribe(
                        new EditFavoriteSuccessConsumer(interactor, favorite),
                        new EditFavoriteErrorConsumer(interactor)));
                shouldCancelDialog = true;
            } else {
                presenter.getView().showErrorDialog(R.string.telrinix_title_error);
            }
        }
        // The dialog closes only after a request was started. If the interactor or view is null,
        // nothing is sent and the dialog stays open.
        if (shouldCancelDialog && presenter.getView() != null) {
            presenter.getView().cancelEditAlriVioDialog();
        }
    }
}
