/*
 * Holds the reply after ride options change: the updated Options, a server message and the
 * resulting price. Gson takes the price from the JSON key final.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.passenger.data.models.Options;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

public class UpdateOptionsResponse extends SnappNetworkResponseModel {
    @SerializedName("options") private Options options;
    /**
     * The JSON key is final, not a price-named key, and when it is missing totalPrice reads 0.
     */
    @SerializedName("final") private int totalPrice;
    @SerializedName("message")
    private String message;

    public Options getOptions() {
        return options;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Wraps message in single quotes and prints options through its own toString, or as null when
     * it is unset.
     */
    @Override
    public String toString() {
        return "UpdateOptionsResponse{"
                + "options="
                + options
                + ", totalPrice="
                + totalPrice
                + ", message='"
                + message
                + '\''
                + '}';
    }
}
