/*
 * Adds the inbox messages to the common response model. Gson fills messages from the "messages"
 * key and leaves it null when the key is missing.
 */
package cab.tallano.passenger.data_access_layer.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;
import cab.tallano.passenger.data.models.Messages;

/** The passenger's inbox, newest first. */
public class MessagesResponse extends SnappNetworkResponseModel {
    @SerializedName("messages")
    private List<Messages> messages;

    public List<Messages> getMessages() {
        return messages;
    }
}
