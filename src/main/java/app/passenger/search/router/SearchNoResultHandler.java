/*
 * Error consumer that discards the error and, if a presenter is attached, tells it the search
 * found no result.
 */
package app.passenger.search.router;

import cab.tallano.arch.protocol.BaseInteractor;

import io.reactivex.functions.Consumer;

public final class SearchNoResultHandler implements Consumer {
    /**
     * The field holds the interactor, whose presenter is read through getPresenter().
     */
    public final SearchInteractor presenter;

    public SearchNoResultHandler(SearchInteractor searchInteractor) {
        this.presenter = searchInteractor;
    }

    @Override
    public final void accept(Object error) {
        BaseInteractor interactor = this.presenter;
        Throwable throwable = (Throwable) error;
        if (interactor.getPresenter() != null) {
            ((SearchController) interactor.getPresenter()).onNoResult();
        }
    }
}
