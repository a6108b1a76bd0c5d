package app.pritatec.request;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

/**
 * Log body posted when a search result is picked as origin or destination; only the uuid that was
 * set goes out.
 */
public class SelectedItemLogRequest extends BaseRequestModel {

    @SerializedName("origin_uuid")
    private String origin_uuid;

    @SerializedName("destination_uuid")
    private String destination_uuid;

    public void setOrigin_uuid(String origin_uuid) {
        this.origin_uuid = origin_uuid;
    }

    public void setDestination_uuid(String destination_uuid) {
        this.destination_uuid = destination_uuid;
    }
}
