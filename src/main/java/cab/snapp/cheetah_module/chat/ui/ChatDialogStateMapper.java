/*
 * RxJava Function, shared as one static instance, that turns every incoming ChatEvent into
 * ChatEvent.DESTROYED by way of the dialog's enum mapping table.
 */
package cab.snapp.cheetah_module.chat.ui;

import cab.snapp.cheetah_module.presentation.ChatDialogView;

import io.reactivex.functions.Function;

public final class ChatDialogStateMapper implements Function {

    public static final ChatDialogStateMapper instance;

    static {
        instance = new ChatDialogStateMapper();
    }

    @Override
    public final Object apply(Object p0) {
        // A non-ChatEvent input fails this cast, and a null one fails at ordinal().
        ChatEvent it = (ChatEvent) p0;
        // Both branches yield DESTROYED, so every event maps to DESTROYED.
        final ChatEvent value = ChatDialogView.StateMapping.$EnumSwitchMapping$0[it.ordinal()] != 1 ? ChatEvent.DESTROYED : ChatEvent.DESTROYED;
        return value;
    }

}
