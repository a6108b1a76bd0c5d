package responses;

import com.google.gson.annotations.SerializedName;

/** An OAuth error body, read for its error_description. */
public class ErrorBody {

    @SerializedName("error_description")
    private String errorDescription;

    public String getErrorDescription() {
        return errorDescription;
    }
}
