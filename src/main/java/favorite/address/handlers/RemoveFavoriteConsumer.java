/*
 * Handles a successful remove response: shows its message when one is present, then hides the
 * loading indicator started in RemoveFavoriteClickListener. A null message skips only the message.
 * A missing presenter skips both steps.
 */
package favorite.address.handlers;

import cab.snapp.passenger.data_access_layer.network.responses.RemoveFavoriteResponse;

import io.reactivex.functions.Consumer;

public final class RemoveFavoriteConsumer implements Consumer<RemoveFavoriteResponse> {
    public final AlriVioInteractor interactor;

    public RemoveFavoriteConsumer(AlriVioInteractor interactor) {
        this.interactor = interactor;
    }

    @Override public final void accept(RemoveFavoriteResponse removeFavoriteResponse) {
        if (interactor.getPresenter() != null) {
            String message = removeFavoriteResponse.getMessage();
            if (message != null) {
                interactor.getPresenter().showMessage(message);
            }
            interactor.getPresenter().onHideLoading();
        }
    }
}
