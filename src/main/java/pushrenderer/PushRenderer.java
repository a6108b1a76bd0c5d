/*
 * Serves as WebEngage's custom render and re-render callback, dispatching each push to an ordered
 * list of PushHandlers. The first handler whose check accepts the push builds the notification,
 * and the search stops there. The return value tells the SDK whether any handler took the push.
 * Rendering and re-rendering follow the same path.
 */
package pushrenderer;

import android.content.Context;
import android.os.Bundle;

import com.webengage.sdk.android.actions.render.PushNotificationData;
import com.webengage.sdk.android.callbacks.CustomPushRender;
import com.webengage.sdk.android.callbacks.CustomPushRerender;

import java.util.ArrayList;
import java.util.List;

public class PushRenderer implements CustomPushRender, CustomPushRerender {

    public List<PushHandler> handlers;

    public PushRenderer(PushHandler handler) {
        this.handlers = new ArrayList<>();
        addPushNotificationHandler(handler);
    }

    /**
     * Handlers are tried in insertion order, so one added earlier wins when two accept the same
     * push; duplicates are not filtered.
     */
    public void addPushNotificationHandler(PushHandler handler) {
        handlers.add(handler);
    }

    @Override
    public boolean onRender(Context context, PushNotificationData pushNotificationData) {

        boolean handled = false;
        for (PushHandler handler : handlers) {
            boolean shouldHandle = handler.shouldHandlePushNotification(pushNotificationData);
            if (shouldHandle) {
                handler.handleNotificationCreation(context, pushNotificationData);
                handled = true;
                break;
            }
        }
        // False when no handler matched, including when the list is empty.
        return handled;
    }

    @Override
    public boolean onRerender(Context applicationContext, PushNotificationData
            pushNotificationData, Bundle bundle) {
        boolean handled = false;
        for (PushHandler handler : handlers) {
            boolean shouldHandle = handler.shouldHandlePushNotification(pushNotificationData);
            if (shouldHandle) {
                handler.handleNotificationCreation(applicationContext, pushNotificationData);
                handled = true;
                break;
            }
        }
        return handled;
    }
}
