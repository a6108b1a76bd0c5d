/*
 * Success consumer for a place detail request: when the response carries a place detail, it
 * converts it to a geocode result, adds that to the search data manager under the interactor's
 * current search key, and then handles back to leave the search.
 */
package app.passenger.search.router;

import app.passenger.search.model.GeoCodeModel;
import app.passenger.search.model.PlaceDetailResponse;
import cab.snapp.map.search.domain.PlaceDetail;
import cab.snapp.map.search.domain.PlaceDetailLocation;
import cab.snapp.passenger.data.models.GeocodeMasterModel;
import cab.snapp.passenger.data.models.PlaceLatLng;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class PlaceDetailHandler implements Consumer {
    public final SearchInteractor interactor;

    public PlaceDetailHandler(SearchInteractor searchInteractor) {
        this.interactor = searchInteractor;
    }

    @Override
    public final void accept(Object value) {
        PlaceDetailResponse placeDetailResponse = (PlaceDetailResponse) value;
        // Throws NullPointerException at once if the handler was built without an interactor.
        Objects.requireNonNull(interactor);
        // A null response, or one without a place detail, is ignored: nothing is stored and back
        // is not handled.
        if (placeDetailResponse != null && placeDetailResponse.getPlaceDetail() != null) {
            PlaceDetail placeDetail = placeDetailResponse.getPlaceDetail();
            GeoCodeModel geoCodeModel = new GeoCodeModel();
            geoCodeModel.setId(placeDetail.getPlaceId());
            if (!(placeDetail.getGeometry() == null || placeDetail.getGeometry().getLocation() == null)) {
                PlaceDetailLocation location = placeDetail.getGeometry().getLocation();
                geoCodeModel.setLatLng(new PlaceLatLng(location.getLatitude(), location.getLongitude()));
            }
            interactor.searchDataManager.addResult(interactor.searchKey, GeocodeMasterModel.from(placeDetail));
            // Back is handled only after the result is added, so anything reading the data manager
            // afterwards finds the new entry.
            interactor.handleBack();
        }
    }
}
