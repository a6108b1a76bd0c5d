package cab.snapp.passenger.data_access_layer.network.requests;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

/** Body of the credit request: the screen that asks, which the server may answer differently. */
public class CreditRequest extends BaseRequestModel {

    /** The screens that show the passenger's credit. */
    public enum PLACE {
        JEK_HOME,
        JEK_TOPUP
    }

    @SerializedName("place")
    private final PLACE place;

    public CreditRequest(PLACE place) {
        this.place = place;
    }

    public PLACE getPlace() {
        return place;
    }
}
