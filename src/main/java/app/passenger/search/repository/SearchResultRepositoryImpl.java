/*
 * Repository backed by SearchDataManager: it exposes the result map as read-only LiveData and
 * delegates reset, so the manager publishes a new empty map to observers.
 */
package app.passenger.search.repository;

import androidx.lifecycle.LiveData;

import app.passenger.search.data.SearchDataManager;

import cab.snapp.passenger.data.models.GeocodeMasterModel;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultRepositoryImpl implements SearchResultRepository {

    public final SearchDataManager searchDataManager;

    public SearchResultRepositoryImpl(SearchDataManager searchDataManager) {
        // Null is rejected with an exception at construction, so later calls always have a manager
        // to use.
        Intrinsics.checkNotNullParameter(searchDataManager, "searchDataManager");
        this.searchDataManager = searchDataManager;
    }

    @Override
    public LiveData<HashMap<Integer, GeocodeMasterModel>> getSearchResult() {
        // Returns the manager's own LiveData instance, so observers here see values posted through
        // addResult and getResult.
        MutableLiveData<HashMap<Integer, GeocodeMasterModel>> searchResults = searchDataManager.getSearchResults();
        Intrinsics.checkNotNullExpressionValue(searchResults, "searchDataManager.searchResults");
        return searchResults;
    }

    @Override
    public void reset() {
        searchDataManager.reset();
    }
}
