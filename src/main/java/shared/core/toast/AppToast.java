/*
 * Wraps a message and an optional colour, then shows them as a short toast whose view is a plain
 * TextView. makeText only records the values. show builds a new view and a new toast each time it
 * is called.
 */
package shared.core.toast;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/** The app's short message at the bottom of the screen, in the text colour asked for. */
public final class AppToast {
    private final Context context;
    private final String message;
    /**
     * Null until textColor is called; the TextView then keeps its default colour.
     */
    private Integer textColor;

    private AppToast(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public static AppToast makeText(Context context, String message) {
        return new AppToast(context, message);
    }

    public AppToast textColor(int color) {
        this.textColor = color;
        return this;
    }

    public Toast show() {
        TextView text = new TextView(context);
        text.setText(message);
        if (textColor != null) {
            text.setTextColor(textColor);
        }
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        // The toast is returned so the caller can cancel it.
        return toast;
    }
}
