/*
 * Click handler for the in-app notification's second message button. It passes the button's
 * current text with index 2 to the view's message callback, and only if that callback is set.
 */
package cab.snapp.cheetah_module.chat.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cab.tallano.cheetah_module.presentation.ChatInAppNotificationView;

import app.core.chat.R;

import kotlin.jvm.functions.Function2;

public final class SecondButtonClickListener implements View.OnClickListener {
    public final ChatInAppNotificationView notificationView;

    public SecondButtonClickListener(ChatInAppNotificationView notificationView) {
        this.notificationView = notificationView;
    }

    @Override
    public final void onClick(View view) {
        Function2 listener = notificationView.onMessageClickListener;
        if (listener != null) {
            // Index 2 lets the callback tell this button from the first, which passes 1. The label
            // is read from the view at click time.
            listener.invoke(((AppCompatTextView) notificationView.findViewById(R.id.cheetah_view_in_app_notification_second_message_button))
                    .getText().toString(), 2);
        }
    }
}
