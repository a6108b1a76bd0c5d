/*
 * Contract for reading the tagged geocode results as observable data and for clearing them.
 */
package app.passenger.search.repository;

import androidx.lifecycle.LiveData;

import cab.snapp.passenger.data.models.GeocodeMasterModel;

import java.util.HashMap;

public interface SearchResultRepository {

    LiveData<HashMap<Integer, GeocodeMasterModel>> getSearchResult();

    void reset();
}
