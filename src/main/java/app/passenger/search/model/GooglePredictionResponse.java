/*
 * Gson-mapped body of an autocomplete call: a status string, any info messages and the list of
 * predictions, each parsed into GooglePrediction. SearchDataManager keeps the latest one until the
 * search context changes.
 */
package app.passenger.search.model;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GooglePredictionResponse extends SnappNetworkResponseModel {

    @SerializedName("info_messages")
    private List<String> infoMessages;

    @SerializedName("predictions")
    private List<GooglePrediction> predictions;

    @SerializedName("status")
    private String status;

    /**
     * Gson builds instances through this constructor; the lists stay null, not empty, when the
     * JSON omits them, so callers null-check getPredictions.
     */
    public GooglePredictionResponse() {
    }

    public List<String> getInfoMessages() {
        return infoMessages;
    }

    public List<GooglePrediction> getPredictions() {
        return predictions;
    }

    public String getStatus() {
        return status;
    }

    public void setInfoMessages(List<String> infoMessages) {
        this.infoMessages = infoMessages;
    }

    public void setPredictions(List<GooglePrediction> predictions) {
        this.predictions = predictions;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The label differs from the class name, which matters when searching output for it.
        final StringBuilder sb = new StringBuilder("GoogleAutocompletePredictionResponse{");
        sb.append("status='").append(status).append('\'');
        sb.append(", infoMessages=").append(infoMessages);
        sb.append(", predictions=").append(predictions);
        sb.append('}');
        return sb.toString();
    }
}
