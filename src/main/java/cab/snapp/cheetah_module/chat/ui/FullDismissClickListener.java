/*
 * Click handler that calls the notification view's message callback with both arguments null,
 * where the button listeners pass a label and 1 or 2. Nothing happens if the callback is unset.
 */
package cab.snapp.cheetah_module.chat.ui;

import android.view.View;

import cab.tallano.cheetah_module.presentation.ChatInAppNotificationView;

import kotlin.jvm.functions.Function2;

public final class FullDismissClickListener implements View.OnClickListener {
    public final ChatInAppNotificationView notificationView;

    public FullDismissClickListener(ChatInAppNotificationView notificationView) {
        this.notificationView = notificationView;
    }

    @Override
    public final void onClick(View view) {
        Function2 listener = notificationView.onMessageClickListener;
        if (listener != null) {
            listener.invoke(null, null);
        }
    }
}
