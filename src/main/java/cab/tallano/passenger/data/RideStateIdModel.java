/*
 * Pairs a ride state code with a ride id; the state-only constructor leaves rideId null.
 */
package cab.tallano.passenger.data;

import app.util.CommonUtils;

public class RideStateIdModel {

    public int state;

    public String rideId;

    public RideStateIdModel(int state) {
        this.state = state;
    }

    public RideStateIdModel(int state, String rideId) {
        this.state = state;
        this.rideId = rideId;
    }

    @Override
    public String toString() {
        // Joins state and rideId with an underscore, e.g. state 3 and rideId r7 give 3_r7.
        return CommonUtils.newBuilderFrom("")
                .append(state)
                .append("_")
                .append(rideId)
                .toString();
    }
}
