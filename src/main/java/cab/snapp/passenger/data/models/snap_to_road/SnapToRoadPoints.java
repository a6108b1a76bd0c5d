/*
 * Wraps one snapped Point, which Gson reads from the JSON key point into the field named input.
 */
package cab.snapp.passenger.data.models.snap_to_road;

import com.google.gson.annotations.SerializedName;

public class SnapToRoadPoints {
    @SerializedName("point")
    private Point input;

    public Point getInput() {
        return input;
    }

    public SnapToRoadPoints setInput(Point input) {
        this.input = input;
        return this;
    }

}
