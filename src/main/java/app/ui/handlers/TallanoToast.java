/*
 * Collects a message and an optional text colour, then builds a fresh toast with a centred text
 * view each time show() is called.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A short toast whose message can be tinted: makeText(...).textColor(color).show().
 */
public final class TallanoToast {
    private final Context context;
    private final String message;
    /**
     * Boxed so null can mean no colour chosen; then the text view keeps its default colour.
     */
    private Integer textColor;

    private TallanoToast(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public static TallanoToast makeText(Context context, String message) {
        return new TallanoToast(context, message);
    }

    public TallanoToast textColor(Integer color) {
        this.textColor = color;
        return this;
    }

    /**
     * Toast.setView is deprecated on newer platform levels, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    public void show() {
        // A new Toast per call: calling show() twice queues two toasts.
        Toast toast = new Toast(context);
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setGravity(Gravity.CENTER);
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
