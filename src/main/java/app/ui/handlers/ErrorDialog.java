/*
 * A dialog built in code rather than from a layout: a vertical column with a close icon at the
 * end, the message, and a full-width confirm button. The constructor builds the views and hands
 * each button a listener object holding the dialog and the callbacks. The Builder gathers texts,
 * title styling, listeners and cancelability, constructs the dialog, then inserts an optional
 * title row at the top of the column.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.button.MaterialButton;

/**
 * Error message with a close icon and a confirm button; both taps go to the callbacks.
 */
public class ErrorDialog extends AppCompatDialog {

    /**
     * The method name starts with a capital letter, unlike the confirm listener's; implementers
     * must match it as written.
     */
    public interface OnCloseButtonClickListener {
        void OnCloseButtonClicked(ErrorDialog dialog);
    }

    public interface OnConfirmButtonClickListener {
        void onConfirmButtonClicked(ErrorDialog dialog);
    }

    /**
     * Holds both listeners so one object reaches the constructor; through the builder either may
     * be null when its setter was not called.
     */
    public static class DialogCallbacks {
        public final OnCloseButtonClickListener closeButtonListener;
        public final OnConfirmButtonClickListener confirmButtonListener;

        public DialogCallbacks(OnCloseButtonClickListener closeButtonListener, OnConfirmButtonClickListener confirmButtonListener) {
            this.closeButtonListener = closeButtonListener;
            this.confirmButtonListener = confirmButtonListener;
        }
    }

    public ErrorDialog(Context context, CharSequence message, CharSequence confirmText, DialogCallbacks callbacks) {
        super(context);
        // 16 dp in pixels, truncated by the cast: at density 1.33 this is 21.28, giving 21.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        ImageButton close = new ImageButton(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setContentDescription(context.getString(android.R.string.cancel));
        close.setOnClickListener(new CloseButtonClickListener(this, callbacks));
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // END gravity puts the close icon on the trailing side, which flips under right-to-left
        // layouts.
        closeParams.gravity = Gravity.END;
        root.addView(close, closeParams);

        TextView messageView = new TextView(context);
        messageView.setText(message);
        root.addView(messageView);

        MaterialButton confirm = new MaterialButton(context);
        confirm.setText(confirmText);
        confirm.setOnClickListener(new ConfirmButtonClickListener(this, callbacks));
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The root column becomes the dialog's content; the builder later finds it as the first
        // child of android.R.id.content.
        setContentView(root);
    }

    /** Builds the dialog step by step: title, message, confirm text and the two buttons' listeners. */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence confirmText;
        /**
         * Zero means unset for the icon and the colour; build() skips each one while it is zero.
         */
        private int titleIcon;
        private int titleTextColor;
        private OnConfirmButtonClickListener confirmListener;
        private OnCloseButtonClickListener closeListener;
        /**
         * Defaults to true, so the dialog stays cancelable unless the caller turns it off.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setConfirmButtonText(CharSequence confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setTitleIcon(int drawableRes) {
            this.titleIcon = drawableRes;
            return this;
        }

        /**
         * Takes a color resource id, not a colour value; build() resolves it against the context's
         * theme.
         */
        public Builder setTitleTextColor(int colorRes) {
            this.titleTextColor = colorRes;
            return this;
        }

        public Builder setOnConfirmButtonClickListener(OnConfirmButtonClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setOnCloseButtonClickListener(OnCloseButtonClickListener listener) {
            this.closeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ErrorDialog build() {
            ErrorDialog dialog = new ErrorDialog(context, message, confirmText, new DialogCallbacks(closeListener, confirmListener));
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                // Resources.getColor with a theme argument needs API 23 or later.
                if (titleTextColor != 0) titleView.setTextColor(context.getResources().getColor(titleTextColor, context.getTheme()));
                if (titleIcon != 0) titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(titleIcon, 0, 0, 0);
                // Reaches the column set by the constructor and inserts the title at index 0,
                // above the close icon.
                ViewGroup content = dialog.findViewById(android.R.id.content);
                ((ViewGroup) content.getChildAt(0)).addView(titleView, 0);
            }
            // Applied after construction, so it overrides whatever cancelable state the dialog
            // started with.
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
