/*
 * Gson-mapped network response holding a list of message entities and a status code, built on the
 * app's network response base class.
 */
package app.event.message.response;

import cab.tallano.cheetah_module.data.response.MessageEntity;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MessagesResponse2 extends SnappNetworkResponseModel {
    /**
     * The JSON key "data" fills the message list, and "status_code" fills the status code.
     */
    @SerializedName("data")
    private List<MessageEntity> messages;
    @SerializedName("status_code")
    private int statusCode;

    /**
     * Default-argument constructor: when bit 1 of mask is set, the messages argument is ignored
     * and the list starts as null.
     */
    public MessagesResponse2(List messages, int statusCode, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : messages, statusCode);
    }

    public final List<MessageEntity> getMessages() {
        return this.messages;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final void setMessages(List<MessageEntity> messages) {
        this.messages = messages;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public MessagesResponse2(List<MessageEntity> messages, int statusCode) {
        this.messages = messages;
        this.statusCode = statusCode;
    }
}
