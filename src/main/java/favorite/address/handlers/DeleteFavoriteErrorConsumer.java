/*
 * Error handler for the remove request sent by RemoveFavoriteClickListener. It reports the failure
 * to the presenter and hides the loading indicator shown before the request. Both steps are
 * skipped when the presenter is gone.
 */
package favorite.address.handlers;

import io.reactivex.functions.Consumer;

public final class DeleteFavoriteErrorConsumer implements Consumer<Throwable> {
    public final AlriVioInteractor interactor;

    public DeleteFavoriteErrorConsumer(AlriVioInteractor interactor) {
        this.interactor = interactor;
    }

    @Override public final void accept(Throwable throwable) {
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().onDeleteFavoriteError();
            interactor.getPresenter().onHideLoading();
        }
    }
}
