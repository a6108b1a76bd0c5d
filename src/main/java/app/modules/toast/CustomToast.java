/*
 * Holds the context and text until show, then builds a platform toast from them.
 */
package app.modules.toast;

import android.content.Context;
import android.widget.Toast;

/** A toast built in steps: makeText(...).length(1 = long, else short).show(). */
public final class CustomToast {
    private final Context context;
    private final String message;
    /**
     * Starts at 0, so without a length call the toast is short. Any value other than 1 also gives
     * short.
     */
    private int length;

    private CustomToast(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public static CustomToast makeText(Context context, String message) {
        return new CustomToast(context, message);
    }

    public CustomToast length(int length) {
        this.length = length;
        return this;
    }

    public void show() {
        Toast.makeText(context, message, length == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
