/*
 * Turns the send response into a SentMessage holding the server's message id and the send time as
 * epoch milliseconds.
 */
package chat.messages;

import app.messaging.repository.SentMessage;
import app.event.message.response.SendMessageResponse;

import java.text.ParseException;
import java.util.Date;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SendMessageResponseMapper implements Function {
    public final ChatRepository chatRepository;

    public SendMessageResponseMapper(ChatRepository chatRepository) {
        this.chatRepository = chatRepository;
    }

    @Override
    public final Object apply(Object response) throws ParseException {
        ChatRepository.Companion companion = ChatRepository.Companion;
        Intrinsics.checkNotNullParameter(chatRepository, "this$0");
        Intrinsics.checkNotNullParameter((SendMessageResponse) response, "response");
        // Parses with the repository's yyyy-MM-dd HH:mm:ss pattern in the device's default time
        // zone; a time in any other shape throws ParseException, which ends the Single with an
        // error.
        Date date = chatRepository.dateFormat.parse(((SendMessageResponse) response).getData().getTime());
        Intrinsics.checkNotNull(date);
        return new SentMessage(((SendMessageResponse) response).getData().getId(), date.getTime());
    }
}
