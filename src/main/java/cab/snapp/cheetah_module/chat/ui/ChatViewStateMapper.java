/*
 * Stateless RxJava Function, reached through the static instance, that maps each ChatEvent to
 * ChatEvent.DESTROYED via the chat view's enum mapping table.
 */
package cab.snapp.cheetah_module.chat.ui;

import cab.snapp.cheetah_module.presentation.ChatView;

import io.reactivex.functions.Function;

public final class ChatViewStateMapper implements Function {

    public static final ChatViewStateMapper instance;

    static {
        instance = new ChatViewStateMapper();
    }

    @Override
    public final Object apply(Object p0) {
        // Anything other than a ChatEvent fails this cast.
        ChatEvent it = (ChatEvent) p0;
        // Both branches yield DESTROYED, so every event maps to DESTROYED.
        final ChatEvent value = ChatView.LifecycleStateMapping.$EnumSwitchMapping$0[it.ordinal()] != 1 ? ChatEvent.DESTROYED : ChatEvent.DESTROYED;
        return value;
    }

}
