/*
 * Wraps one Paho MqttAsyncClient, built by setupMQTTConnection and released by destroy. connect
 * stores its callback. The client's connectComplete and connectionLost handlers then call it, and
 * connectComplete also calls listener.onConnected. Connect failures reach both the callback and
 * listener.onError with Paho's reason code. Automatic reconnect is on, so connectComplete can fire
 * again later. Subscribe, unsubscribe and publish turn a builder's topic list into Paho's
 * arguments and report the asynchronous outcome to the listener passed with each call.
 */
package app.mqtt;

import app.mqtt.callback.MqttListener;
import app.mqtt.callback.SubscribeListener;
import app.mqtt.callback.UnsubscribeListener;

import cab.snapp.technologies.mqtt.MqttConfig;

import m.b.a.a.i_2;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The MQTT client on the Paho client: connects to the broker of the connection data, hands each
 * message to the listener as (topic, text), and reports subscribe, unsubscribe and publish
 * outcomes to the listener passed with each call.
 */
public class MqttClientImpl implements MqttClient {

    private final MqttListener listener;
    private final i_2 trace;
    /**
     * Read by setupMQTTConnection, options and the error paths, so setConnectionData has to come
     * before setup or connect.
     */
    private MqttConfig config;
    private MqttAsyncClient client;
    /**
     * Set by connect and cleared by destroy. The handlers copy it to a local first, so a clear
     * between the null check and the call is not read twice.
     */
    private MqttConnectionCallback connectCallback;

    public MqttClientImpl(MqttListener listener, i_2 trace) {
        this.listener = listener;
        this.trace = trace;
    }

    @Override
    public void setConnectionData(MqttConfig mqttConfig) {
        this.config = mqttConfig;
    }

    @Override
    public synchronized void setupMQTTConnection() {
        // Once built, the client stays, even if setConnectionData changes the config, until
        // destroy clears it.
        if (client != null) {
            return;
        }
        try {
            // With no configured client id, Paho generates one. MemoryPersistence keeps in-flight
            // message state in memory only.
            String clientId = config.getClientId() == null ? MqttAsyncClient.generateClientId() : config.getClientId();
            client = new MqttAsyncClient(config.getServerUri(), clientId, new MemoryPersistence());
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    // reconnect is true when Paho's automatic reconnect restored the link.
                    trace.traceDebug("connected to " + serverURI + (reconnect ? " (again)" : ""));
                    MqttConnectionCallback callback = connectCallback;
                    if (callback != null) {
                        callback.connected(serverURI, reconnect);
                    }
                    listener.onConnected();
                }

                @Override
                public void connectionLost(Throwable cause) {
                    trace.traceError("connection lost: " + cause);
                    MqttConnectionCallback callback = connectCallback;
                    if (callback != null) {
                        // connectionLost gives no server address, so the configured URI is passed.
                        callback.disconnected(config.getServerUri(), cause);
                    }
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    // The payload is decoded as UTF-8 text.
                    listener.onMQTTData(topic, new String(message.getPayload(), StandardCharsets.UTF_8));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
        } catch (MqttException e) {
            // The client stays null here, so the following connect reports connectFail.
            trace.traceException("cannot create the client for " + config.getServerUri(), e);
            listener.onError(e.getReasonCode());
        }
    }

    private MqttConnectOptions options() {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(config.isCleanSession());
        options.setAutomaticReconnect(true);
        // Keep-alive and timeout are set only when positive; otherwise Paho's defaults stay.
        if (config.getPingInterval() > 0) {
            options.setKeepAliveInterval(config.getPingInterval());
        }
        if (config.getTimeout() > 0) {
            options.setConnectionTimeout(config.getTimeout());
        }
        if (config.getUsername() != null) {
            options.setUserName(config.getUsername());
        }
        if (config.getPassword() != null) {
            options.setPassword(config.getPassword().toCharArray());
        }
        return options;
    }

    @Override
    public void connect(MqttConnectionCallback connectCallback) {
        // Stored before the client is built so its handlers find this callback from the first
        // connect on.
        this.connectCallback = connectCallback;
        setupMQTTConnection();
        // A null client means construction failed in setupMQTTConnection.
        if (client == null) {
            connectCallback.connectFail("no client for " + config.getServerUri());
            return;
        }
        try {
            client.connect(options(), null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    trace.traceError("connect failed: " + exception);
                    connectCallback.connectFail(String.valueOf(exception));
                    // Failures that are not MqttExceptions reach the listener with code -1.
                    listener.onError(exception instanceof MqttException ? ((MqttException) exception).getReasonCode() : -1);
                }
            });
        } catch (MqttException e) {
            trace.traceException("connect failed", e);
            connectCallback.connectFail(String.valueOf(e));
            listener.onError(e.getReasonCode());
        }
    }

    @Override
    public void reConnect() {
        try {
            // Asks Paho to reconnect only when a client exists and is not connected.
            if (client != null && !client.isConnected()) {
                client.reconnect();
            }
        } catch (MqttException e) {
            trace.traceException("reconnect failed", e);
            listener.onError(e.getReasonCode());
        }
    }

    @Override
    public void disconnect() {
        try {
            // Errors are traced only; the listener hears nothing about a failed disconnect.
            if (client != null && client.isConnected()) {
                // Waits (briefly) so that a connect right after finds the client idle.
                client.disconnect().waitForCompletion(2000);
            }
        } catch (MqttException e) {
            trace.traceException("disconnect failed", e);
        }
    }

    @Override
    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    @Override
    public synchronized void destroy() {
        if (client == null) {
            return;
        }
        // Cleared first, so the client's handlers no longer call the callback during the shutdown.
        connectCallback = null;
        try {
            if (client.isConnected()) {
                client.disconnectForcibly(1000);
            } else {
                // Stops a connect still in progress, which close would refuse.
                client.disconnectForcibly(0, 1000, false);
            }
            client.close();
        } catch (MqttException e) {
            trace.traceException("close failed", e);
        }
        // Set to null even when close threw, so the next setup builds a fresh client.
        client = null;
    }

    @Override
    public void subscribe(MqttConfig.Builder subscribeBuilder, SubscribeListener subscribeListener) {
        // The name and qos arrays line up by index. For example, topics a (qos 1) and b (qos 0)
        // give names [a, b] and qos [1, 0].
        List<MqttConfig.Topic> topics = subscribeBuilder.getTopics();
        String[] names = new String[topics.size()];
        int[] qos = new int[topics.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = topics.get(i).getName();
            qos[i] = topics.get(i).getQos();
        }
        try {
            client.subscribe(names, qos, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    subscribeListener.onSubscribeSucceed();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    subscribeListener.onSubscribeFailed();
                }
            });
        } catch (MqttException | RuntimeException e) {
            trace.traceException("subscribe failed", e);
            subscribeListener.onSubscribeFailed();
        }
    }

    @Override
    public void unsubscribe(MqttConfig.Builder unsubscribeBuilder, UnsubscribeListener unsubscribeListener) {
        // Unsubscribing needs only the names, so each topic's qos is ignored.
        List<MqttConfig.Topic> topics = unsubscribeBuilder.getTopics();
        String[] names = new String[topics.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = topics.get(i).getName();
        }
        try {
            client.unsubscribe(names, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    unsubscribeListener.onUnsubscribeSucceed();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    unsubscribeListener.onUnsubscribeFailed();
                }
            });
        } catch (MqttException | RuntimeException e) {
            trace.traceException("unsubscribe failed", e);
            unsubscribeListener.onUnsubscribeFailed();
        }
    }

    @Override
    public void publish(MqttConfig.Builder publishBuilder, String data, PublishCallback publishCallback) {
        // Each topic is published separately with its own qos and the builder's retained flag, so
        // the callback hears once per topic. For example, two topics give two results.
        for (MqttConfig.Topic topic : publishBuilder.getTopics()) {
            try {
                client.publish(topic.getName(), data.getBytes(StandardCharsets.UTF_8), topic.getQos(),
                        publishBuilder.isRetained(), null, new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                // publishCallback may be null; then outcomes are only traced on
                                // the exception path.
                                if (publishCallback != null) publishCallback.onPublishSucceed();
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                if (publishCallback != null) publishCallback.onPublishFailed();
                            }
                        });
            } catch (MqttException | RuntimeException e) {
                trace.traceException("publish failed", e);
                if (publishCallback != null) publishCallback.onPublishFailed();
            }
        }
    }
}
