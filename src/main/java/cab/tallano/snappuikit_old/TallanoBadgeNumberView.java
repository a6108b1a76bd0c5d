/*
 * Draws a count as a small rounded badge and can attach it over another view. The setters only
 * store values; applyLayout, run by the constructor and by show(), turns them into the background,
 * layout params, font, text and colors. When a target view is set, applyLayout swaps the target
 * for a new FrameLayout holding the target with this badge on top. So callers set the number,
 * position, colors and target first and then call show(). The constructor runs with the defaults:
 * number 0, top-right, red badge and white text, and no target.
 */
package cab.tallano.snappuikit_old;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.animation.DimensionUtils;

public class TallanoBadgeNumberView extends AppCompatTextView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;
    public static final int POSITION_CENTER_TOP = 6;
    public static final int POSITION_CENTER_BOTTOM = 7;
    public static final int POSITION_LEFT = 8;
    public static final int POSITION_RIGHT = 9;
    public static final String CLASS_NAME = TallanoBadgeNumberView.class.getName();
    public View parentView;
    /**
     * Margins are in pixels because setMargins takes pixels. A badgePosition of 0 lands in the
     * top-right branch, and color values of 0 mean "use the default".
     */
    public int number, marginHorizontal = 5, marginVertical = 5, badgePosition, textColor, badgeColor, typefaceStyle;
    public String fontPath;

    public TallanoBadgeNumberView(Context context) {
        this(context, null);
    }

    public TallanoBadgeNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TallanoBadgeNumberView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyLayout();
    }

    /**
     * Zero counts as unset, so fully transparent black cannot be chosen and red is used and stored
     * instead.
     */
    private int getBadgeColor() {
        if (badgeColor == 0) {
            badgeColor = 0xffff0000;    //default / red color
        }

        return badgeColor;
    }

    private int getBadgePosition() {
        return badgePosition;
    }

    private int getNumber() {
        return number;
    }

    private View getParentView() {
        return this.parentView;
    }

    private String getPathFont() {
        return this.fontPath;
    }

    /**
     * Zero counts as unset, so white is used and stored instead.
     */
    private int getTextColor() {
        if (textColor == 0) {
            textColor = 0xffffffff;     //default , white color
        }

        return textColor;
    }

    private int getTypefaceText() {
        return this.typefaceStyle;
    }

    @SuppressLint("WrongConstant")
    public final void applyLayout() {
        setVisibility(View.VISIBLE);
        setGravity(Gravity.CENTER);

        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setShape(GradientDrawable.RECTANGLE);
        // Corner radius and the padding below are raw pixels, while the height set further down is
        // in dp.
        badgeBackground.setCornerRadius(42.0F);
        badgeBackground.setColor(getBadgeColor());
        setBackgroundDrawable(badgeBackground);
        setPadding(12, 0, 12, 0);

        // The width wraps the text; the height is fixed at 14dp converted to pixels. These are
        // FrameLayout params, matching the container built below.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) DimensionUtils.convertDpToPixel(14f));
        // The default label shares the top-right branch, so position 0 or any unknown value is
        // placed top-right with margins (0, marginVertical, marginHorizontal, 0).
        switch(getBadgePosition()) {
            case POSITION_TOP_LEFT:
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                lp.setMargins(marginHorizontal, marginVertical, 0, 0);
                break;
            case POSITION_BOTTOM_LEFT:
                lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                lp.setMargins(marginHorizontal, 0, 0, marginVertical);
                break;
            case POSITION_BOTTOM_RIGHT:
                lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                lp.setMargins(0, 0, marginHorizontal, marginVertical);
                break;
            case POSITION_TOP_RIGHT:
            default:
                lp.gravity = Gravity.TOP | Gravity.RIGHT;
                lp.setMargins(0, marginVertical, marginHorizontal, 0);
                break;
            case POSITION_CENTER:
                lp.gravity = Gravity.CENTER;
                lp.setMargins(0, 0, 0, 0);
                break;
            case POSITION_CENTER_TOP:
                // OR-ing CENTER with TOP keeps the horizontal centering and lets TOP's vertical
                // bits take over, so the badge sits top-centre; BOTTOM and LEFT combine the same
                // way.
                lp.gravity = Gravity.CENTER | Gravity.TOP;
                lp.setMargins(0, marginVertical, 0, 0);
                break;
            case POSITION_CENTER_BOTTOM:
                lp.gravity = Gravity.CENTER | Gravity.BOTTOM;
                lp.setMargins(0, 0, 0, marginVertical);
                break;
            case POSITION_LEFT:
                lp.gravity = Gravity.CENTER | Gravity.LEFT;
                lp.setMargins(0, 0, 0, 0);
                break;
            case POSITION_RIGHT:
                lp.gravity = Gravity.CENTER | Gravity.RIGHT;
                lp.setMargins(0, 0, 0, 0);
                break;
        }
        setLayoutParams(lp);
        // The font is loaded from the assets on every applyLayout, with the style stored by
        // setFont.
        if (getPathFont() != null) {
            this.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getPathFont()), getTypefaceText());
        }

        // Counts up to 998 show as is, while 999 and above become "999+"; for example 998 gives
        // "998" and 1200 gives "999+".
        if (getNumber() < 999) {
            setText(String.valueOf(getNumber()));
        } else {
            setText("999+");
        }
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        setTextColor(getTextColor());

        // The target's place in its parent, at the same index and with the same layout params, is
        // taken by a new FrameLayout. The target and then this badge are added to it, so the badge
        // draws on top. The target's parent must be a ViewGroup. If the badge already shares a
        // FrameLayout with the target, no new container is added.
        if (getParentView() != null
                && !(getParent() instanceof FrameLayout && getParent() == getParentView().getParent())) {
            View target = this.getParentView();

            ViewGroup.LayoutParams targetLP = target.getLayoutParams();
            ViewParent parent = target.getParent();

            FrameLayout container = new FrameLayout(getContext());
            ViewGroup group = (ViewGroup) parent;
            int targetIndex = group.indexOfChild(target);

            group.removeView(target);
            // The container takes the target's index and layout params, so the target's siblings
            // keep their places in the parent.
            group.addView(container, targetIndex, targetLP);
            container.addView(target);

            // A view can only have one parent and addView throws otherwise, so the badge leaves
            // any former parent first.
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            container.addView(this);
            group.invalidate();
        }
    }

    /**
     * Does nothing when already gone; show() makes the badge visible again through applyLayout.
     */
    public void hide() {
        if (getVisibility() == View.GONE) {
            return;
        }

        this.setVisibility(View.GONE);
    }

    /**
     * Only stores the colors; call show() to apply them.
     */
    public void setBadgeColor(int badgeColor, int textColor) {
        this.badgeColor = badgeColor;
        this.textColor = textColor;
    }

    public void setBadgePosition(int position) {
        this.badgePosition = position;
    }

    public void setFont(String pathFont, int typefaceStyle) {
        this.typefaceStyle = typefaceStyle;
        this.fontPath = pathFont;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setParentView(View view) {
        this.parentView = view;
    }

    /**
     * Reapplies the full layout, which also forces visibility back to VISIBLE. A second call does
     * not wrap the target again, because the badge already shares the container with it.
     */
    public void show() {
        applyLayout();
        invalidate();
        requestLayout();
    }
}
