/*
 * Holds a point count and a description read from JSON, with read-only getters. The $gem and
 * $point tokens are exposed as constants for callers, and nothing here replaces them in the text.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

public class ClubRidePointPreviewResponse extends SnappNetworkResponseModel {

    public static final String GEM_PLACEHOLDER = "$gem";
    public static final String POINT_PLACEHOLDER = "$point";

    @SerializedName("description")
    private String pointDescription;
    @SerializedName("point")
    private int point;

    public int getPoint() {
        return point;
    }

    public String getPointDescription() {
        return pointDescription;
    }

}
