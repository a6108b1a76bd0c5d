/*
 * Holds the MQTT connection settings exposed through MqttContract.MqttConfigSource: endpoint,
 * credentials, ping and timeout values, and optional reconnect delays. equals and hashCode are
 * written by hand over all thirteen properties, so equal configs also hash alike. clientName,
 * shouldCleanSession and username are var, so changing one changes the hash of a config already
 * stored in a hash-based collection.
 */
package cab.tallano.core.data.model.responses

import function.ActionFunction0
import mqtt.MqttContract
import time.Duration

data class MQTTConfig(
    override var clientName: String,
    override val host: String,
    override val password: String,
    override val pingInterval: Int,
    override val protocol: String,
    override var shouldCleanSession: Boolean,
    override val timeout: Int,
    override var username: ActionFunction0<String>,
    override val port: Int,
    override val path: String,
    override val reconnectInitDelay: Duration? = null,
    override val reconnectMaxDelay: Duration? = null,
    override val reconnectMaxJitter: Duration? = null,
) : MqttContract.MqttConfigSource {

    /**
     * Returns false at the first mismatched field; because javaClass must match exactly, a
     * subclass instance never equals a plain MQTTConfig.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MQTTConfig
        if (clientName != other.clientName) return false
        if (host != other.host) return false
        // On two Strings, contentEquals compares characters and gives the same result as ==.
        if (!password.contentEquals(other.password)) return false
        if (pingInterval != other.pingInterval) return false
        if (protocol != other.protocol) return false
        if (shouldCleanSession != other.shouldCleanSession) return false
        if (timeout != other.timeout) return false
        // Uses ActionFunction0's own equals, not the String it produces.
        if (username != other.username) return false
        if (port != other.port) return false
        if (path != other.path) return false
        if (reconnectInitDelay != other.reconnectInitDelay) return false
        if (reconnectMaxDelay != other.reconnectMaxDelay) return false
        if (reconnectMaxJitter != other.reconnectMaxJitter) return false
        return true
    }

    /**
     * Mixes the fields in the same order as equals, multiplying the running result by 31 before
     * each step; a null reconnect duration adds 0.
     */
    override fun hashCode(): Int {
        var result = clientName.hashCode()
        result = 31 * result + host.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + pingInterval
        result = 31 * result + protocol.hashCode()
        result = 31 * result + shouldCleanSession.hashCode()
        result = 31 * result + timeout
        result = 31 * result + username.hashCode()
        result = 31 * result + port.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (reconnectInitDelay?.hashCode() ?: 0)
        result = 31 * result + (reconnectMaxDelay?.hashCode() ?: 0)
        result = 31 * result + (reconnectMaxJitter?.hashCode() ?: 0)
        return result
    }
}
