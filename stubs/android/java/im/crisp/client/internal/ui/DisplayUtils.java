/* Our stand-in for the chat SDK's display helpers (the SDK is not served by Maven Central): dp to
 * pixels on this device, and the device line the settings API is told. */
package im.crisp.client.internal.ui;

import android.content.res.Resources;
import android.os.Build;

public final class DisplayUtils {
    private DisplayUtils() { }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static String getDeviceInfo() {
        return "android/" + Build.VERSION.SDK_INT + " " + Build.MANUFACTURER + " " + Build.MODEL;
    }
}
