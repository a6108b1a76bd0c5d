/*
 * Contract for setting up, starting with a connection callback, stopping and destroying a client,
 * plus handling events and publishing acknowledgments, with or without a publish callback.
 */
package app.mqtt;

import app.events.SocketEvent;
import cab.snapp.technologies.mqtt.MqttConfig;

public interface MqttService {

    void setup();

    void start(MqttConnectionCallback callback);

    void stop();

    void destroy();

    boolean isStarted();

    void onEvent(SocketEvent event);

    boolean publish(String ackTopic, MqttConfig.a ack);

    boolean publish(String ackTopic, MqttConfig.a ack, PublishCallback callback);

}
