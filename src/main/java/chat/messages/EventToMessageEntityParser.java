/*
 * Parses a socket event's data into a MessageEntity with Gson, as the second step of the real-time
 * message stream after NewMessageEventFilter.
 */
package chat.messages;

import app.events.SocketEvent;

import cab.tallano.cheetah_module.data.response.MessageEntity;

import com.google.gson.Gson;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class EventToMessageEntityParser implements Function {
    public static final EventToMessageEntityParser INSTANCE = new EventToMessageEntityParser();

    @Override
    public final Object apply(Object event) {
        ChatRepository.Companion companion = ChatRepository.Companion;
        Intrinsics.checkNotNullParameter((SocketEvent) event, "it");
        // Data Gson cannot parse makes it throw here, which ends the real-time stream with an
        // error.
        return new Gson().fromJson(((SocketEvent) event).getData(), MessageEntity.class);
    }
}
