/*
 * First step of the real-time stream: it keeps only socket events whose type is the new-message
 * event and whose data is present.
 */
package chat.messages;

import app.events.SocketEvent;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class NewMessageEventFilter implements Predicate {
    public static final NewMessageEventFilter INSTANCE = new NewMessageEventFilter();

    @Override
    public final boolean test(Object event) {
        ChatRepository.Companion companion = ChatRepository.Companion;
        Intrinsics.checkNotNullParameter((SocketEvent) event, "it");
        // The literal repeats ChatRepository.MESSAGE_RECEIVED_EVENT without referencing it, so
        // both must change together; the data check keeps null data out of the Gson parse that
        // follows.
        return ((SocketEvent) event).getEventType() != null && Intrinsics.areEqual((Object) ((SocketEvent) event).getEventType(), (Object) "gabriel_new_message") && ((SocketEvent) event).getData() != null;
    }
}
