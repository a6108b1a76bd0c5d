/*
 * Subscription listener whose two callbacks only write a success or failure line to the event log
 * under the "MQTT" tag.
 */
package app.mqtt.callback;

import app.mqtt.EventManager;

public class MqttSubscribeListener implements SubscribeListener {

    public MqttSubscribeListener(MqttManager mqttManager) {
    }

    @Override
    public void onSubscribeSucceed() {
        EventManager.log("MQTT", "USER EVENT Subscribed!");
    }

    @Override
    public void onSubscribeFailed() {
        EventManager.log("MQTT", "USER EVENT Subscribe Failed!");
    }
}
