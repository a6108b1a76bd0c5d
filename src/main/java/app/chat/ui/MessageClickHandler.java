/*
 * Two-argument callback for a message picked from the in-app notification. When connected, it
 * sends the text through that ride's chat controller; when offline, it shows the connectivity
 * error. In every case it then notifies the optional listener.
 */
package app.chat.ui;

import chat.messages.ChatController;
import cab.snapp.cheetah_module.chat.ui.InAppNotificationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MessageClickHandler extends Lambda<Unit> implements Function2<String, Integer, Unit> {
    public final RideChatManager chat;
    public final InAppNotificationView.OnNotificationClickListener listener;

    public MessageClickHandler(RideChatManager rideChatManager, InAppNotificationView.OnNotificationClickListener onNotificationClickListener) {
        // Arity 2 matches Function2: the message text and its index.
        super(2);
        this.chat = rideChatManager;
        this.listener = onNotificationClickListener;
    }

    @Override
    public Unit invoke(String message, Integer index) {
        invoke2(message, index);
        return Unit.INSTANCE;
    }

    public final void invoke2(String message, Integer index) {
        // A null message skips sending but still reaches the listener below.
        if (message != null) {
            if (!chat.isConnected) {
                chat.showConnectivityErrorAndRetry();
            } else {
                InAppNotificationView notificationView = chat.inAppNotificationView;
                // The ride id comes from the notification view; with no view, null is passed. A
                // null controller skips the send.
                ChatController controller = chat.getRelatedCoreMessagingProxy(notificationView == null ? null : notificationView.getRideId());
                if (controller != null) {
                    controller.sendTextMessage(message);
                }
            }
        }
        if (listener != null) {
            listener.onMessageClickListener(message, index);
        }
    }
}
