/*
 * Runnable that starts a city search for the presenter's current query: it shows loading, shows
 * the city progress indicator if a view is attached, then asks the interactor to search if one is
 * attached.
 */
package app.passenger.search.router;

public final class CitySearchLoadingRunnable implements Runnable {
    public final SearchController.CitySearchRequest citySearchRequest;

    public CitySearchLoadingRunnable(SearchController.CitySearchRequest citySearchRequest) {
        this.citySearchRequest = citySearchRequest;
    }

    @Override
    public final void run() {
        citySearchRequest.presenter.onShowLoading();
        if (citySearchRequest.presenter.getView() != null) {
            citySearchRequest.presenter.getView().showCitySearchProgress();
        }
        if (citySearchRequest.presenter.getInteractor() != null) {
            // The query is read when the runnable runs, not when it is built, so the latest value
            // of searchQuery is the one searched.
            citySearchRequest.presenter.getInteractor().handleCitySearch(citySearchRequest.presenter.searchQuery);
        }
    }
}
