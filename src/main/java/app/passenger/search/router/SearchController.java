/*
 * Presenter of the address search screen. Watchers on the search and city fields store the trimmed
 * text and schedule one delayed search on the main thread, cancelling any earlier one, so only the
 * text left after a pause is searched. Result callbacks fill the one shared adapter and switch the
 * view among list, loading and empty states. Picks of places, frequent points and cities go to the
 * interactor. Every view and interactor call is guarded by a null check.
 */
package app.passenger.search.router;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import app.coachmark.CoachMarkManager;
import app.deeplink.ReportManagerHelper;
import app.frequent.listeners.SearchResultsAdapter;
import app.passenger.search.model.City;
import app.tallano.geo.model.Place;
import cab.snapp.passenger.data.models.GeocodeMasterModel;
import cab.tallano.passenger.data.models.FrequentPointModel;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.map.search.unit.SearchView;

/**
 * Presenter of the address search: the typed text starts a place search (or, in the city field, a
 * city search) after a short pause; results, loading and the screen's no-result message go to the
 * view; a picked place or city goes to the interactor.
 */
public class SearchController extends BasePresenter<SearchView, SearchInteractor> implements SearchResultsAdapter.Listener {
    /** The pause after the last keystroke before the text is searched, in milliseconds. */
    public static final long SEARCH_DELAY = 400;

    public ReportManagerHelper reportManagerHelper;
    public CoachMarkManager coachMarkManager;
    /**
     * Trimmed text of whichever field, search or city, changed last. While it is non-empty,
     * onShowFrequentPoints leaves the list alone.
     */
    public String searchQuery;
    /**
     * Bound to the main looper, so delayed searches run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SearchResultsAdapter adapter = new SearchResultsAdapter(this);
    /**
     * The search still waiting out its delay, or null. It is kept so the next keystroke or
     * onViewDetached can cancel it.
     */
    private Runnable pendingSearch;

    /** A place search for the presenter's query as it stands when it runs. */
    public static final class SearchRequest {
        public final SearchController presenter;

        public SearchRequest(SearchController presenter) {
            this.presenter = presenter;
        }
    }

    /** A city search for the presenter's query as it stands when it runs. */
    public static final class CitySearchRequest {
        public final SearchController presenter;

        public CitySearchRequest(SearchController presenter) {
            this.presenter = presenter;
        }
    }

    /** Before anything is typed: the passenger's frequent points. */
    public void onShowFrequentPoints(List<FrequentPointModel> points) {
        // Frequent points never replace typed results. An empty list, or a query in progress,
        // leaves the list as it is.
        if (points.isEmpty() || (searchQuery != null && !searchQuery.isEmpty())) {
            return;
        }
        adapter.showFrequentPoints(points);
        showList();
    }

    @Override
    public void onItemClick(GeocodeMasterModel point) {
        // false marks a plain pick; onAddFrequentPointAsAFavoriteClick passes true for the same
        // point.
        if (getInteractor() != null) getInteractor().selectResult(point, false);
    }

    @Override
    public void onAddFrequentPointAsAFavoriteClick(GeocodeMasterModel point) {
        if (getInteractor() != null) getInteractor().selectResult(point, true);
    }

    public void onInitialize(String cityName) {
        SearchView view = getView();
        if (view == null) {
            return;
        }
        view.loadSearchResults(new LinearLayoutManager(view.getContext()), adapter);
        // Both fields share the watcher class. The flag tells it which field it serves and so
        // which search it schedules.
        view.setSearchEtTextWatcher(new QueryWatcher(false));
        view.setCitySearchEtTextWatcher(new QueryWatcher(true));
        view.hideCitySearch();
        view.hideEmptyView();
        view.hideLoadingView();
        view.handleDeleteAndVoiceIconVisibility();
        // A null city name leaves the view's city label as it was.
        if (cityName != null) {
            view.setSelectedCityName(cityName);
        }
        view.setFocusOnSearchView();
        view.showKeyboard();
    }

    private final class QueryWatcher implements TextWatcher {
        private final boolean city;

        QueryWatcher(boolean city) {
            this.city = city;
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override public void afterTextChanged(Editable s) {
            // The address field updates its delete and voice icons from the text. The city field
            // shows its delete button when it has text and its search button when it is empty.
            if (!city && getView() != null) {
                getView().handleDeleteAndVoiceIconVisibility(s);
            }
            if (city && getView() != null) {
                if (s.length() > 0) getView().showDeleteCityInputTextBtn();
                else getView().showSearchCityInputTextBtn();
            }
            // Trimmed, so text of only spaces counts as empty and clears the results instead of
            // starting a search.
            searchQuery = s.toString().trim();
            // Cancelling before scheduling keeps at most one search pending. Typing a, b and c
            // within 400 ms runs a single search, 400 ms after the c.
            if (pendingSearch != null) {
                handler.removeCallbacks(pendingSearch);
                pendingSearch = null;
            }
            if (searchQuery.isEmpty()) {
                // Empty text clears the results at once, hides the empty and loading views, and
                // schedules nothing.
                adapter.clear();
                if (getView() != null) {
                    getView().hideEmptyView();
                    getView().hideLoadingView();
                }
                return;
            }
            // The runnable type follows the field that changed, and each is given a request that
            // holds this presenter.
            pendingSearch = city ? new CitySearchLoadingRunnable(new CitySearchRequest(SearchController.this))
                    : new SearchLoadingRunnable(new SearchRequest(SearchController.this));
            handler.postDelayed(pendingSearch, SEARCH_DELAY);
        }
    }

    public void onShowLoading() {
        if (getView() != null) {
            // The empty message a previous no-result left is hidden while loading shows.
            getView().hideEmptyView();
            getView().showLoadingView();
        }
    }

    /** No place or city matched: the screen's own empty message shows. */
    public void onNoResult() {
        // Old results are cleared and the list is hidden, so they don't show beside the empty
        // message.
        adapter.clear();
        if (getView() != null) {
            getView().hideLoadingView();
            getView().hideCitySearchProgress();
            getView().hideRecyclerView();
            getView().showEmptyView();
        }
    }

    /**
     * Common ending of the result callbacks: every progress and empty view is hidden and the list
     * is shown.
     */
    private void showList() {
        if (getView() != null) {
            getView().hideLoadingView();
            getView().hideCitySearchProgress();
            getView().hideEmptyView();
            getView().showRecyclerView();
        }
    }

    /** Cities found for the city field; poweredBy marks the map service's own city list. */
    public void onShowResults(List<City> cities, boolean poweredBy) {
        adapter.showCities(cities);
        showList();
    }

    public void onShowPlaces(List<Place> places) {
        adapter.showPlaces(places);
        showList();
    }

    public void onPlaceClicked(Place place) {
        if (getInteractor() != null) getInteractor().selectPlace(place, false);
    }

    public void onAddToFavoritesClicked(Place place) {
        if (getInteractor() != null) getInteractor().selectPlace(place, true);
    }

    public void onCityClicked(City city) {
        // The city goes to the interactor first. The view then closes the city search, turns its
        // indicator back to 0 and refocuses the address field. The results are cleared last.
        if (getInteractor() != null) getInteractor().selectCity(city);
        if (getView() != null) {
            getView().setSelectedCityName(city.getName());
            getView().hideCitySearch();
            getView().rotateSearchCityInteractor(0f);
            getView().requestFocusForSearch();
        }
        adapter.clear();
    }

    public void onBackClicked() {
        if (getInteractor() != null) getInteractor().handleBack();
    }

    public void onViewDetached() {
        // Cancels the waiting search so it doesn't run after the view is detached.
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
            pendingSearch = null;
        }
    }

    public void onDeleteInputTextClicked() {
        if (getView() != null) getView().setSearchEtText("");
    }

    public void onDeleteCityInputTextClicked() {
        if (getView() != null) getView().setCitySearchEtText("");
    }

    public void onVoiceSearchClicked() {
        if (getInteractor() != null) getInteractor().startVoiceSearch();
    }

    /** The recognised speech becomes the searched text. */
    public void onVoiceSearchResult(String text) {
        if (getView() != null && text != null) getView().setSearchEtText(text);
    }

    public void onSearchEditTextClicked() {
        // Tapping the address field closes an open city search, and rotation 0 matches the closed
        // state as in onCitySelectClicked.
        if (getView() != null && getView().isCitySearchVisible()) {
            getView().hideCitySearch();
            getView().rotateSearchCityInteractor(0f);
        }
    }

    public void onCitySelectClicked() {
        SearchView view = getView();
        if (view == null) {
            return;
        }
        // Toggles the city search. Closing turns the indicator back to 0 and refocuses the address
        // field. Opening turns it to 180, asks the interactor for all cities and focuses the city
        // field.
        if (view.isCitySearchVisible()) {
            view.hideCitySearch();
            view.rotateSearchCityInteractor(0f);
            view.requestFocusForSearch();
        } else {
            view.showCitySearch();
            view.rotateSearchCityInteractor(180f);
            if (getInteractor() != null) getInteractor().showAllCities();
            view.requestFocusForCitySearch();
        }
    }
}
