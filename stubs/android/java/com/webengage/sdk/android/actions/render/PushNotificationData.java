// Our stand-in for the WebEngage SDK (not served by Maven Central): one received push message.
package com.webengage.sdk.android.actions.render;

import android.graphics.Bitmap;
import android.os.Bundle;

public class PushNotificationData {

    private final String title;
    private final String contentText;
    private final Bundle customData;
    private Bitmap largerIcon;

    public PushNotificationData(String title, String contentText, Bundle customData) {
        this.title = title;
        this.contentText = contentText;
        this.customData = customData;
    }

    public String getTitle() {
        return title;
    }

    public String getContentText() {
        return contentText;
    }

    public Bundle getCustomData() {
        return customData;
    }

    public Bitmap getLargerIcon() {
        return largerIcon;
    }

    public void setLargerIcon(Bitmap largerIcon) {
        this.largerIcon = largerIcon;
    }
}
