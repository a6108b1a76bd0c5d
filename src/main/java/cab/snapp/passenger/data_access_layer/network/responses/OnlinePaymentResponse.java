/*
 * Holds the two URLs of an online payment step, which Gson reads from "redirect_url" and
 * "callback_url", with getters and setters over them.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

public class OnlinePaymentResponse extends SnappNetworkResponseModel {

    @SerializedName("redirect_url")
    private String redirectUrl;
    /**
     * The JSON key is callback_url, but the field and its accessors spell it callBack, so a search
     * for "callbackUrl" misses them.
     */
    @SerializedName("callback_url")
    private String callBackUrl;

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    @Override
    public String toString() {
        return "OnlinePaymentResponse{" +
                "redirectUrl='" + redirectUrl + '\'' +
                ", callBackUrl='" + callBackUrl + '\'' +
                '}';
    }
}
