/*
 * Final step of the real-time stream: each distinct MessageEntity becomes a Message through the
 * repository's injected converter. It uses the repository's date format, so real-time messages and
 * fetched messages are read with one time pattern.
 */
package chat.messages;

import cab.tallano.cheetah_module.data.response.MessageEntity;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class MessageEntityMapper implements Function {
    public final ChatRepository chatRepository;

    public MessageEntityMapper(ChatRepository chatRepository) {
        this.chatRepository = chatRepository;
    }

    @Override
    public final Object apply(Object entity) {
        ChatRepository.Companion companion = ChatRepository.Companion;
        Intrinsics.checkNotNullParameter(chatRepository, "this$0");
        Intrinsics.checkNotNullParameter((MessageEntity) entity, "it");
        return chatRepository.messageEntityToCoreMessaging.invoke((MessageEntity) entity, chatRepository.dateFormat);
    }
}
