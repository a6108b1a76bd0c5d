/*
 * Request body pairing an invoice id with a payment gateway type, both fixed at construction and
 * sent as invoiceId and gatewayType.
 */
package cab.tallano.passenger.data_access_layer.network.requests;

import cab.tallano.passenger.data.models.charge.PaymentGatewayType;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

public class FintechPaymentGatewayDataRequest extends BaseRequestModel {
    @SerializedName("invoiceId")
    private String invoiceId;

    @SerializedName("gatewayType")
    private PaymentGatewayType gatewayType;

    /**
     * Neither argument is checked, so a null gateway type is left out of the JSON under Gson's
     * default settings.
     */
    public FintechPaymentGatewayDataRequest(String invoiceId, PaymentGatewayType gatewayType) {
        this.invoiceId = invoiceId;
        this.gatewayType = gatewayType;
    }

    public PaymentGatewayType getGatewayType() {
        return gatewayType;
    }

    public String getInvoiceId() {
        return invoiceId;
    }
}
