/*
 * Holds one ride rating in progress: the ride id, the stars, and separate lists of chosen positive
 * and negative reason codes, plus the reasons offered. It only holds state; the interactor fills
 * and reads it.
 */
package app.rating.empty;

import java.util.ArrayList;
import java.util.List;

import cab.snapp.passenger.data_access_layer.network.responses.RideRatingReasonsResponse;

/** What the passenger is rating a ride with: stars, chosen reason codes of each list, the reasons offered. */
public final class RatingData {
    private String rideId;
    /**
     * Stays 0 until stars are set, and the interactor treats 0 as no stars given.
     */
    private int starRate;
    /**
     * The lists are final and handed out as is, so callers add and remove codes directly in these
     * lists.
     */
    private final List<Integer> selectedPositiveReason = new ArrayList<>();
    private final List<Integer> selectedNegativeReason = new ArrayList<>();
    private RideRatingReasonsResponse ratingReasonsResponse;

    public String getRideId() {
        return rideId;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public int getStarRate() {
        return starRate;
    }

    public void setStarRate(int starRate) {
        this.starRate = starRate;
    }

    public List<Integer> getSelectedPositiveReason() {
        return selectedPositiveReason;
    }

    public List<Integer> getSelectedNegativeReason() {
        return selectedNegativeReason;
    }

    public RideRatingReasonsResponse getRatingReasonsResponse() {
        return ratingReasonsResponse;
    }

    public void setRatingReasonsResponse(RideRatingReasonsResponse ratingReasonsResponse) {
        this.ratingReasonsResponse = ratingReasonsResponse;
    }
}
