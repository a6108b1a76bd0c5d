package cab.snapp.snappnetwork.model;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the responses read through the request builders. The raw response keeps the JSON the
 * model was read from; isNullBody marks a response that carried no data member.
 */
public class SnappNetworkResponseModel {

    private transient String rawResponse;

    @SerializedName("isNullBody")
    private boolean isNullBody;

    public String getRawResponse() {
        return rawResponse;
    }

    public void setRawResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public boolean isNullBody() {
        return isNullBody;
    }

    public void setNullBody(boolean nullBody) {
        isNullBody = nullBody;
    }
}
