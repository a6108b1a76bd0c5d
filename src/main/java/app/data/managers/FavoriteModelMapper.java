/*
 * Turns a save-favorite response into a FavoriteModel. It uses the server-assigned id from the
 * response and the coordinates, name and detail address captured when the mapper was built.
 */
package app.data.managers;

import cab.snapp.passenger.data.models.FavoriteModel;
import cab.snapp.core.data.model.FormattedAddress;
import cab.snapp.passenger.data_access_layer.network.responses.SaveFavoriteResponse;

import io.reactivex.functions.Function;

public final class FavoriteModelMapper
implements Function {
    public final String latitude;
    public final String longitude;
    public final String name;
    public final String detailAddress;

    public FavoriteModelMapper(String latitude, String longitude, String name, String detailAddress) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.detailAddress = detailAddress;
    }

    @Override
    public final Object apply(Object object) {
        SaveFavoriteResponse response = (SaveFavoriteResponse) object;
        FormattedAddress address = new FormattedAddress();
        // Double.valueOf parses the stored strings, so "35.7" becomes 35.7. A non-numeric string
        // throws NumberFormatException and a null throws NullPointerException, which errors the
        // stream this mapper runs in.
        address.lat = Double.valueOf(latitude);
        address.lng = Double.valueOf(longitude);
        FavoriteModel model = new FavoriteModel();
        model.setName(name);
        model.setDetailAddress(detailAddress);
        model.setId(response.getFavId());
        model.setFormattedAddress(address);
        return model;
    }
}
