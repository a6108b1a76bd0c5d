/*
 * Converts the latest-message response into a Message by passing it, together with the
 * repository's shared date format, to the repository's injected converter.
 */
package chat.messages;

import app.event.message.response.LatestMessageResponse;

import cab.tallano.tallano_core_messaging.model.Message;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class LatestMessageMapper implements Function {
    public final ChatRepository chatRepository;

    public LatestMessageMapper(ChatRepository chatRepository) {
        this.chatRepository = chatRepository;
    }

    @Override
    public final Object apply(Object response) {
        ChatRepository.Companion companion = ChatRepository.Companion;
        Intrinsics.checkNotNullParameter(chatRepository, "this$0");
        Intrinsics.checkNotNullParameter((LatestMessageResponse) response, "it");
        // Runs on the Android main thread, because this map is chained after the observeOn in
        // createNetworkObservable.
        return chatRepository.latestMessageResponseToCoreMessaging.invoke((LatestMessageResponse) response, chatRepository.dateFormat);
    }
}
