/*
 * Shows a non-cancelable bottom sheet with an icon, title, message and one or two buttons. Callers
 * must call config before the fragment creates its view, because onCreateView reads the stored
 * fields and dereferences yesConfig. A null noConfig hides the second button. ButtonConfig
 * resolves its text and colour resources once at construction, so the sheet only applies ready
 * values.
 */
package app.deeplink;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.galdeto.passenger.R;
import app.ui.animation.ViewExtensions;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class GeneralMessageBottomSheet extends BottomSheetDialogFragment {
    public AppCompatImageView iconView;
    public int iconResId = 0;
    public String titleText = null;
    public String messageText = null;
    public ButtonConfig yesConfig = null;
    public ButtonConfig noConfig = null;
    public AppCompatButton yesButton = null;
    public AppCompatButton noButton = null;
    public AppCompatTextView titleView = null;
    public AppCompatTextView messageView = null;

    public static class ButtonConfig {
        public final int bgColor;
        public final int textColor;
        public final String text;
        public final View.OnClickListener click;

        /**
         * textColor and bgColor are colour resource ids, resolved here against the context's theme
         * into ARGB ints; text is resolved from a string resource id.
         */
        public ButtonConfig(Context context, int textRes, int textColor, int bgColor, View.OnClickListener click) {
            this.text = context.getString(textRes);
            this.textColor = ResourcesCompat.getColor(context.getResources(), textColor, context.getTheme());
            this.bgColor = ResourcesCompat.getColor(context.getResources(), bgColor, context.getTheme());
            this.click = click;
        }

        /**
         * Primary button preset: white text on blue.
         */
        public static ButtonConfig defaultYes(Context context, int textRes, View.OnClickListener click) {
            return new ButtonConfig(context, textRes, R.color.white, R.color.blue, click);
        }

        /**
         * Secondary button preset: blue text on a gray background.
         */
        public static ButtonConfig defaultNo(Context context, int textRes, View.OnClickListener click) {
            return new ButtonConfig(context, textRes, R.color.blue, R.color.gray02, click);
        }
    }

    public static void setAppBackgroundTint(View view, int tintColor) {
        // The tint list has a single state entry and one colour. The AppCompat setter is used for
        // AppCompat text views and buttons, and the ViewCompat call after it runs for every view
        // regardless of type.
        ColorStateList tintList = new ColorStateList(new int[][]{new int[]{16842910}}, new int[]{tintColor});
        if (view instanceof AppCompatTextView) {
            ((AppCompatTextView) view).setSupportBackgroundTintList(tintList);
        } else if (view instanceof AppCompatButton) {
            ((AppCompatButton) view).setSupportBackgroundTintList(tintList);
        }
        ViewCompat.setBackgroundTintList(view, tintList);
    }

    /**
     * Single-button form: it passes null for noConfig, so onCreateView hides the second button.
     */
    public void config(int iconResId, String titleText, String messageText, ButtonConfig yesConfig) {
        config(iconResId, titleText, messageText, yesConfig, null);
    }

    /**
     * Only stores the values; nothing reaches the views until onCreateView, so a call after the
     * view exists shows no change until the view is recreated.
     */
    public void config(int iconResId, String titleText, String messageText, ButtonConfig yesConfig, ButtonConfig noConfig) {
        this.yesConfig = yesConfig;
        this.noConfig = noConfig;
        this.titleText = titleText;
        this.messageText = messageText;
        this.iconResId = iconResId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is combined with the rounded sheet theme. Cancelable false blocks dismissal by
        // back press or outside touch, so the sheet can only be closed from code.
        setStyle(0, R.style.RoundBottomSheet);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bottom_sheet_general_message, container, false);
        this.iconView = (AppCompatImageView) rootView.findViewById(R.id.iv_icon);
        this.titleView = (AppCompatTextView) rootView.findViewById(R.id.tv_title);
        this.messageView = (AppCompatTextView) rootView.findViewById(R.id.tv_message);
        this.yesButton = (AppCompatButton) rootView.findViewById(R.id.btn_yes);
        this.noButton = (AppCompatButton) rootView.findViewById(R.id.btn_no);
        setSrc(this.iconView, this.iconResId);
        setTitle();
        this.messageView.setText(this.messageText);
        this.yesButton.setTextColor(this.yesConfig.textColor);
        // Colour is applied as a background tint rather than a new background drawable, so the
        // button keeps the shape its layout gives it.
        setAppBackgroundTint(this.yesButton, this.yesConfig.bgColor);
        this.yesButton.setOnClickListener(this.yesConfig.click);
        this.yesButton.setText(this.yesConfig.text);
        if (this.noConfig == null) {
            // GONE, so the hidden button takes no layout space.
            this.noButton.setVisibility(View.GONE);
        } else {
            this.noButton.setTextColor(this.noConfig.textColor);
            setAppBackgroundTint(this.noButton, this.noConfig.bgColor);
            this.noButton.setOnClickListener(this.noConfig.click);
            this.noButton.setText(this.noConfig.text);
        }
        return rootView;
    }

    public void setSrc(ImageView imageView, int resId) {
        // Skipped while the fragment is detached. The image view itself gives the context: the
        // fragment's own view is not set yet while onCreateView runs.
        if (getContext() != null) {
            imageView.setImageDrawable(ViewExtensions.getDrawable(imageView, resId));
        }
    }

    /**
     * Called from onCreateView after titleView is bound; an earlier call throws
     * NullPointerException because titleView starts as null.
     */
    public void setTitle() {
        this.titleView.setText(this.titleText);
    }
}
