/*
 * Callback run when the in-app notification is shown. It sets the manager's unseen-notification
 * state to true and asks the ride's controller to update its last notification message.
 */
package app.chat.ui;

import chat.messages.ChatController;
import cab.snapp.cheetah_module.chat.ui.InAppNotificationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowNotificationHandler extends Lambda<Unit> implements Function0<Unit> {
    public final RideChatManager chat;
    public final InAppNotificationView view;

    public ShowNotificationHandler(RideChatManager rideChatManager, InAppNotificationView inAppNotificationView) {
        super(0);
        this.chat = rideChatManager;
        this.view = inAppNotificationView;
    }

    @Override
    public Unit invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        // The flag is set first, so it changes even if no controller exists for the ride.
        this.chat.unseenNotificationState.setValue(Boolean.TRUE);
        // The ride id comes from the notification view; a null controller skips the update.
        ChatController controller = this.chat.getRelatedCoreMessagingProxy(this.view.getRideId());
        if (controller != null) {
            controller.updateLastNotificationMessage();
        }
    }
}
