package cab.snapp.passenger.data_access_layer.network.responses.config;

import cab.snapp.technologies.mqtt.MqttConfig;

import com.google.gson.annotations.SerializedName;

public class RealtimeBean {

    /**
     * Stays null when the response has no "emq" key, so callers of getEmq() must handle null.
     */
    @SerializedName("emq")
    private MqttConfig emq;

    /**
     * Returns the EMQ configuration.
     *
     * @return An EMQ config.
     */
    @Deprecated
    public MqttConfig getEmq() {
        return emq;
    }

    /**
     * Set EMQ values from config.
     *
     * @param emq An EMQ config.
     */
    public void setEmq(MqttConfig emq) {
        this.emq = emq;
    }

    @Override
    public String toString() {
        // Prints "null" for an absent emq.
        return new StringBuilder("RealtimeBean{emq=")
                .append(emq)
                .append('}')
                .toString();
    }
}
