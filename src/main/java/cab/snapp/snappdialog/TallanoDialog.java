/*
 * Builds an AppCompatDialog entirely in code. Builder creates the dialog and a vertical root
 * layout, and each setter creates or records one part. build adds the parts to the root in a fixed
 * order (icon, title, content, buttons) and sets the root as the dialog's content. The content
 * view is chosen by layoutFor from the DialogContent's runtime type, is given the content through
 * setData, and can be read back with getContentView. Each Builder owns exactly one dialog
 * instance.
 */
package cab.snapp.snappdialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;

import app.mqtt.dialog.content.model.CheckboxListContent;
import app.mqtt.dialog.content.model.DatePickerContent;
import app.mqtt.dialog.content.model.DialogContent;
import app.mqtt.dialog.content.model.InputTextContent;
import app.mqtt.dialog.content.model.ItemPickerContent;
import app.mqtt.dialog.content.model.LoadingContent;
import app.mqtt.dialog.content.model.MessageContent;
import cab.snapp.snappdialog.dialogViews.view.TallanoCheckboxListDialogView;
import cab.snapp.snappdialog.dialogViews.view.TallanoDatePickerDialogView;
import cab.snapp.snappdialog.dialogViews.view.TallanoDialogViewType;
import cab.snapp.snappdialog.dialogViews.view.TallanoInputTextDialogView;
import cab.snapp.snappdialog.dialogViews.view.TallanoItemPickerDialogView;
import cab.snapp.snappdialog.dialogViews.view.TallanoLoadingDialogView;
import cab.snapp.snappdialog.dialogViews.view.TallanoMessageDialogView;

/**
 * Centered dialog of the dialog kit: an icon glyph, a title, the content view that fits the given
 * {@link DialogContent}, and up to two buttons. Theme 1 marks the positive button as a warning.
 */
public class TallanoDialog extends AppCompatDialog {
    /**
     * Assigned only by the Builder's setDialogViewType; stays null when no content was given.
     */
    private TallanoDialogViewType contentView;

    public TallanoDialog(@NonNull Context context) {
        super(context);
    }

    /** The content view, null when the dialog has no content. */
    public TallanoDialogViewType getContentView() {
        return contentView;
    }

    /** The layout of the content view that shows this kind of content. */
    public static int layoutFor(DialogContent content) {
        // The checks run in this order. Content that matches none of the five types,
        // MessageContent included, falls back to the message layout.
        if (content instanceof LoadingContent) return TallanoLoadingDialogView.getLayout();
        if (content instanceof ItemPickerContent) return TallanoItemPickerDialogView.getLayout();
        if (content instanceof InputTextContent) return TallanoInputTextDialogView.getLayout();
        if (content instanceof DatePickerContent) return TallanoDatePickerDialogView.getLayout();
        if (content instanceof CheckboxListContent) return TallanoCheckboxListDialogView.getLayout();
        return TallanoMessageDialogView.getLayout();
    }

    public static class Builder {
        private final Context context;
        private final TallanoDialog dialog;
        private final LinearLayout root;
        private final LinearLayout buttons;
        private TextView iconView;
        private TextView titleView;
        private int theme;
        private MaterialButton positiveButton;
        private boolean showOnBuild;

        public Builder(@NonNull Context context) {
            this.context = context;
            dialog = new TallanoDialog(context);
            // The 16 dp padding is converted once with the display density; at a density of 2.0 it
            // becomes 32 px on all four sides.
            int padding = dp(16);
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            root.setPadding(padding, padding, padding, padding);
            buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // Buttons sit in one horizontal row aligned to the end edge, in the order they were
            // added.
            buttons.setGravity(Gravity.END);
        }

        private int dp(int value) {
            // Converts dp to pixels and truncates toward zero. 8 dp at density 1.5 gives 12 px; at
            // 1.33 it gives 10 px, since 10.64 is truncated.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }

        /** A glyph of the icon font, shown above the title. */
        public Builder setIconFont(@StringRes int glyph) {
            // Each call creates a new TextView, so only the glyph from the last call is shown.
            iconView = new TextView(context);
            iconView.setText(glyph);
            iconView.setTextSize(32);
            iconView.setGravity(Gravity.CENTER);
            return this;
        }

        public Builder setTheme(int theme) {
            // Only the value 1 changes anything, and only when build runs.
            this.theme = theme;
            return this;
        }

        public Builder setDialogTitle(@StringRes int title) {
            titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setGravity(Gravity.CENTER);
            return this;
        }

        public Builder setDialogViewType(DialogContent content) {
            // Inflated with root as parent but attachToRoot false, so the view gets LinearLayout
            // params without being added; build adds it later. Each layout's root view must
            // implement TallanoDialogViewType for the cast to succeed.
            dialog.contentView = (TallanoDialogViewType) LayoutInflater.from(context).inflate(layoutFor(content), root, false);
            dialog.contentView.setData(content);
            return this;
        }

        public Builder setPositiveButton(@StringRes int text, View.OnClickListener listener) {
            // Every call adds another button to the row, but only the last positive button is
            // remembered for the warning tint.
            positiveButton = addButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(@StringRes int text, View.OnClickListener listener) {
            // The negative button is not remembered, so theme 1 never tints it.
            addButton(text, listener);
            return this;
        }

        private MaterialButton addButton(int text, View.OnClickListener listener) {
            MaterialButton button = new MaterialButton(context);
            button.setText(text);
            button.setOnClickListener(listener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The start margin also applies to the first button, so the row always starts with an
            // 8 dp gap.
            params.setMarginStart(dp(8));
            buttons.addView(button, params);
            return button;
        }

        public Builder setCancelable(boolean cancelable) {
            // Applied to the dialog at once, unlike the other settings, which wait for build.
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder showOnBuild(boolean show) {
            showOnBuild = show;
            return this;
        }

        public TallanoDialog build() {
            ViewGroup.LayoutParams wide = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The tint is applied in build, so setTheme and setPositiveButton may be called in
            // either order.
            if (theme == 1 && positiveButton != null) {
                // Reads colorError from the context's theme and uses the fixed red when the
                // attribute is missing.
                int warning = MaterialColors.getColor(context, com.google.android.material.R.attr.colorError, 0xFFC62828);
                positiveButton.setBackgroundTintList(ColorStateList.valueOf(warning));
            }
            if (iconView != null) root.addView(iconView);
            if (titleView != null) root.addView(titleView);
            if (dialog.contentView != null) root.addView(dialog.contentView, wide);
            // An empty button row is not added, so a dialog without buttons ends at its content.
            if (buttons.getChildCount() > 0) root.addView(buttons, wide);
            dialog.setContentView(root);
            if (showOnBuild) dialog.show();
            return dialog;
        }
    }
}
