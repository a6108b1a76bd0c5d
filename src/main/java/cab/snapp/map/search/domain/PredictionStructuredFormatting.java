package cab.snapp.map.search.domain;

import com.google.gson.annotations.SerializedName;

/**
 * The two lines of a prediction: its main text and the text under it.
 */
public class PredictionStructuredFormatting {

    @SerializedName("main_text")
    private String primaryText;

    @SerializedName("secondary_text")
    private String secondaryText;

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    @Override
    public String toString() {
        return "PredictionStructuredFormatting{primaryText='" + primaryText + "', secondaryText='" + secondaryText + "'}";
    }
}
