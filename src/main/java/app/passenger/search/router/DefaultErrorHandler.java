/*
 * Error consumer for a search stream that ignores the error's details and tells the presenter
 * there is no result.
 */
package app.passenger.search.router;

import cab.tallano.arch.protocol.BaseInteractor;

import io.reactivex.functions.Consumer;

public final class DefaultErrorHandler implements Consumer {
    public final SearchInteractor interactor;

    public DefaultErrorHandler(SearchInteractor searchInteractor) {
        this.interactor = searchInteractor;
    }

    @Override
    public final void accept(Object error) {
        // The base interactor type's getPresenter() does not return SearchController, which is why
        // the result is cast below.
        BaseInteractor interactor = this.interactor;
        Throwable throwable = (Throwable) error;
        // Skipped when the presenter is null. Otherwise the presenter must be an
        // SearchController.
        if (interactor.getPresenter() != null) {
            ((SearchController) interactor.getPresenter()).onNoResult();
        }
    }
}
