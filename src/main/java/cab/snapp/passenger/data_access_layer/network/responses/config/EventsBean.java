/*
 * Holds one config entry decoded by Gson, where the JSON keys "name" and "qos" bind to the fields,
 * which plain getters and setters expose.
 */
package cab.snapp.passenger.data_access_layer.network.responses.config;

import com.google.gson.annotations.SerializedName;

public class EventsBean {


    @SerializedName("name")
    private String name;

    @SerializedName("qos")
    private int qos;

    public String getName() {
        return name;
    }

    public int getQos() {
        return qos;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQos(int qos) {
        this.qos = qos;
    }
}
