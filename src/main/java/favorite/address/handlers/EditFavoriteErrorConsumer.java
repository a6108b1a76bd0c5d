/*
 * Passes the edit failure's message to the presenter and does nothing once the presenter is gone.
 * The message can be null when the throwable carries none.
 */
package favorite.address.handlers;

import io.reactivex.functions.Consumer;

public final class EditFavoriteErrorConsumer implements Consumer<Throwable> {
    public final AlriVioInteractor interactor;

    public EditFavoriteErrorConsumer(AlriVioInteractor interactor) {
        this.interactor = interactor;
    }

    @Override public final void accept(Throwable throwable) {
        if (interactor.getPresenter() != null) {
            interactor.getPresenter().onError(throwable.getMessage());
        }
    }
}
