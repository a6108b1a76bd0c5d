/*
 * Runnable that shows loading on the presenter and then, if an interactor is attached, searches
 * for the presenter's query as it stands when run.
 */
package app.passenger.search.router;

public final class SearchLoadingRunnable implements Runnable {
    public final SearchController.SearchRequest searchRequest;

    public SearchLoadingRunnable(SearchController.SearchRequest searchRequest) {
        this.searchRequest = searchRequest;
    }

    @Override
    public final void run() {
        searchRequest.presenter.onShowLoading();
        // Without an interactor the loading state is shown but no search starts.
        if (searchRequest.presenter.getInteractor() != null) {
            searchRequest.presenter.getInteractor().handleSearch(searchRequest.presenter.searchQuery);
        }
    }
}
