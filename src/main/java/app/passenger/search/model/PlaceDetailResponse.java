/*
 * Gson-mapped body of a place detail call: the detail object read from the result key plus a
 * status string, on top of the network library's response model.
 */
package app.passenger.search.model;

import cab.snapp.map.search.domain.PlaceDetail;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

/**
 * Object of place detail API response.
 */

public class PlaceDetailResponse extends SnappNetworkResponseModel {

    /**
     * The field name differs from the JSON key result; the annotation keeps the mapping correct if
     * the field is renamed.
     */
    @SerializedName("result")
    private PlaceDetail placeDetail;

    @SerializedName("status")
    private String status;

    public PlaceDetailResponse() {
    }

    public PlaceDetail getPlaceDetail() {
        return placeDetail;
    }

    public void setPlaceDetail(PlaceDetail placeDetail) {
        this.placeDetail = placeDetail;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PlaceDetailResponse{");
        sb.append("placeDetail=").append(placeDetail);
        sb.append(", status='").append(status).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
