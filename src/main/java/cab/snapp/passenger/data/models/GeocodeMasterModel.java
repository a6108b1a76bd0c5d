/*
 * Builds one place shape from two sources through the static from factories. No method here sets
 * the fields apart from those factories. favorite is never set to true in this class, while
 * frequent is true only for models built from a frequent point.
 */
package cab.snapp.passenger.data.models;

import cab.snapp.map.search.domain.PlaceDetail;
import cab.snapp.map.search.domain.PlaceDetailLocation;
import cab.tallano.passenger.data.models.FrequentPointModel;

/**
 * A place picked in search (a place detail, a frequent point): id, name, address and position,
 * and whether it came from the favorites or the frequent points.
 */
public class GeocodeMasterModel {

    private String id;
    private String name;
    private String address;
    private PlaceLatLng latLng;
    private boolean favorite;
    private boolean frequent;

    public static GeocodeMasterModel from(PlaceDetail placeDetail) {
        GeocodeMasterModel model = new GeocodeMasterModel();
        model.id = placeDetail.getPlaceId();
        model.name = placeDetail.getName();
        model.address = placeDetail.getFormattedAddress();
        // Both geometry and location are checked, so a detail without coordinates yields a model
        // whose latLng stays null instead of throwing.
        if (placeDetail.getGeometry() != null && placeDetail.getGeometry().getLocation() != null) {
            PlaceDetailLocation location = placeDetail.getGeometry().getLocation();
            model.latLng = new PlaceLatLng(location.getLatitude(), location.getLongitude());
        }
        return model;
    }

    public static GeocodeMasterModel from(FrequentPointModel point) {
        GeocodeMasterModel model = new GeocodeMasterModel();
        // A frequent point gives no id, so id stays null, and its short name becomes the name.
        model.name = point.getShortName();
        model.address = point.getAddress();
        // Unlike the place-detail path, latLng is always built here.
        model.latLng = new PlaceLatLng(point.getLat(), point.getLng());
        model.frequent = true;
        return model;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public PlaceLatLng getLatLng() {
        return latLng;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isFrequent() {
        return frequent;
    }
}
