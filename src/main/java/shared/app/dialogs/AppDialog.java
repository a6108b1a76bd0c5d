/*
 * Builds an AppCompatDialog on a vertical, centred layout that DialogBuilder fills in a fixed
 * order: icon, title, list content, message content, picker content, positive button, then
 * negative button. The builder only records settings; build creates the views, wires the buttons,
 * and shows the dialog when asked. The buttons are kept on the dialog so callers can reach them
 * after build. A button whose text was never set stays null.
 */
package shared.app.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;

import shared.app.dialogs.content.list.ListDialogContent;
import shared.core.dialog.content.types.TextDialogContent;

/**
 * The app's dialog: an icon (a drawable or an icon-font glyph), a title, its content and a positive
 * button, built by {@link DialogBuilder}.
 */
public class AppDialog extends AppCompatDialog {
    private Button positiveButton;
    private Button negativeButton;

    public AppDialog(Context context) {
        super(context);
    }

    public Button getPositiveButton() {
        return positiveButton;
    }

    public Button getNegativeButton() {
        return negativeButton;
    }

    public static final class DialogBuilder {
        private final Context context;
        /**
         * Zero means no drawable icon.
         */
        private int iconRes;
        /**
         * Zero means no glyph. A drawable icon, when set, is shown instead.
         */
        private int iconFont;
        private int theme;
        /**
         * When both a title resource and title text are given, build uses the resource.
         */
        private int title;
        private String titleText;
        /**
         * Zero means no negative button is built.
         */
        private int negativeText;
        private View.OnClickListener negativeListener;
        /**
         * True unless set otherwise, so by default the dialog can be cancelled.
         */
        private boolean cancelable = true;
        private ListDialogContent content;
        private TextDialogContent messageContent;
        private boolean showOnBuild;
        /**
         * Zero means no positive button is built.
         */
        private int positiveText;
        private View.OnClickListener positiveListener;
        private boolean errorInformation;
        private boolean dismissOnButtonClick;
        private shared.core.dialog.content.types.ItemPickerContent pickerContent;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setIcon(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public DialogBuilder setIconFont(@StringRes int glyph) {
            this.iconFont = glyph;
            return this;
        }

        public DialogBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public DialogBuilder setDialogTitle(@StringRes int title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setDialogTitle(String title) {
            this.titleText = title;
            return this;
        }

        public DialogBuilder setNegativeButton(@StringRes int text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogBuilder setDialogViewType(ListDialogContent content) {
            this.content = content;
            return this;
        }

        public DialogBuilder setDialogViewType(TextDialogContent content) {
            this.messageContent = content;
            return this;
        }

        public DialogBuilder setDialogViewType(shared.core.dialog.content.types.ItemPickerContent content) {
            this.pickerContent = content;
            return this;
        }

        public DialogBuilder showOnBuild(boolean show) {
            this.showOnBuild = show;
            return this;
        }

        public DialogBuilder setPositiveButtonText(@StringRes int text) {
            this.positiveText = text;
            return this;
        }

        /**
         * Replaces any text set by setPositiveButtonText.
         */
        public DialogBuilder setPositiveButton(@StringRes int text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /** An error's title is drawn in red. */
        public DialogBuilder isErrorInformation(boolean errorInformation) {
            this.errorInformation = errorInformation;
            return this;
        }

        /** A tap on the button (any non-zero code) also closes the dialog. */
        public DialogBuilder dismissOnButtonClick(int buttons) {
            this.dismissOnButtonClick = buttons != 0;
            return this;
        }

        public AppDialog build() {
            AppDialog dialog = new AppDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            // Only one icon is shown: the drawable if set, else the glyph.
            if (iconRes != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(iconRes);
                root.addView(icon);
            } else if (iconFont != 0) {
                TextView glyph = new TextView(context);
                glyph.setText(iconFont);
                root.addView(glyph);
            }
            if (title != 0 || titleText != null) {
                TextView titleView = new TextView(context);
                // A non-zero title resource is used over the title text.
                if (title != 0) titleView.setText(title); else titleView.setText(titleText);
                if (errorInformation) titleView.setTextColor(android.graphics.Color.RED);
                root.addView(titleView);
            }
            if (content != null) root.addView(content.createView(context));
            if (messageContent != null) root.addView(messageContent.createView(context));
            if (pickerContent != null) root.addView(pickerContent.createView(context));
            if (positiveText != 0) {
                dialog.positiveButton = new Button(context);
                dialog.positiveButton.setText(positiveText);
                // The listener is read into a local so the button keeps the one set at build time
                // and the lambda gets an effectively final value.
                View.OnClickListener listener = positiveListener;
                // Without dismissing, the listener is set as it is, possibly null. With
                // dismissing, a wrapper runs the listener if there is one and then closes the
                // dialog, so a null listener still gives a closing button.
                dialog.positiveButton.setOnClickListener(!dismissOnButtonClick ? listener : v -> {
                    if (listener != null) listener.onClick(v);
                    dialog.dismiss();
                });
                root.addView(dialog.positiveButton);
            }
            if (negativeText != 0) {
                dialog.negativeButton = new Button(context);
                dialog.negativeButton.setText(negativeText);
                // The negative button never closes the dialog itself; only its listener acts.
                dialog.negativeButton.setOnClickListener(negativeListener);
                root.addView(dialog.negativeButton);
            }
            dialog.setCancelable(cancelable);
            dialog.setContentView(root);
            // Otherwise the caller must show the returned dialog.
            if (showOnBuild) dialog.show();
            return dialog;
        }
    }
}
