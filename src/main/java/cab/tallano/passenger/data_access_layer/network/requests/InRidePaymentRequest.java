/*
 * Request body for a payment with a given type and amount, optionally tied to an organization id,
 * serialized as type, amount and organization_id.
 */
package cab.tallano.passenger.data_access_layer.network.requests;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

public class InRidePaymentRequest extends BaseRequestModel {

    public InRidePaymentRequest() {
        super();
    }

    @SerializedName("type")
    private int type;
    /**
     * Boxed so it stays null until set; getAmount unboxes it and throws NullPointerException if it
     * is called before setAmount.
     */
    @SerializedName("amount")
    private Double amount;
    /**
     * This may stay null, and Gson then omits organization_id from the JSON by default.
     */
    @SerializedName("organization_id")
    private Integer organizationId;

    public double getAmount() {
        return amount;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public int getType() {
        return type;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Wraps the organization id in quotes even though it is numeric, for example
     * organizationId='12'.
     */
    @Override
    public String toString() {
        return "InRidePaymentRequest{" +
                "type=" + type +
                ", amount=" + amount +
                ", organizationId='" + organizationId + '\'' +
                '}';
    }
}
