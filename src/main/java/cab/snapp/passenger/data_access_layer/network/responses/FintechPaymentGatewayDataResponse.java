/*
 * Holds a payment gateway address from the url key together with loyalty points and a description,
 * all read-only after parsing.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

public class FintechPaymentGatewayDataResponse extends SnappNetworkResponseModel {

    @SerializedName("url")
    private String ipgUrl;
    /**
     * These keys are camelCase in JSON, unlike snake_case keys such as driver_location_info; a
     * missing point count stays 0.
     */
    @SerializedName("loyaltyEarningPoint")
    private int loyaltyEarningPoint;
    @SerializedName("loyaltyEarningDescription")
    private String loyaltyEarningDescription;

    public String getIpgUrl() {
        return this.ipgUrl;
    }

    public String getLoyaltyEarningDescription() {
        return this.loyaltyEarningDescription;
    }

    public int getLoyaltyEarningPoint() {
        return this.loyaltyEarningPoint;
    }

}
