package app.core.passenger.data;

import android.os.Build;

import app.injection.BuildConfig;
import app.utils.KeyValueStore;

import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;
import cab.tallano.core.data.model.requests.PassengerConfigRequest;
import cab.tallano.passenger.config.ConfigApiService;

import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Holds the passenger config: fetches it from the config endpoint, keeps the latest one, hands it
 * to subscribers and persists it.
 */
public class ConfigDataManager {

    public static final String CONFIG_KEY = "Config_Data_Manager_Key_Config_V2";

    public final ConfigApiService configApiService;
    public final KeyValueStore keyValueStore;

    public volatile ConfigResponse configResponse;
    public final BehaviorSubject<ConfigResponse> configSubject = BehaviorSubject.create();

    public ConfigDataManager(ConfigApiService configApiService, KeyValueStore keyValueStore) {
        this.configApiService = configApiService;
        this.keyValueStore = keyValueStore;
    }

    /** The latest config, or null before the first fetch. */
    public ConfigResponse getConfig() {
        return configResponse;
    }

    /** Emits the latest config, if any, then each new one. */
    public Observable<ConfigResponse> getConfigObservable() {
        return configSubject;
    }

    /** Whether the ride-in-hurry choice shows among the ride options. */
    public boolean isRideInHurryInOptionsEnabled() {
        ConfigResponse config = configResponse;
        return config != null && config.getAbTest() != null && config.getAbTest().isRideInHurryAvailableInOption();
    }

    /** Whether the passenger has reward vouchers of any kind. */
    public boolean hasUserAnyKindOfRewardVoucher() {
        ConfigResponse config = configResponse;
        return config != null && config.getAbTest() != null && config.getAbTest().isUserRewardAvailable();
    }

    /** Whether the message center takes the passenger's messages (its "client.messagecenter.isavailable" test). */
    public boolean isMessageCenterAvailable() {
        ConfigResponse config = configResponse;
        return config != null && config.getAbTest() != null && config.getAbTest().isMessageCenterAvailable();
    }

    /** Fetches the config for this app build and stores it before passing it on. */
    public Observable<ConfigResponse> fetchAndRefreshConfig() {
        PassengerConfigRequest request = new PassengerConfigRequest(
                BuildConfig.VERSION_NAME, Build.VERSION.RELEASE, Locale.getDefault().toLanguageTag());
        return configApiService.getConfigObservable(request).doOnNext(this::setConfig);
    }

    /** Stores the config, publishes it and persists it. */
    public void setConfig(ConfigResponse response) {
        configResponse = response;
        configSubject.onNext(response);
        if (keyValueStore != null) {
            keyValueStore.put(CONFIG_KEY, response);
        }
    }

    /** The map engine the app draws with: 1 Google (which the map stand-in stands in for), 2 Mapbox. */
    public int getMapType() {
        return 1;
    }

    /** The Mapbox access token: the config names none (the map type is Google). */
    public String getMapBoxToken() {
        return null;
    }

    /** The Mapbox style: the config names none, so the engine takes its default style. */
    public String getMapBoxStyleUrl() {
        return null;
    }
}
