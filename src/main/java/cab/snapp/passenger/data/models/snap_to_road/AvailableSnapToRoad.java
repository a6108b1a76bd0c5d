/*
 * Models a snap-to-road answer that Gson fills from JSON: the input point comes from the key
 * input, and the matched points come from snapped_points.
 */
package cab.snapp.passenger.data.models.snap_to_road;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailableSnapToRoad {
    @SerializedName("input")
    private Point input;

    @SerializedName("snapped_points")
    private List<SnapToRoadPoints> snapToRoadPoints;

    public Point getInput() {
        return input;
    }

    public List<SnapToRoadPoints> getSnapToRoadPoints() {
        return snapToRoadPoints;
    }

    /**
     * Setters return this so calls can be chained when building an instance by hand.
     */
    public AvailableSnapToRoad setInput(Point input) {
        this.input = input;
        return this;
    }

    public AvailableSnapToRoad setSnapToRoadPoints(List<SnapToRoadPoints> snapToRoadPoints) {
        this.snapToRoadPoints = snapToRoadPoints;
        return this;
    }

}
