/*
 * Keeps at most one broker client and ties it to start, stop and destroy calls. setup builds the
 * client from the settings' connection data. start connects, subscribes the configured topics each
 * time the client reports a connection, and tells the caller it is connected only after that
 * subscription succeeds. stop unsubscribes and disconnects, and destroy drops the client. Incoming
 * messages are parsed into events for the event listener, and acks are published back through the
 * same client. The started flag is shared between the synchronized lifecycle methods and the
 * connect callback.
 */
package app.mqtt.callback;

import app.events.SocketEvent;
import app.common.http.model.ErrorInfo;
import app.mqtt.EventManager;
import app.mqtt.MqttConnectionCallback;
import app.mqtt.MqttEventListener;
import app.mqtt.MqttService;
import app.mqtt.MqttSettings;
import app.mqtt.PublishCallback;
import app.mqtt.MqttClient;
import app.mqtt.MqttClientImpl;

import cab.snapp.technologies.mqtt.MqttConfig;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The MQTT side of the real-time events: connects to the broker of the settings' connection
 * data, subscribes to its topics on every (re)connection, and turns each message into a
 * SocketEvent for the event listener.
 */
public class MqttManager implements MqttService, MqttListener {

    public static final String TAG = "MQTT";

    private final MqttSettings settings;
    private final MqttEventListener eventListener;
    private final Gson gson = new Gson();
    private MqttClient client;
    private MqttConfig config;
    /**
     * Volatile because isStarted and the connect callback read it without the lock. start sets it,
     * and stop and destroy clear it.
     */
    private volatile boolean started;

    public MqttManager(MqttSettings settings, MqttEventListener eventListener) {
        this.settings = settings;
        this.eventListener = eventListener;
    }

    /** Builds the client for the current connection data; nothing when the config names no broker. */
    @Override
    public synchronized void setup() {
        MqttConfig connectionData = settings.getEmqConnectionData();
        // With no connection data, any existing client and config stay as they are. start then
        // fails with no broker only if there was no client before.
        if (connectionData == null) {
            return;
        }
        // The old client is destroyed before the new one is built, so at most one client belongs
        // to this manager.
        if (client != null) {
            client.destroy();
        }
        config = connectionData;
        // The manager itself is passed as the client's listener, with a trace logger that also
        // points back to it.
        client = new MqttClientImpl(this, new MqttTraceLogger(this));
        client.setConnectionData(config);
        client.setupMQTTConnection();
    }

    @Override
    public synchronized void start(MqttConnectionCallback callback) {
        // The client is built lazily on the first start. A setup that finds no connection data
        // leaves client null, which the next check reports.
        if (client == null) {
            setup();
        }
        if (client == null) {
            callback.connectFail("no broker in the config");
            return;
        }
        // Set before connect, so a connection that comes up after a stop or destroy can tell that
        // it is no longer wanted.
        started = true;
        client.connect(new MqttConnectionCallback() {
            @Override
            public void connected(String serverUri, boolean lived) {
                MqttClient current = client;
                // If stop or destroy ran before the broker answered, the fresh connection is
                // closed instead of subscribed.
                if (!started || current == null) {
                    if (current != null) {
                        current.disconnect();
                    }
                    return;
                }
                // Events published before the subscription holds reach no one: the caller, which polls
                // once on connected, hears of it only then.
                MqttSubscribeListener log = new MqttSubscribeListener(MqttManager.this);
                client.subscribe(new MqttConfig.Builder().addTopics(config.getTopics()), new SubscribeListener() {
                    @Override
                    public void onSubscribeSucceed() {
                        log.onSubscribeSucceed();
                        callback.connected(serverUri, lived);
                    }

                    @Override
                    public void onSubscribeFailed() {
                        log.onSubscribeFailed();
                        callback.connectFail("subscription failed");
                    }
                });
            }

            @Override
            public void disconnected(String serverUri, Throwable exception) {
                callback.disconnected(serverUri, exception);
            }

            @Override
            public void connectFail(String exception) {
                callback.connectFail(exception);
            }
        });
    }

    @Override
    public synchronized void stop() {
        // Cleared first, so a connection still coming up closes itself instead of subscribing.
        started = false;
        // With no client or no live connection there is nothing to unsubscribe, but started still
        // ends false.
        if (client == null || !client.isConnected()) {
            return;
        }
        // The same topics that start subscribed are unsubscribed. The outcome is only logged, and
        // disconnect follows without waiting for it.
        client.unsubscribe(new MqttConfig.Builder().addTopics(config.getTopics()), new UnsubscribeListener() {
            @Override
            public void onUnsubscribeSucceed() {
                EventManager.log(TAG, "USER EVENT Unsubscribed!");
            }

            @Override
            public void onUnsubscribeFailed() {
                EventManager.log(TAG, "USER EVENT Unsubscribe Failed!");
            }
        });
        client.disconnect();
    }

    @Override
    public synchronized void destroy() {
        started = false;
        // After destroy, the next start builds a fresh client through setup.
        if (client != null) {
            client.destroy();
            client = null;
        }
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void onEvent(SocketEvent event) {
        eventListener.onEvent(event);
    }

    @Override
    public boolean publish(String ackTopic, MqttConfig.a ack) {
        return publish(ackTopic, ack, null);
    }

    @Override
    public boolean publish(String ackTopic, MqttConfig.a ack, PublishCallback callback) {
        // Works on a local copy of the field, because this method is not synchronized and destroy
        // may null the field meanwhile.
        MqttClient current = client;
        // Returns false, with nothing sent, when there is no connected client. true only says the
        // message was handed to the client.
        if (current == null || !current.isConnected()) {
            return false;
        }
        // The ack goes to one topic, built from ackTopic with id 0 and the configured QoS.
        current.publish(new MqttConfig.Builder().addTopic(new MqttConfig.Topic(0, ackTopic, config.getQos())), ack.toJson(), callback);
        return true;
    }

    @Override
    public void onConnected() {
        EventManager.log(TAG, "connected");
    }

    /** A message is one event as JSON; one that doesn't parse is reported as an error. */
    @Override
    public void onMQTTData(String topic, String message) {
        SocketEvent event;
        try {
            // Gson gives null for empty input, and that case is dropped below without any error.
            event = gson.fromJson(message, SocketEvent.class);
        } catch (JsonParseException e) {
            // An unparsable message is reported with code -1 and the topic it came on, and it is
            // not delivered.
            eventListener.onError(TAG, -1, new ErrorInfo("unreadable message on " + topic));
            return;
        }
        if (event != null) {
            // The topic the message arrived on is stored as the event's ack id before the event is
            // passed on.
            event.setAckId(topic);
            onEvent(event);
        }
    }

    @Override
    public void onError(int errorId) {
        eventListener.onError(TAG, errorId, new ErrorInfo("broker error " + errorId));
    }
}
