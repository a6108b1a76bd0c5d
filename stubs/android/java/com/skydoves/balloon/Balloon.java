// Stand-in for the Balloon tooltip library (not on Maven Central): a popup window holding one text
// label, coloured and placed beside an anchor view; taps on it and on the dimmed overlay reach the
// given listeners. Arrow, corner, elevation and animation settings are kept but not drawn.
package com.skydoves.balloon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class Balloon {

    public interface OnBalloonClickListener {
        void onBalloonClick(View view);
    }

    public interface OnBalloonOverlayClickListener {
        void onBalloonOverlayClick();
    }

    public interface OnBalloonInitializedListener {
        void onBalloonInitialized(View contentView);
    }

    private final Builder builder;
    private final TextView textView;
    private final PopupWindow bodyWindow;
    private PopupWindow overlayWindow;

    private Balloon(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        textView = new TextView(context);
        textView.setText(builder.text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
        textView.setGravity(builder.textGravity);
        if (builder.textColorRes != 0) textView.setTextColor(ContextCompat.getColor(context, builder.textColorRes));
        if (builder.typeface != null) textView.setTypeface(builder.typeface);
        int padding = dp(builder.padding);
        textView.setPadding(padding, padding, padding, padding);
        if (builder.backgroundColorRes != 0) {
            textView.setBackgroundColor(ContextCompat.getColor(context, builder.backgroundColorRes));
        }
        textView.setOnClickListener(v -> {
            if (builder.clickListener != null) builder.clickListener.onBalloonClick(v);
        });
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (builder.widthRatio > 0f) {
            int screen = context.getResources().getDisplayMetrics().widthPixels;
            width = (int) (screen * builder.widthRatio) - dp(builder.marginLeft) - dp(builder.marginRight);
        }
        bodyWindow = new PopupWindow(textView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyWindow.setOutsideTouchable(builder.dismissWhenTouchOutside);
        bodyWindow.setFocusable(false);
    }

    private int dp(int value) {
        return (int) (value * builder.context.getResources().getDisplayMetrics().density);
    }

    private void show(View anchor, int place) {
        if (builder.visibleOverlay) {
            FrameLayout overlay = new FrameLayout(builder.context);
            overlay.setBackground(new ColorDrawable(Color.parseColor("#80000000")));
            overlay.setOnClickListener(v -> {
                if (builder.overlayClickListener != null) builder.overlayClickListener.onBalloonOverlayClick();
                if (builder.dismissWhenOverlayClicked) dismiss();
            });
            overlayWindow = new PopupWindow(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            overlayWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        }
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = bodyWindow.getWidth() > 0 ? bodyWindow.getWidth() : textView.getMeasuredWidth();
        int h = textView.getMeasuredHeight();
        int x;
        int y;
        switch (place) {
            case 0: // above
                x = (anchor.getWidth() - w) / 2;
                y = -(anchor.getHeight() + h);
                break;
            case 1: // below
                x = (anchor.getWidth() - w) / 2;
                y = 0;
                break;
            case 2: // left of the anchor
                x = -w;
                y = -(anchor.getHeight() + h) / 2;
                break;
            default: // right of the anchor
                x = anchor.getWidth();
                y = -(anchor.getHeight() + h) / 2;
                break;
        }
        bodyWindow.showAsDropDown(anchor, x, y);
        if (builder.initializedListener != null) builder.initializedListener.onBalloonInitialized(textView);
    }

    public void showAlignTop(View anchor) {
        show(anchor, 0);
    }

    public void showAlignBottom(View anchor) {
        show(anchor, 1);
    }

    public void showAlignLeft(View anchor) {
        show(anchor, 2);
    }

    public void showAlignRight(View anchor) {
        show(anchor, 3);
    }

    public void dismiss() {
        bodyWindow.dismiss();
        if (overlayWindow != null) {
            overlayWindow.dismiss();
            overlayWindow = null;
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence text = "";
        private float textSize = 12f;
        private int textGravity = Gravity.CENTER;
        private int textColorRes;
        private int backgroundColorRes;
        private Typeface typeface;
        private int padding;
        private int marginLeft;
        private int marginRight;
        private float widthRatio;
        private boolean visibleOverlay;
        private boolean dismissWhenTouchOutside = true;
        private boolean dismissWhenOverlayClicked = true;
        private OnBalloonClickListener clickListener;
        private OnBalloonOverlayClickListener overlayClickListener;
        private OnBalloonInitializedListener initializedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setArrowSize(int value) { return this; }

        public Builder setArrowAlignAnchorPadding(int value) { return this; }

        public Builder setArrowConstraints(ArrowConstraints value) { return this; }

        public Builder setArrowColorResource(int value) { return this; }

        public Builder setArrowPosition(float value) { return this; }

        public Builder setArrowOrientation(ArrowOrientation value) { return this; }

        public Builder setCornerRadius(float value) { return this; }

        public Builder setElevation(int value) { return this; }

        public Builder setBalloonAnimation(BalloonAnimation value) { return this; }

        public Builder setWidthRatio(float value) { widthRatio = value; return this; }

        public Builder setMarginLeft(int value) { marginLeft = value; return this; }

        public Builder setMarginRight(int value) { marginRight = value; return this; }

        public Builder setPadding(int value) { padding = value; return this; }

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

        public Balloon build() {
            return new Balloon(this);
        }
    }
}
