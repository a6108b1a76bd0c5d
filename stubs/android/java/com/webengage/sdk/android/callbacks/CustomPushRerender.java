// Our stand-in for the WebEngage SDK (not served by Maven Central): the app redraws a push itself.
package com.webengage.sdk.android.callbacks;

import android.content.Context;
import android.os.Bundle;

import com.webengage.sdk.android.actions.render.PushNotificationData;

public interface CustomPushRerender {
    boolean onRerender(Context context, PushNotificationData data, Bundle extras);
}
