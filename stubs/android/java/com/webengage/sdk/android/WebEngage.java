// Our stand-in for the WebEngage SDK (not served by Maven Central). It keeps the registered push
// callbacks and renderers and hands each received push to them: the callbacks may change it, then
// the renderers are asked in order until one shows it. Nothing is sent anywhere.
package com.webengage.sdk.android;

import android.content.Context;
import android.os.Bundle;

import com.webengage.sdk.android.actions.render.PushNotificationData;
import com.webengage.sdk.android.callbacks.CustomPushRender;
import com.webengage.sdk.android.callbacks.CustomPushRerender;
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WebEngage {

    private static final WebEngage INSTANCE = new WebEngage();
    private static final List<PushNotificationCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private static final List<CustomPushRender> renderers = new CopyOnWriteArrayList<>();
    private static final List<CustomPushRerender> rerenderers = new CopyOnWriteArrayList<>();
    private static Context context;

    private WebEngage() {
    }

    public static WebEngage get() {
        return INSTANCE;
    }

    /** Binds the SDK to the app; the push service name is only informative here. */
    public static void engage(Context appContext, String service) {
        context = appContext.getApplicationContext();
    }

    public static void registerPushNotificationCallback(PushNotificationCallbacks callback) {
        callbacks.add(callback);
    }

    public static void registerCustomPushRenderCallback(CustomPushRender renderer) {
        renderers.add(renderer);
    }

    public static void registerCustomPushRerenderCallback(CustomPushRerender rerenderer) {
        rerenderers.add(rerenderer);
    }

    /** A push message's data map; "title" and "message" are shown, every entry is custom data. */
    public boolean receive(Map<String, String> message) {
        if (context == null) {
            return false;
        }
        Bundle custom = new Bundle();
        for (Map.Entry<String, String> entry : message.entrySet()) {
            custom.putString(entry.getKey(), entry.getValue());
        }
        PushNotificationData data = new PushNotificationData(message.get("title"), message.get("message"), custom);
        for (PushNotificationCallbacks callback : callbacks) {
            data = callback.onPushNotificationReceived(context, data);
        }
        for (CustomPushRender renderer : renderers) {
            if (renderer.onRender(context, data)) {
                for (PushNotificationCallbacks callback : callbacks) {
                    callback.onPushNotificationShown(context, data);
                }
                return true;
            }
        }
        return false;
    }
}
