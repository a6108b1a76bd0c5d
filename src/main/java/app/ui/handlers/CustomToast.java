package app.ui.handlers;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast of the app: its message as a text view of its own, whose colour the caller may set, shown
 * for the long duration.
 */
public final class CustomToast {

    private final Toast toast;
    private final TextView textView;

    private CustomToast(Context context, CharSequence message) {
        textView = new TextView(context);
        textView.setText(message);
        textView.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(0xDD333333);
        textView.setTextColor(0xFFFFFFFF);
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(textView);
    }

    public static CustomToast makeText(Context context, CharSequence message) {
        return new CustomToast(context, message);
    }

    public CustomToast textColor(int color) {
        textView.setTextColor(color);
        return this;
    }

    public void show() {
        toast.show();
    }
}
