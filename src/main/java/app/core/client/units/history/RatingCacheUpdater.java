package app.core.client.units.history;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stars given to rides in this run of the app, so the ride history shows a rating just sent
 * before its list is fetched again.
 */
public final class RatingCacheUpdater {
    private static final Map<String, Integer> RATES = new ConcurrentHashMap<>();

    private RatingCacheUpdater() {
    }

    public static void updateRatingForRide(String rideId, int starRate) {
        if (rideId != null) {
            RATES.put(rideId, starRate);
        }
    }

    /** The stars given to the ride in this run, or null. */
    public static Integer getRatingForRide(String rideId) {
        return rideId == null ? null : RATES.get(rideId);
    }
}
