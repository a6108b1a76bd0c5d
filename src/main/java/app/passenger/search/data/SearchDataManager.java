/*
 * Holds search state in memory: a LiveData map of geocode results keyed by an integer tag, plus
 * the last search context, user input and the two kinds of autocomplete response. Results are
 * one-shot: addResult puts an entry and getResult takes it out, and each posts the updated map to
 * observers. Changing the search context drops the cached input and responses, so callers set the
 * context before saving or reading them.
 */
package app.passenger.search.data;

import app.tallano.geo.model.SearchResultResponse;
import app.passenger.search.model.City;
import app.passenger.search.model.GooglePredictionResponse;

import cab.snapp.passenger.data.models.GeocodeMasterModel;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import javax.inject.Inject;

public class SearchDataManager {

    public City selectedCity = null;
    public String userInput = null;
    /**
     * Compared by setCurrentSearchContext to decide whether the cached input and responses still
     * apply.
     */
    public String searchContext = null;
    public SearchResultResponse autoCompleteResponse = null;
    public GooglePredictionResponse googleAutoCompleteResponse = null;

    public final MutableLiveData<HashMap<Integer, GeocodeMasterModel>>
            searchResults = new MutableLiveData<>();

    @Inject
    public SearchDataManager() {
        // Starts with an empty map because addResult does nothing while the map is null.
        searchResults.setValue(new HashMap<>());
    }

    public MutableLiveData<HashMap<Integer, GeocodeMasterModel>> getSearchResults() {
        return searchResults;
    }

    public GeocodeMasterModel getResult(Integer tag) {
        if (searchResults == null) {
            return null;
        }
        HashMap<Integer, GeocodeMasterModel> rawResults = searchResults.getValue();
        // The entry is removed on read, so a second call with the same tag returns null; setValue
        // with the same map object still notifies observers.
        if (rawResults != null && rawResults.containsKey(tag)) {
            GeocodeMasterModel result = rawResults.get(tag);
            rawResults.remove(tag);
            searchResults.setValue(rawResults);
            return result;
        }
        return null;
    }

    public void addResult(Integer tag, GeocodeMasterModel result) {
        HashMap<Integer, GeocodeMasterModel> rawResult = searchResults.getValue();
        if (rawResult == null) {
            return;
        }
        rawResult.put(tag, result);
        searchResults.setValue(rawResult);
    }

    public void reset() {
        searchResults.setValue(new HashMap<>());
    }

    public City getSelectedCity() {
        return selectedCity;
    }

    public void setSelectedCity(City selectedCity) {
        this.selectedCity = selectedCity;
    }

    public void setCurrentSearchContext(String searchContext) {
        // Example: setting context A twice keeps the saved input; switching from A to B, or
        // passing null or an empty string, clears the input and both responses before the new
        // context is stored.
        if (searchContext == null || searchContext.isEmpty() || !searchContext.equals(
                this.searchContext)) {
            userInput = null;
            this.searchContext = null;
            autoCompleteResponse = null;
            googleAutoCompleteResponse = null;
        }
        this.searchContext = searchContext;
    }

    public String getLastSearchContext() {
        return searchContext;
    }

    public void saveCurrentUserInput(String userInput) {
        this.userInput = userInput;
    }

    public String getLastUserInput() {
        return userInput;
    }

    public void saveCurrentAutoCompleteResponse(SearchResultResponse autoCompleteResponse) {
        this.autoCompleteResponse = autoCompleteResponse;
    }

    public void saveCurrentGoogleAutoCompleteResponse(GooglePredictionResponse googleAutoCompleteResponse) {
        this.googleAutoCompleteResponse = googleAutoCompleteResponse;
    }

    public SearchResultResponse getLastAutoCompleteResponse() {
        return autoCompleteResponse;
    }

    public GooglePredictionResponse getLastGoogleAutoCompleteResponse() {
        return googleAutoCompleteResponse;
    }

}
