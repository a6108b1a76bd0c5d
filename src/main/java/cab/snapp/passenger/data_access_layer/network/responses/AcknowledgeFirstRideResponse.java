/*
 * Maps a two-string reply, message and status, onto final accessors; because the class is final,
 * it cannot be subclassed.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

public final class AcknowledgeFirstRideResponse extends SnappNetworkResponseModel {

    @SerializedName("message")
    private String message;
    /**
     * Kept as raw text; no parsing into codes happens here.
     */
    @SerializedName("status")
    private String status;

    public final String getMessage() {
        return this.message;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

}
