/*
 * Success consumer for a city search that sets the interactor's search type from the provider
 * string and shows the cities or a no-result state, but unlike the list handler keeps no copy of
 * the cities on the interactor.
 */
package app.passenger.search.router;

import app.passenger.search.model.CitySearchResponse;
import app.passenger.search.model.City;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class PoweredByCityListHandler implements Consumer {
    public final SearchInteractor interactor;

    public PoweredByCityListHandler(SearchInteractor searchInteractor) {
        this.interactor = searchInteractor;
    }

    @Override
    public final void accept(Object value) {
        CitySearchResponse citySearchResponse = (CitySearchResponse) value;
        SearchController presenter = interactor.getPresenter();
        if (citySearchResponse.getPoweredBy() != null && citySearchResponse.getPoweredBy().toLowerCase().contains("pritatec")) {
            interactor.searchType = 601;
        }
        // A null or empty list reports no result; this branch fetches the presenter again, while
        // the non-empty branch uses the one read at the start.
        if (citySearchResponse.getCityList() == null || citySearchResponse.getCityList().isEmpty()) {
            if (interactor.getPresenter() != null) {
                interactor.getPresenter().onNoResult();
            }
        } else if (presenter != null) {
            // The flag is true only while searchType is 601, a value that may also remain from an
            // earlier response.
            presenter.onShowResults(new ArrayList<City>(citySearchResponse.getCityList()), interactor.searchType == 601);
        }
    }
}
