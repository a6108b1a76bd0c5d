package cab.snapp.passenger.data.models;

/**
 * A ride as the ride refresh sends it ("ride", "started_ride"). No caller reads a field of it yet.
 */
public class Ride {
}
