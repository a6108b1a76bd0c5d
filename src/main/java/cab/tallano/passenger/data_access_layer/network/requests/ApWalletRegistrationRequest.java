/*
 * Request body with a cellphone and a deep link, serialized by Gson under the JSON keys cellphone
 * and deep_link.
 */
package cab.tallano.passenger.data_access_layer.network.requests;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

public class ApWalletRegistrationRequest extends BaseRequestModel {
    @SerializedName("cellphone")
    private String cellphone;
    @SerializedName("deep_link")
    private String deepLink;

    /**
     * The accessor pair is named CellPhone, while the field and JSON key stay cellphone.
     */
    public String getCellPhone() {
        return cellphone;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setCellPhone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }
}
