/*
 * Click listener for the notification's dismiss action, which forwards the click to the
 * notification view's message click listener with no text and index 0.
 */
package cab.snapp.cheetah_module.chat.ui;

import android.view.View;

import cab.tallano.cheetah_module.presentation.ChatInAppNotificationView;

import kotlin.jvm.functions.Function2;

public final class DismissClickListener implements View.OnClickListener {
    public final ChatInAppNotificationView notificationView;

    public DismissClickListener(ChatInAppNotificationView notificationView) {
        this.notificationView = notificationView;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so a listener set after construction is still used. A null one makes
        // the click do nothing.
        Function2 listener = notificationView.onMessageClickListener;
        if (listener != null) {
            // Dismiss sends no text and index 0, which is distinct from the button indices 1 and
            // 2.
            listener.invoke(null, 0);
        }
    }
}
