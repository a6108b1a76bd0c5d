/*
 * Network response carrying a single point count, boxed as Long so a missing point key stays null
 * rather than 0.
 */
package app.superapp.syribex;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

public class PointsResponse extends SnappNetworkResponseModel {
    @SerializedName("point")
    private Long point;

    public Long getPoint() {
        return point;
    }

    public void setPoint(Long point) {
        this.point = point;
    }
}
