package app.ui.animation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/** Starts an activity only when some app can take the intent, so a missing one is no crash. */
public final class ActivityStarter {

    private ActivityStarter() {
    }

    /** True when the intent was handed to an activity. */
    public static boolean startSafeActivity(Context context, Intent intent) {
        if (context == null || intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
