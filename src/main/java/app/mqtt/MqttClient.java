/*
 * Contract for an MQTT client: set connection data, connect or reconnect, check or drop the
 * connection, and subscribe, unsubscribe or publish through a config builder, with results
 * reported to listener and callback objects.
 */
package app.mqtt;

import cab.snapp.technologies.mqtt.MqttConfig;

import app.mqtt.callback.SubscribeListener;
import app.mqtt.callback.UnsubscribeListener;

public interface MqttClient {

    void setConnectionData(MqttConfig mqttConfig);

    void connect(MqttConnectionCallback connectCallback);

    void setupMQTTConnection();

    void reConnect();

    void disconnect();

    boolean isConnected();

    void destroy();

    void subscribe(MqttConfig.Builder subscribeBuilder, SubscribeListener subscribeListener);

    void unsubscribe(MqttConfig.Builder unsubscribeBuilder, UnsubscribeListener unsubscribeListener);

    void publish(MqttConfig.Builder publishBuilder, String data, PublishCallback publishCallback);
}
