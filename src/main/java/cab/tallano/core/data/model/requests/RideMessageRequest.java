package cab.tallano.core.data.model.requests;

import com.google.gson.annotations.SerializedName;

import network.NetworkRequestModel;

/**
 * This class shows the proper template for the request which the user sends his/her message
 * to the driver
 */
public class RideMessageRequest extends NetworkRequestModel {

    /**
     * Contains the message text the user sends to the driver
     */
    @SerializedName("message")
    private String message;

    /**
     * ID of the message the user sends
     */
    @SerializedName("message_id")
    private int messageId;

    /**
     * Both values come only through the setters, and message starts null.
     */
    public RideMessageRequest() {
    }

    public String getMessage() {
        return message;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * messageId is an int, so a request where it was never set sends 0 instead of leaving the
     * field out.
     */
    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    @Override
    public String toString() {
        return "RideMessageRequest{" + "message='" + message + '\'' + ", messageId='" + messageId + '\'' + '}';
    }
}
