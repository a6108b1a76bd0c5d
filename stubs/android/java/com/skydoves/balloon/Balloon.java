// Our stand-in for the coach-mark balloon library (not served by Maven Central): a plain popup with the
// builder members the app calls. It shows the text on a coloured card next to an anchor view, over
// an optional dimmed overlay, and reports clicks and its first layout to the listeners. The arrow,
// corner and animation settings are kept but not drawn.
package com.skydoves.balloon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * showAlignTop and showAlignBottom put the card's left edge at the anchor's left edge, while the
 * library centres the balloon horizontally on the anchor. showAlignLeft and showAlignRight centre
 * the card vertically beside the anchor, as the library does.
 */
public class Balloon {

    public interface OnBalloonClickListener { void onBalloonClick(View view); }

    public interface OnBalloonOverlayClickListener { void onBalloonOverlayClick(); }

    public interface OnBalloonInitializedListener { void onBalloonInitialized(View contentView); }

    private final Builder builder;
    private final PopupWindow bodyWindow;
    private final PopupWindow overlayWindow;
    private boolean showing;

    Balloon(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        TextView text = new TextView(context);
        text.setText(builder.text);
        text.setTextSize(builder.textSize);
        text.setGravity(builder.textGravity);
        if (builder.textColorRes != 0) text.setTextColor(ContextCompat.getColor(context, builder.textColorRes));
        if (builder.typeface != null) text.setTypeface(builder.typeface);
        int pad = (int) (builder.padding * density);
        text.setPadding(pad, pad, pad, pad);
        if (builder.backgroundColorRes != 0) text.setBackgroundColor(ContextCompat.getColor(context, builder.backgroundColorRes));
        text.setElevation(builder.elevation * density);
        text.setOnClickListener(v -> {
            if (builder.clickListener != null) builder.clickListener.onBalloonClick(v);
        });
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int margins = (int) ((builder.marginLeft + builder.marginRight) * density);
        int width = builder.widthRatio > 0 ? (int) (screenWidth * builder.widthRatio) - margins : ViewGroup.LayoutParams.WRAP_CONTENT;
        bodyWindow = new PopupWindow(text, width, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        bodyWindow.setOutsideTouchable(builder.dismissWhenTouchOutside);
        if (builder.visibleOverlay) {
            View overlay = new View(context);
            overlay.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
            overlay.setOnClickListener(v -> {
                if (builder.overlayClickListener != null) builder.overlayClickListener.onBalloonOverlayClick();
                if (builder.dismissWhenOverlayClicked) dismiss();
            });
            overlayWindow = new PopupWindow(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
            overlayWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            overlayWindow = null;
        }
    }

    private void show(View anchor, int xOff, int yOff) {
        if (showing || anchor.getWindowToken() == null) return;
        if (overlayWindow != null) overlayWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        bodyWindow.showAsDropDown(anchor, xOff, yOff);
        showing = true;
        View content = bodyWindow.getContentView();
        if (builder.initializedListener != null) content.post(() -> builder.initializedListener.onBalloonInitialized(content));
    }

    private int measuredHeight() {
        View content = bodyWindow.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return content.getMeasuredHeight();
    }

    private int measuredWidth() {
        View content = bodyWindow.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return bodyWindow.getWidth() > 0 ? bodyWindow.getWidth() : content.getMeasuredWidth();
    }

    public void showAlignTop(View anchor) {
        show(anchor, 0, -(anchor.getHeight() + measuredHeight()));
    }

    public void showAlignBottom(View anchor) {
        show(anchor, 0, 0);
    }

    public void showAlignRight(View anchor) {
        show(anchor, anchor.getWidth(), -(anchor.getHeight() + measuredHeight()) / 2);
    }

    public void showAlignLeft(View anchor) {
        show(anchor, -measuredWidth(), -(anchor.getHeight() + measuredHeight()) / 2);
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        bodyWindow.dismiss();
        if (overlayWindow != null) overlayWindow.dismiss();
    }

    public static class Builder {
        final Context context;
        int arrowSize;
        int arrowAlignAnchorPadding;
        ArrowConstraints arrowConstraints = ArrowConstraints.ALIGN_BALLOON;
        int arrowColorRes;
        float arrowPosition = 0.5f;
        ArrowOrientation arrowOrientation = ArrowOrientation.BOTTOM;
        float widthRatio;
        float cornerRadius;
        int marginLeft;
        int marginRight;
        int padding;
        float elevation;
        boolean visibleOverlay;
        CharSequence text = "";
        float textSize = 12f;
        int textGravity = Gravity.CENTER;
        int textColorRes;
        Typeface typeface;
        int backgroundColorRes;
        boolean dismissWhenTouchOutside = true;
        boolean dismissWhenOverlayClicked = true;
        OnBalloonClickListener clickListener;
        OnBalloonOverlayClickListener overlayClickListener;
        OnBalloonInitializedListener initializedListener;
        BalloonAnimation animation = BalloonAnimation.NONE;

        public Builder(Context context) { this.context = context; }

        public Builder setArrowSize(int value) { arrowSize = value; return this; }
        public Builder setArrowAlignAnchorPadding(int value) { arrowAlignAnchorPadding = value; return this; }
        public Builder setArrowConstraints(ArrowConstraints value) { arrowConstraints = value; return this; }
        public Builder setArrowColorResource(int value) { arrowColorRes = value; return this; }
        public Builder setArrowPosition(float value) { arrowPosition = value; return this; }
        public Builder setArrowOrientation(ArrowOrientation value) { arrowOrientation = value; return this; }
        public Builder setWidthRatio(float value) { widthRatio = value; return this; }
        public Builder setCornerRadius(float value) { cornerRadius = value; return this; }
        public Builder setMarginLeft(int value) { marginLeft = value; return this; }
        public Builder setMarginRight(int value) { marginRight = value; return this; }
        public Builder setPadding(int value) { padding = value; return this; }
        public Builder setElevation(int value) { elevation = value; return this; }
        public Builder setIsVisibleOverlay(boolean value) { visibleOverlay = value; return this; }
        public Builder setText(CharSequence value) { text = value; return this; }
        public Builder setTextSize(float value) { textSize = value; return this; }
        public Builder setTextGravity(int value) { textGravity = value; return this; }
        public Builder setTextColorResource(int value) { textColorRes = value; return this; }
        public Builder setTextTypeface(Typeface value) { typeface = value; return this; }
        public Builder setBackgroundColorResource(int value) { backgroundColorRes = value; return this; }
        public Builder setDismissWhenTouchOutside(boolean value) { dismissWhenTouchOutside = value; return this; }
        public Builder setDismissWhenOverlayClicked(boolean value) { dismissWhenOverlayClicked = value; return this; }
        public Builder setOnBalloonClickListener(OnBalloonClickListener value) { clickListener = value; return this; }
        public Builder setOnBalloonOverlayClickListener(OnBalloonOverlayClickListener value) { overlayClickListener = value; return this; }
        public Builder setOnBalloonInitializedListener(OnBalloonInitializedListener value) { initializedListener = value; return this; }
        public Builder setBalloonAnimation(BalloonAnimation value) { animation = value; return this; }

        public Balloon build() { return new Balloon(this); }
    }
}
