// Our stand-in for the WebEngage SDK (not served by Maven Central): the app draws a push itself.
package com.webengage.sdk.android.callbacks;

import android.content.Context;

import com.webengage.sdk.android.actions.render.PushNotificationData;

public interface CustomPushRender {
    /** True when the app showed the notification. */
    boolean onRender(Context context, PushNotificationData data);
}
