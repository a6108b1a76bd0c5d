/*
 * Maps a price quote for a changed destination. It holds the amount from the JSON key final, a
 * timeout read into ttl, and a service type, and toString renders all three on a single line.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.passenger.data.models.ServiceTypeModel;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ChangeDestinationPriceResponse extends SnappNetworkResponseModel {
    /**
     * Because final is a Java keyword, this key can only be bound through the annotation, not by
     * field name.
     */
    @SerializedName("final")
    private double price;
    @SerializedName("timeout")
    private int ttl;
    @SerializedName("service_type")
    private ServiceTypeModel serviceType;


    public double getPrice() {
        return this.price;
    }

    public ServiceTypeModel getServiceType() {
        return this.serviceType;
    }

    public int getTtl() {
        return this.ttl;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setServiceType(ServiceTypeModel serviceType) {
        this.serviceType = serviceType;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    @Override
    public String toString() {
        // Produces e.g. "ChangeDestinationPriceResponse{price=12000.0, serviceType=null, ttl=30}",
        // with the double formatted by Double.toString.
        StringBuilder builder = new StringBuilder("ChangeDestinationPriceResponse{price=")
            .append(this.price)
            .append(", serviceType=")
            .append(this.serviceType)
            .append(", ttl=");
        builder.append(this.ttl).append('}');
        return builder.toString();
    }
}
