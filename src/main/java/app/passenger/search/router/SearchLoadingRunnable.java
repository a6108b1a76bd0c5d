package app.passenger.search.router;

/**
 * Shows loading, then starts a search with the presenter's query.
 */
public final class SearchLoadingRunnable implements Runnable {
    public final InformDriverCallback.SearchRequest searchRequest;

    public SearchLoadingRunnable(InformDriverCallback.SearchRequest searchRequest) {
        this.searchRequest = searchRequest;
    }

    @Override
    public final void run() {
        InformDriverCallback.SearchRequest request = this.searchRequest;
        // The query is read when run executes, not when the runnable was created.
        request.presenter.onShowLoading();
        if (request.presenter.getInteractor() != null) {
            ((SearchInteractor) request.presenter.getInteractor()).handleSearch(request.presenter.searchQuery);
        }
    }
}
