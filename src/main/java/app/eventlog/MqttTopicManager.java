package app.eventlog;

import cab.snapp.passenger.data_access_layer.network.responses.config.TopicsBean;
import cab.snapp.technologies.mqtt.MqttConfig;

import app.events.SocketEvent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Decides which EMQ topics to subscribe to, which events are polled, and when a driver location
 * fallback is needed.
 */
public interface MqttTopicManager {


    /***
     * Returns true if at least one EMQ topic is configured to subscribe to
     * @return  true if there is a topic to subscribe to
     */
    boolean hasAnyEmqTopicToSubscribe();

    /***
     * returns information about polling events (name and priority).
     * name is the event type in the socket message
     * @return a hashMap with names and priorities
     */
    HashMap<String, Integer> createNeededPollingEventsWithPriority();

    /***
     * Called When a new event is received.
     * @param eventModel a model from newly received event
     */
    void eventReceived(SocketEvent eventModel);

    /***
     * Returns an ArrayList of the EMQ Topics to subscribe to
     * @param topicsBean EMQ Topics
     * @param eventPriority EMQ event Priority
     * @return the {@link MqttConfig.Topic} items to subscribe to
     */
    ArrayList<MqttConfig.Topic> createMqttTopicList(TopicsBean topicsBean, int eventPriority);

    /***
     * Returns true if since n seconds or more driver_location is not received, else false
     * n is the driver location fallback timeout from the config
     * @return true if since n seconds or more driver_location is not received, else false
     */
    boolean mustRequestGossiperFallback();

    /**
     * Boxed so that null can stand for no known interval.
     */
    Integer getLocationInterval();

    boolean mustGetDriverLocationByPolling();
}
