package app.data.managers;

import app.core.passenger.data.RideDataManager;
import app.mqtt.EventManager;

/**
 * The ride data manager under the name the older units use; one instance serves RideDataManager
 * and this type.
 */
public class TallanoRideDataManager extends RideDataManager {

    public TallanoRideDataManager(EventManager eventManager) {
        super(eventManager);
    }
}
