/*
 * Names one MQTT topic and its QoS level for MqttContract.MqttTopicSource.
 */
package cab.tallano.core.data.model.responses

import mqtt.MqttContract

data class MQTTTopic(
    override val name: String,
    override val qos: Int,
) : MqttContract.MqttTopicSource
