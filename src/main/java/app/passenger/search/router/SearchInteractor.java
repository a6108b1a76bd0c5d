/*
 * Drives an address search screen: typed text brings place predictions biased to the selected
 * city, and the city field brings cities. Without a selected city it fetches the city list on
 * creation and makes the first city the default. A picked place is stored in the search data
 * manager under the request code from the arguments. handleBack then either leaves the screen or,
 * when the pick was for favorites, opens the add-favorite screen with that place's name, address
 * and coordinates. Voice search sends the first recognized text back to the presenter.
 */
package app.passenger.search.router;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.speech.RecognizerIntent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.data.managers.LocationDataManager;
import app.passenger.search.data.SearchDataManager;
import app.passenger.search.model.City;
import app.passenger.search.model.GooglePrediction;
import app.passenger.search.model.GooglePredictionResponse;
import app.pritatec.data.PritatecDataLayer;
import app.rider.passenger.BaseApplication;
import app.tallano.geo.model.Place;

import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data.models.GeocodeMasterModel;

/**
 * Address search: places for the typed text within the selected city, cities for the city field;
 * a picked place's detail is stored as the search result under the caller's request code and the
 * screen goes back, or it opens the add-favorite screen with the place.
 */
public class SearchInteractor extends BaseInteractor<SearchRouter, SearchController> {
    /** Arguments the opener passes: the code its result is stored under, and who opened search. */
    public static final String KEY_SEARCH_REQUEST_CODE = "Key Search Request Code";
    /**
     * Its int value is turned into text and set as the data manager's current search context; when
     * the argument is absent the context becomes "0".
     */
    public static final String KEY_IS_PUSHED_FOR = "Key Is Pushed For";
    /** Arguments of the add-favorite screen opened with a picked place. */
    public static final String KEY_FAVORITE_NAME = "favorite_name";
    public static final String KEY_FAVORITE_ADDRESS = "favorite_address";
    public static final String KEY_FAVORITE_LAT = "favorite_lat";
    public static final String KEY_FAVORITE_LNG = "favorite_lng";
    /**
     * onActivityResult matches this code to pick the speech recognizer's answer out of the other
     * results delivered to this unit.
     */
    public static final int VOICE_SEARCH_REQUEST_CODE = 1111;

    /**
     * Holds the selected city, the last input and answer, and the results keyed by request code,
     * which the opener reads back.
     */
    public SearchDataManager searchDataManager;
    public app.core.passenger.data.FavoritesDataManager favoritesDataManager;
    public PritatecDataLayer searchDataLayer;
    public LocationDataManager locationDataManager;
    public List<GeocodeMasterModel> cachedResults;
    public List<City> cityList = new ArrayList<>();
    public int searchType;
    /**
     * The key that results are stored and read under; it stays 0 when no arguments are given.
     */
    public Integer searchKey = 0;
    public boolean deleteKeyPressed;
    /**
     * Set by selectPlace and selectResult, then read and cleared by handleBack.
     */
    private boolean addToFavorites;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Without an activity nothing is injected or set up, so the data managers stay unset and
        // the search key keeps its default.
        if (getActivity() == null) {
            return;
        }
        // Fills the public manager fields; everything below depends on them.
        BaseApplication.get().getDataManagerComponent().inject(this);
        if (getController() != null && getRouter() != null) {
            // handleBack prefers this navigation controller and falls back to the activity only
            // when it is missing.
            getRouter().setNavigationController(getController().getOvertheMapNavigationController());
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchKey = arguments.getInt(KEY_SEARCH_REQUEST_CODE, 0);
            searchDataManager.setCurrentSearchContext(String.valueOf(arguments.getInt(KEY_IS_PUSHED_FOR, 0)));
        }
        City city = searchDataManager.getSelectedCity();
        if (getPresenter() != null) {
            getPresenter().onInitialize(city != null ? city.getName() : null);
        }
        if (getPresenter() != null && favoritesDataManager != null) {
            getPresenter().onShowFrequentPoints(favoritesDataManager.getCachedFrequentPoints());
        }
        // Only when no city has been chosen yet is a default fetched.
        if (city == null) {
            addDisposable(searchDataLayer.getAllCities(language(), location())
                    .subscribe(response -> {
                        List<City> cities = response.getCityList();
                        // The selected city is checked again because one may have been chosen
                        // while the request was in flight. For a list [A, B], A becomes selected
                        // and its name is shown. An empty list or a failed request leaves no city
                        // selected.
                        if (cities != null && !cities.isEmpty() && searchDataManager.getSelectedCity() == null) {
                            cityList = new ArrayList<>(cities);
                            searchDataManager.setSelectedCity(cities.get(0));
                            if (getPresenter() != null && getPresenter().getView() != null) {
                                getPresenter().getView().setSelectedCityName(cities.get(0).getName());
                            }
                        }
                    }, error -> { }));
        }
    }

    private static String language() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Null when the location manager was not injected; requests then go out without a location.
     */
    private Location location() {
        return locationDataManager != null ? locationDataManager.getLocation() : null;
    }

    public void handleSearch(String query) {
        // Null or empty text does nothing, so the places already shown stay.
        if (query == null || query.isEmpty()) {
            return;
        }
        // The input is saved before the request, so it is stored even when the request fails.
        searchDataManager.saveCurrentUserInput(query);
        City city = searchDataManager.getSelectedCity();
        // The selected city biases the search by its center and id. Without a city, the center is
        // null and the id is -1.
        addDisposable(searchDataLayer.getAutoCompletePredictions(query, language(), location(),
                        city != null ? city.getCenterLatLng() : null, city != null ? city.getId() : -1)
                .subscribe(response -> {
                    // The answer is saved even when the presenter is gone.
                    searchDataManager.saveCurrentAutoCompleteResponse(response);
                    if (getPresenter() == null) {
                        return;
                    }
                    // Null or empty predictions count as no result. Request failures go to
                    // SearchNoResultHandler.
                    if (response.getPredictions() == null || response.getPredictions().isEmpty()) {
                        getPresenter().onNoResult();
                    } else {
                        getPresenter().onShowPlaces(response.getPredictions());
                    }
                }, new SearchNoResultHandler(this)));
    }

    /** All cities, for the city field before anything is typed in it. */
    public void showAllCities() {
        addDisposable(searchDataLayer.getAllCities(language(), location())
                .subscribe(new PoweredByCityListHandler(this), new DefaultErrorHandler(this)));
    }

    public void handleCitySearch(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        // Matching cities go to CityListHandler and errors go to DefaultErrorHandler.
        addDisposable(searchDataLayer.searchCity(query, language(), location())
                .subscribe(new CityListHandler(this), new DefaultErrorHandler(this)));
    }

    /** Google's predictions for the text, shown as places. */
    public void handleAutoComplete(String query, GooglePredictionResponse response) {
        if (getPresenter() == null) {
            return;
        }
        // Each prediction becomes a Place with its place id, and its full address serves as both
        // name and address, leaving the other fields null. Two predictions give two places; a null
        // response or null predictions give none, and that shows as no result.
        List<Place> places = new ArrayList<>();
        if (response != null && response.getPredictions() != null) {
            for (GooglePrediction prediction : response.getPredictions()) {
                places.add(new Place(prediction.getPlaceId(), prediction.getFullAddress(), prediction.getFullAddress(), null, null, null, null, null));
            }
        }
        if (places.isEmpty()) {
            getPresenter().onNoResult();
        } else {
            getPresenter().onShowPlaces(places);
        }
    }

    public void showCachedResults(List<GeocodeMasterModel> results) {
        if (getPresenter() == null) {
            return;
        }
        List<Place> places = new ArrayList<>();
        // results must not be null. A null id becomes an empty string, so each place still has an
        // id.
        for (GeocodeMasterModel result : results) {
            places.add(new Place(result.getId() != null ? result.getId() : "", result.getName(), result.getAddress(), null, null, null, null, null));
        }
        getPresenter().onShowPlaces(places);
    }

    public void selectCity(City city) {
        // Only stores the city; later searches use it, but nothing is searched again here.
        searchDataManager.setSelectedCity(city);
    }

    /** Fetches the place's detail: the result of the search, or the place to add to favorites. */
    public void selectPlace(Place place, boolean toFavorites) {
        // The flag is kept until handleBack reads it.
        addToFavorites = toFavorites;
        addDisposable(searchDataLayer.getPlaceDetails(place.getPlaceId(), language())
                .subscribe(new PlaceDetailHandler(this), new DefaultErrorHandler(this)));
    }

    /** A place already known (a frequent point): the result of the search, or the place to add. */
    public void selectResult(GeocodeMasterModel result, boolean toFavorites) {
        addToFavorites = toFavorites;
        // Stored under searchKey, which is the same key handleBack reads back when adding to
        // favorites.
        searchDataManager.addResult(searchKey, result);
        handleBack();
    }

    /** Leaves search, or, for a place to add, opens the add-favorite screen with it. */
    public void handleBack() {
        // The flag is cleared first, so a later back press leaves the screen instead of opening
        // the add-favorite screen again.
        if (addToFavorites) {
            addToFavorites = false;
            GeocodeMasterModel result = searchDataManager.getResult(searchKey);
            // With a stored result that has coordinates, the add-favorite screen opens and this
            // screen stays. A missing result or missing coordinates fall through to leaving the
            // screen.
            if (result != null && result.getLatLng() != null && getRouter() != null) {
                Bundle bundle = new Bundle();
                bundle.putString(KEY_FAVORITE_NAME, result.getName());
                bundle.putString(KEY_FAVORITE_ADDRESS, result.getAddress());
                bundle.putDouble(KEY_FAVORITE_LAT, result.getLatLng().getLatitude());
                bundle.putDouble(KEY_FAVORITE_LNG, result.getLatLng().getLongitude());
                getRouter().routeToAddFavorite(bundle);
                return;
            }
        }
        if (getPresenter() != null && getPresenter().getView() != null) {
            getPresenter().getView().hideKeyboard();
        }
        if (getRouter() != null && getRouter().getNavigationController() != null) {
            getRouter().getNavigationController().navigateUp();
        } else if (getRouter() != null) {
            getRouter().navigateUp(getActivity());
        }
    }

    public void startVoiceSearch() {
        if (getController() == null) {
            return;
        }
        // Free-form speech is asked for rather than short commands.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            // A device with no speech recognizer throws here.
            getController().startActivityForResult(intent, VOICE_SEARCH_REQUEST_CODE);
        } catch (ActivityNotFoundException noRecognizer) {
            // No speech recognizer on the device: the button does nothing.
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes reach only the base class. Without data, or when the recognizer
        // returns no texts, nothing happens.
        if (requestCode == VOICE_SEARCH_REQUEST_CODE && data != null && getPresenter() != null) {
            ArrayList<String> texts = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (texts != null && !texts.isEmpty()) {
                getPresenter().onVoiceSearchResult(texts.get(0));
            }
        }
    }
}
