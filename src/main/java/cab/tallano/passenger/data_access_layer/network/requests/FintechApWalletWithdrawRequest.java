/*
 * Request body pairing an invoice id with a user mobile number. Both values are set only through
 * the constructor and are sent under their own camelCase names.
 */
package cab.tallano.passenger.data_access_layer.network.requests;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

public class FintechApWalletWithdrawRequest extends BaseRequestModel {
    @SerializedName("invoiceId")
    private String invoiceId;

    @SerializedName("userMobileNumber")
    private String userMobileNumber;

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getUserMobileNumber() {
        return userMobileNumber;
    }

    /**
     * Neither argument is checked, so nulls pass through and Gson omits them from the JSON by
     * default.
     */
    public FintechApWalletWithdrawRequest(String invoiceId, String userMobileNumber) {
        this.invoiceId = invoiceId;
        this.userMobileNumber = userMobileNumber;
    }
}
