package responses;

import com.google.gson.annotations.SerializedName;

/**
 * A model read from a response envelope. The raw response keeps the JSON it was read from;
 * isNullBody marks a response that carried no data member.
 */
public class SnappResponseModel {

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
