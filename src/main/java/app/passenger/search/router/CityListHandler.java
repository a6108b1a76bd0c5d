/*
 * Success consumer for a city search: it sets the interactor's search type from the response's
 * provider string, keeps a copy of the city list on the interactor and passes it to the presenter,
 * or reports no result when the list is null or empty.
 */
package app.passenger.search.router;

import app.passenger.search.model.CitySearchResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class CityListHandler implements Consumer {
    public final SearchInteractor interactor;

    public CityListHandler(SearchInteractor searchInteractor) {
        this.interactor = searchInteractor;
    }

    @Override
    public final void accept(Object value) {
        CitySearchResponse citySearchResponse = (CitySearchResponse) value;
        SearchController presenter = interactor.getPresenter();
        // The match is a case-insensitive substring, so a provider string such as "Pritatec Maps"
        // sets 601; searchType is never reset here, so a response without a match keeps the
        // earlier value.
        if (citySearchResponse.getPoweredBy() != null && citySearchResponse.getPoweredBy().toLowerCase().contains("pritatec")) {
            interactor.searchType = 601;
        }
        if (citySearchResponse.getCityList() == null || citySearchResponse.getCityList().isEmpty()) {
            if (presenter != null) {
                presenter.onNoResult();
            }
        } else {
            // Copying into a new ArrayList keeps the interactor's list separate from the
            // response's list object.
            interactor.cityList = new ArrayList(citySearchResponse.getCityList());
            if (presenter != null) {
                presenter.onShowResults(interactor.cityList, interactor.searchType == 601);
            }
        }
    }
}
