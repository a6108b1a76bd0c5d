/*
 * Decides from the config held by ConfigDataManager which MQTT topics to subscribe to and whether
 * driver locations need a fallback. The events topic counts as enabled when its configured name is
 * non-blank; the driver location topic also needs the gossiper A/B flag. createMqttTopicList
 * builds Topic entries from those two checks. eventReceived records when the latest driver
 * location event arrived, and mustRequestGossiperFallback compares the time since then with the
 * configured timeout. The config is fetched again on every call, so results follow config changes.
 */
package app.eventlog;

import cab.tallano.core.data.model.ABTestBean;
import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;
import cab.tallano.passenger.data_access_layer.network.responses.config.DriverLocationBean;
import cab.snapp.passenger.data_access_layer.network.responses.config.EventsBean;
import cab.snapp.passenger.data_access_layer.network.responses.config.RtcBean;
import cab.snapp.passenger.data_access_layer.network.responses.config.TopicsBean;
import cab.snapp.technologies.mqtt.MqttConfig;

import app.core.passenger.data.ConfigDataManager;
import app.events.SocketEvent;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MqttTopicManagerImpl implements MqttTopicManager {

    /**
     * Epoch milliseconds of the last update_driver_location event; it stays 0 until the first one,
     * so before any arrives the elapsed time is huge and the fallback check reports true.
     */
    public long lastLocationUpdate;

    public final ConfigDataManager configManager;

    @Inject
    public MqttTopicManagerImpl(ConfigDataManager tallanoConfigDataManager) {
        this.configManager = tallanoConfigDataManager;
    }

    /**
     * Walks config, A/B test, rtc, topics and driver location in turn; a null at any step, or the
     * gossiper flag off, yields false.
     */
    public final boolean isDriverLocationEnabled() {
        ConfigResponse config = configManager.getConfig();
        if (config != null) {
            ABTestBean abTest = config.getAbTest();
            if (abTest != null && abTest.isGossiperEnabled()) {
                String driverLocationName = null;
                RtcBean rtc = config.getRtc();
                if (rtc != null) {
                    TopicsBean topics = rtc.getTopics();
                    if (topics != null) {
                        DriverLocationBean driverLocation = topics.getDriverLocation();
                        if (driverLocation != null) {
                            driverLocationName = driverLocation.getName();
                        }
                    }
                }
                // A blank name such as "  " counts as not configured.
                return driverLocationName != null && !StringsKt.isBlank(driverLocationName);
            }
        }
        return false;
    }

    public final boolean isEventsTopicEnabled() {
        String name = null;
        ConfigResponse config = configManager.getConfig();
        if (config != null) {
            RtcBean rtc = config.getRtc();
            if (rtc != null) {
                TopicsBean topics = rtc.getTopics();
                if (topics != null) {
                    EventsBean eventsBean = topics.getEvents();
                    if (eventsBean != null) {
                        name = eventsBean.getName();
                    }
                }
            }
        }
        return !(name == null || StringsKt.isBlank(name));
    }

    @Override
    public boolean hasAnyEmqTopicToSubscribe() {
        // True when either topic is usable, matching the two entries createMqttTopicList can add.
        return isEventsTopicEnabled() || isDriverLocationEnabled();
    }

    @Override
    public HashMap<String, Integer> createNeededPollingEventsWithPriority() {
        HashMap<String, Integer> pullEvents = new HashMap<>();
        // Event type names from socket messages mapped to priorities; a fresh map with the same
        // fixed entries is built on each call.
        pullEvents.put("no_driver_accepted_request", 1);
        pullEvents.put("ride_cancelled", 2);
        pullEvents.put("driver_accepted_ride", 3);
        pullEvents.put("driver_arrived", 4);
        pullEvents.put("passenger_boarded", 5);
        pullEvents.put("ride_finished", 6);
        pullEvents.put("online_payment_finishes", 7);
        pullEvents.put("receipt_change", 8);
        pullEvents.put("offering_restarted", 9);
        pullEvents.put("driver_accepted_change_destination", 11);
        pullEvents.put("driver_declined_change_destination", 12);
        pullEvents.put("gabriel_new_message", 13);
        return pullEvents;
    }

    @Override
    public void eventReceived(SocketEvent eventModel) {
        // Only this event type moves the timestamp; the argument must be non-null because
        // getEventType is called on it.
        if (Intrinsics.areEqual(eventModel.getEventType(), "update_driver_location")) {
            lastLocationUpdate = System.currentTimeMillis();
        }
    }

    @Override
    public ArrayList<MqttConfig.Topic> createMqttTopicList(TopicsBean topicsBean, int eventPriority) {
        ArrayList<MqttConfig.Topic> topics = new ArrayList<>();
        // The enable checks read the stored config, but names and QoS come from the topicsBean
        // argument, so that argument must carry a non-null entry for each enabled topic or the
        // getter chain throws.
        if (isEventsTopicEnabled()) {
            // Both topics are created with the same eventPriority.
            topics.add(new MqttConfig.Topic(eventPriority, topicsBean.getEvents().getName(), topicsBean.getEvents().getQos()));
        }
        if (isDriverLocationEnabled()) {
            topics.add(new MqttConfig.Topic(eventPriority, topicsBean.getDriverLocation().getName(),
                    topicsBean.getDriverLocation().getQos()));
        }
        return topics;
    }

    @Override
    public boolean mustRequestGossiperFallback() {
        ConfigResponse config = configManager.getConfig();
        if (config != null) {
            ABTestBean abTest = config.getAbTest();
            if (abTest != null && abTest.isGossiperEnabled()) {
                Number timeoutInSeconds = config.getDriverLocationFallbackTimeout();
                // A timeout of zero or less turns the fallback off. The timeout is read without a
                // null check, so the config must supply one.
                Number integer = timeoutInSeconds.intValue() <= 0 ? null : timeoutInSeconds;
                if (integer != null) {
                    // For example, with a 10 s timeout and the last location 12 s ago, 12000 >=
                    // 10000 gives true.
                    Boolean valueOf = System.currentTimeMillis() - lastLocationUpdate >= integer.intValue() * 1000;
                    return valueOf == null ? false : valueOf;

                }
                return false;
            }
        }
        return false;
    }

    @Override
    public Integer getLocationInterval() {
        ConfigResponse config = configManager.getConfig();
        // Null when no config is loaded yet.
        return config == null ? null : config.getLocationInterval();
    }

    @Override
    public boolean mustGetDriverLocationByPolling() {
        // Returns true whatever the config says.
        return true;
    }

    /**
     * Holds no members; the static Companion field below is its only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
