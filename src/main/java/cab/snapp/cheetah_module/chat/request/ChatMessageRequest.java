/*
 * Gson request body with a chat message's client-side uid, written as client_message_uid, and its
 * content. Only setters exist, so the uid stays 0 until it is set.
 */
package cab.snapp.cheetah_module.chat.request;

import cab.tallano.cheetah_module.data.model.AbstractContent;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

public final class ChatMessageRequest extends BaseRequestModel {

    @SerializedName("client_message_uid")
    private int uid;
    @SerializedName("content")
    private AbstractContent content;

    public final void setContent(AbstractContent content) {
        this.content = content;
    }

    public final void setUid(int uid) {
        this.uid = uid;
    }
}
