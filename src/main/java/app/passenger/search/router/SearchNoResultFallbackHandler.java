/*
 * Error consumer that discards the error and, when the interactor has a presenter, tells that
 * presenter there is no result.
 */
package app.passenger.search.router;

import cab.tallano.arch.protocol.BaseInteractor;

import io.reactivex.functions.Consumer;

public final class SearchNoResultFallbackHandler implements Consumer {
    public final SearchInteractor interactor;

    public SearchNoResultFallbackHandler(SearchInteractor searchInteractor) {
        this.interactor = searchInteractor;
    }

    @Override
    public final void accept(Object error) {
        BaseInteractor interactor = this.interactor;
        Throwable throwable = (Throwable) error;
        // getPresenter() comes from the base interactor type, so its result is cast to
        // SearchController; a presenter of any other type throws ClassCastException.
        if (interactor.getPresenter() != null) {
            ((SearchController) interactor.getPresenter()).onNoResult();
        }
    }
}
