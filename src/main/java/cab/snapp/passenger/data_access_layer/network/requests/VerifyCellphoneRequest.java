package cab.snapp.passenger.data_access_layer.network.requests;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

/** Body of the new phone number's verification: the number and the code sent to it. */
public class VerifyCellphoneRequest extends BaseRequestModel {

    @SerializedName("cellphone")
    private final String cellphone;

    @SerializedName("code")
    private final String code;

    public VerifyCellphoneRequest(String cellphone, String code) {
        this.cellphone = cellphone;
        this.code = code;
    }
}
