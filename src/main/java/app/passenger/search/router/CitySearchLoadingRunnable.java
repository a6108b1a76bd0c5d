package app.passenger.search.router;

/**
 * Shows loading and the city progress indicator, then starts a city search.
 */
public final class CitySearchLoadingRunnable implements Runnable {
    public final SearchController.CitySearchRequest citySearchRequest;

    public CitySearchLoadingRunnable(SearchController.CitySearchRequest citySearchRequest) {
        this.citySearchRequest = citySearchRequest;
    }

    @Override
    public final void run() {
        SearchController.CitySearchRequest request = this.citySearchRequest;
        request.presenter.onShowLoading();
        // The view and the interactor are checked separately, so either step can be skipped on its
        // own.
        if (request.presenter.getView() != null) {
            request.presenter.getView().showCitySearchProgress();
        }
        // The query is read at run time.
        if (request.presenter.getInteractor() != null) {
            request.presenter.getInteractor().handleCitySearch(request.presenter.searchQuery);
        }
    }
}
