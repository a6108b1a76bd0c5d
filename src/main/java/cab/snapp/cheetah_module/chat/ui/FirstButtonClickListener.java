/*
 * Click handler for the in-app notification's first message button. It reads the button's current
 * text and passes it with index 1 to the view's message callback. Nothing happens if that callback
 * is unset.
 */
package cab.snapp.cheetah_module.chat.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cab.tallano.cheetah_module.presentation.ChatInAppNotificationView;

import app.core.chat.R;

import kotlin.jvm.functions.Function2;

public final class FirstButtonClickListener implements View.OnClickListener {
    public final ChatInAppNotificationView notificationView;

    public FirstButtonClickListener(ChatInAppNotificationView notificationView) {
        this.notificationView = notificationView;
    }

    @Override
    public final void onClick(View view) {
        Function2 listener = notificationView.onMessageClickListener;
        if (listener != null) {
            // The label is read from the view at click time, so it is the text NotificationUpdater
            // wrote to that same button. SecondButtonClickListener passes 2 instead of 1.
            listener.invoke(((AppCompatTextView) notificationView.findViewById(R.id.cheetah_view_in_app_notification_first_message_button))
                    .getText().toString(), 1);
        }
    }
}
