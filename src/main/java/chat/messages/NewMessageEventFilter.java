package chat.messages;

import app.events.SocketEvent;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class NewMessageEventFilter implements Predicate {
    public static final NewMessageEventFilter INSTANCE = new NewMessageEventFilter();

    @Override
    public final boolean test(Object obj) {
        ChatRepository.Companion companion = ChatRepository.Companion;
        Intrinsics.checkNotNullParameter((SocketEvent) obj, "it");
        // Passes only "gabriel_new_message" events that carry data, so the Gson step after it is
        // never given a null payload.
        return ((SocketEvent) obj).getEventType() != null && Intrinsics.areEqual((Object) ((SocketEvent) obj).getEventType(), (Object) "gabriel_new_message") && ((SocketEvent) obj).getData() != null;
    }
}
