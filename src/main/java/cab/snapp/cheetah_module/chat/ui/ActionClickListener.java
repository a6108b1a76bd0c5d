/*
 * Click handler that runs the notification view's close callback. The callback is read at click
 * time, so one set or cleared after construction is honored. If no callback is set, the click does
 * nothing.
 */
package cab.snapp.cheetah_module.chat.ui;

import android.view.View;

import cab.tallano.cheetah_module.presentation.ChatInAppNotificationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final ChatInAppNotificationView notificationView;

    public ActionClickListener(ChatInAppNotificationView notificationView) {
        this.notificationView = notificationView;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> listener = notificationView.onCloseClickListener;
        if (listener != null) {
            listener.invoke();
        }
    }
}
