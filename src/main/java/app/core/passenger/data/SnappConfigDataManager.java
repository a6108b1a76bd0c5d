package app.core.passenger.data;

import app.utils.KeyValueStore;

import cab.tallano.passenger.config.ConfigApiService;

/**
 * The config data manager under the name the cab data managers use; TallanoConfigDataManager
 * extends it, so one instance serves ConfigDataManager, SnappConfigDataManager and
 * TallanoConfigDataManager alike.
 */
public class SnappConfigDataManager extends ConfigDataManager {

    public SnappConfigDataManager(ConfigApiService configApiService, KeyValueStore keyValueStore) {
        super(configApiService, keyValueStore);
    }

    /** The map engine the screens draw with: 2 Mapbox, else Google (the one engine this build serves). */
    public int getMapType() {
        return 1;
    }
}
