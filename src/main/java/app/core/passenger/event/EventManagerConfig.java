package app.core.passenger.event;

import app.core.account.UserAccountManager;
import app.core.passenger.data.ConfigDataManager;
import app.eventlog.MqttTopicManager;
import app.events.PollingResponse;
import app.events.SocketEvent;
import app.http.CallRequest;
import app.mqtt.MqttSettings;

import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;
import cab.snapp.passenger.data_access_layer.network.responses.config.RtcBean;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;
import cab.snapp.technologies.mqtt.MqttConfig;
import cab.snapp.snappnetwork.SnappNetworkRequestBuilder;
import cab.tallano.passenger.data_access_layer.network.NetworkModules;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The settings of the event manager, read from the passenger config: the broker of its "rtc"
 * member with the topics the topic manager picks, the polled event types, the intervals, and the
 * event endpoint's requests.
 */
public class EventManagerConfig implements MqttSettings {

    /** Priority of the events that come over the broker. */
    public static final int EMQ_EVENT_PRIORITY = 1;

    /** Seconds between two polls when the config gives no interval. */
    public static final int DEFAULT_INTERVAL_PERIOD = 10;

    private final ConfigDataManager configDataManager;
    private final NetworkModules networkModules;
    private final UserAccountManager accountManager;
    private final MqttTopicManager mqttTopicManager;

    public EventManagerConfig(ConfigDataManager configDataManager, NetworkModules networkModules,
                              UserAccountManager accountManager, MqttTopicManager mqttTopicManager) {
        this.configDataManager = configDataManager;
        this.networkModules = networkModules;
        this.accountManager = accountManager;
        this.mqttTopicManager = mqttTopicManager;
    }

    public MqttTopicManager getMqttTopicManager() {
        return mqttTopicManager;
    }

    @Override
    public HashMap<String, Integer> getEvents() {
        return mqttTopicManager.createNeededPollingEventsWithPriority();
    }

    @Override
    public int getIntervalPeriod() {
        Integer interval = mqttTopicManager.getLocationInterval();
        return interval == null || interval <= 0 ? DEFAULT_INTERVAL_PERIOD : interval;
    }

    @Override
    public int getSideRequestIntervalPeriod() {
        return getIntervalPeriod();
    }

    /**
     * The broker of the config's "rtc" member, or null when there is none, it names no host, or
     * no topic is enabled. The passenger's access token is the password.
     */
    @Override
    public MqttConfig getEmqConnectionData() {
        ConfigResponse config = configDataManager.getConfig();
        RtcBean rtc = config == null ? null : config.getRtc();
        if (rtc == null || rtc.getHost() == null || rtc.getHost().trim().isEmpty()
                || !mqttTopicManager.hasAnyEmqTopicToSubscribe()) {
            return null;
        }
        MqttConfig mqttConfig = new MqttConfig();
        mqttConfig.setHost(rtc.getHost());
        mqttConfig.setPort(rtc.getPort());
        mqttConfig.setProtocol(rtc.getProtocol());
        mqttConfig.setTls(rtc.isTls());
        mqttConfig.setCleanSession(rtc.isCleanSession());
        mqttConfig.setPingInterval(rtc.getPingInterval());
        mqttConfig.setTimeout(rtc.getTimeout());
        mqttConfig.setQos(rtc.getQos());
        mqttConfig.setTopics(mqttTopicManager.createMqttTopicList(rtc.getTopics(), EMQ_EVENT_PRIORITY));
        String token = accountManager == null ? null : accountManager.getAuthToken();
        if (token != null) {
            mqttConfig.setUsername("passenger");
            mqttConfig.setPassword(token);
        }
        return mqttConfig;
    }

    @Override
    public CallRequest<PollingResponse> getPollingRequest() {
        return call(networkModules.getTallanoInstance().GET("v2/passenger/event", PollingResponse.class));
    }

    /** No side request: the ride whose driver location it would ask for isn't known here. */
    @Override
    public CallRequest<SnappNetworkResponseModel> getPollingSideRequest() {
        return null;
    }

    /** Acknowledges the event at the event endpoint (PATCH v2/passenger/event/{id}/ack). */
    @Override
    public CallRequest<SnappNetworkResponseModel> getAckRequest(SocketEvent hmsEvent) {
        return call(networkModules.getTallanoInstance()
                .PATCH("v2/passenger/event/" + hmsEvent.getEventId() + "/ack", SnappNetworkResponseModel.class));
    }

    /** The request run once on the caller's thread: its model, or the failed answer. */
    @SuppressWarnings("unchecked")
    private static <E extends SnappNetworkResponseModel> CallRequest<E> call(SnappNetworkRequestBuilder<E> request) {
        return () -> {
            try {
                return Response.success(request.buildObservable().blockingFirst());
            } catch (HttpException e) {
                return (Response<E>) e.response();
            } catch (RuntimeException e) {
                if (e.getCause() instanceof IOException) {
                    throw (IOException) e.getCause();
                }
                throw e;
            }
        };
    }
}
