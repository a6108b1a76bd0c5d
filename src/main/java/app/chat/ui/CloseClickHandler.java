/*
 * Zero-argument callback for the in-app notification's close action. It forwards the close to the
 * optional click listener and returns Unit.
 */
package app.chat.ui;

import cab.snapp.cheetah_module.chat.ui.InAppNotificationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final InAppNotificationView.OnNotificationClickListener listener;

    public CloseClickHandler(InAppNotificationView.OnNotificationClickListener onNotificationClickListener) {
        super(0);
        this.listener = onNotificationClickListener;
    }

    @Override
    public Unit invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        // When the listener is null, closing the notification has no further effect.
        if (listener != null) {
            listener.onCLoseClickListener();
        }
    }
}
