/*
 * Maps the all-messages response to a list of Message by passing each MessageEntity through the
 * repository's converter and dropping null results.
 */
package chat.messages;

import app.event.message.response.MessagesResponse2;

import cab.tallano.cheetah_module.data.response.MessageEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MessagesResponseMapper implements Function {
    public final ChatRepository chatRepository;

    public MessagesResponseMapper(ChatRepository chatRepository) {
        this.chatRepository = chatRepository;
    }

    @Override
    public final Object apply(Object response) {
        ChatRepository.Companion companion = ChatRepository.Companion;
        Intrinsics.checkNotNullParameter(chatRepository, "this$0");
        Intrinsics.checkNotNullParameter((MessagesResponse2) response, "response");
        Iterable<MessageEntity> messages = ((MessagesResponse2) response).getMessages();
        // Stays an empty list when the response has no message list, so the result is never
        // null.
        List list = new ArrayList();
        if (messages != null) {
            // The initial capacity is the collection size, or 10 when messages is an Iterable that
            // is not a Collection.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(messages, 10));
            for (MessageEntity entity : messages) {
                arrayList.add(chatRepository.messageEntityToCoreMessaging.invoke(entity, chatRepository.dateFormat));
            }
            // Example: three entities where the converter returns null for the second give a
            // two-element list of the first and third, in their original order.
            list = CollectionsKt.filterNotNull((List) arrayList);
        }
        return list;
    }
}
