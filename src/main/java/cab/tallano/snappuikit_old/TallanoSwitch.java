/*
 * Draws a pill-shaped two-state switch whose round thumb slides between two end positions, and
 * animates colours, thumb position and either an icon or a pair of drawn line segments between the
 * states. Construction reads colours, icons and the starting state from styled attributes and
 * builds the paints. onMeasure sizes the view and derives the thumb end points and all line
 * geometry from the height, and onDraw renders purely from the current field values. setChecked
 * and toggle flip the state and call animateState, which rewrites those shared fields every frame
 * for 400 ms and invalidates. A toggle made before the first measure is deferred through
 * pendingAnimation until onMeasure has computed the end points.
 */
package cab.tallano.snappuikit_old;

import android.animation.Animator;
import android.animation.FloatEvaluator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.animation.ArgbEvaluatorCompat;

import app.ui.handlers.SwitchClickListener;
import app.ui.handlers.EditTextAttrs;
import app.ui.animation.DimensionUtils;

import java.util.ArrayList;

public class TallanoSwitch extends View implements Checkable {

    /**
     * Called by toggle after every state flip, including flips that come through setChecked; when
     * null, nobody is told.
     */
    public OnCheckedChangeListener checkedChangeListener;
    /**
     * checked is the logical state; pendingAnimation marks a toggle made while thumbX was still 0,
     * so onMeasure can start the animation once positions exist.
     */
    public boolean checked, pendingAnimation;

    /**
     * Measured size in pixels, set only in onMeasure; onDraw reads them, so both are 0 until the
     * first measure pass.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * leftThumbX and rightThumbX are the thumb centre at each end of travel, half the height in
     * from an edge and swapped in RTL; thumbX is the centre drawn now and is animated between
     * them.
     */
    public float leftThumbX, rightThumbX, thumbX;
    /**
     * The two segments and stroke width drawn on the thumb when there is no icon; onMeasure sets
     * them to one state's shape and each animation frame interpolates them.
     */
    public float lineX1, lineY1, lineX2, lineY2, lineX3, lineY3, lineX4, lineY4, lineStrokeWidth;
    /**
     * Shape for the checked state, all fractions of viewHeight computed in onMeasure;
     * lineCheckedX2, lineMidX2 and lineFarX2 are used as y coordinates of the segment ends.
     */
    public float checkedStartX, checkedMidY, lineCheckedX1, lineCheckedX2, lineMidX1, lineMidX2, lineFarX1, lineFarX2, checkedStrokeWidth;
    /**
     * Shape for the unchecked state: the two diagonals of the square from h/3 to 2h/3, e.g. h=24
     * gives (8,8)-(16,16) and (16,8)-(8,16) with stroke width 1.
     */
    public float uncheckedLineX1, uncheckedLineY1, uncheckedLineX2, uncheckedLineY2, uncheckedLineX3, uncheckedLineY3, uncheckedLineX4, uncheckedLineY4, uncheckedStrokeWidth;

    /**
     * End colours for each state; animateState interpolates from one state's member to the
     * other's.
     */
    public int thumbCheckedColor, thumbUncheckedColor, thumbCheckedBorderColor, thumbUncheckedBorderColor, trackCheckedColor, trackUncheckedColor;
    /**
     * Colours drawn right now, set to match the starting state in initAttributes and overwritten
     * on each animation frame.
     */
    public int trackColor, thumbColor, thumbBorderColor;
    /**
     * currentIcon is the one drawn; whenever it is non-null the line segments are skipped, and
     * both icons stay null unless an attribute names a resource.
     */
    public Drawable checkedIcon = null, uncheckedIcon = null, currentIcon;
    /**
     * Applied to currentIcon on every draw: 255 at rest, cross-faded during an animation.
     */
    public int iconAlpha = 255;

    /**
     * Created once in initAttributes and recoloured inside onDraw, so drawing allocates no Paint
     * objects.
     */
    public Paint trackPaint, thumbPaint, thumbBorderPaint, strokePaint;
    /**
     * Extra click listeners; addOnClickListener ignores null and anything already present by
     * equals.
     */
    public ArrayList<View.OnClickListener> onClickListeners = new ArrayList<>();
    /**
     * The animator started most recently; the next animateState call detaches and cancels it so
     * only one animator writes the fields at a time.
     */
    private ValueAnimator runningAnimator;

    /**
     * Passed as both the default style attribute and the default style resource, meaning neither
     * is used.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Receives the switch and its new state after each flip.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(final TallanoSwitch switchButton, final boolean isChecked);
    }

    public TallanoSwitch(Context context) {
        super(context);
        // With no attribute set every colour falls back to its default, the icons stay null and
        // the switch starts unchecked.
        initAttributes(null);
    }

    public TallanoSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public TallanoSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    public TallanoSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs);
    }

    /**
     * Without attributes, the default colours below are used and the icons stay null.
     */
    public final void initAttributes(AttributeSet attrs) {
        if (getContext() == null)
            return;

        // Reads the switchOptions attributes with no default style or theme attribute, so only
        // values set on the element override the fallbacks below.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, EditTextAttrs.switchOptions, DEFAULT_VALUE, DEFAULT_VALUE);

        thumbCheckedColor = typedArray.getColor(EditTextAttrs.switchOptions_thumbCheckedColor, Color.parseColor("#FFFFFF"));
        thumbUncheckedColor = typedArray.getColor(EditTextAttrs.switchOptions_thumbUncheckedColor, Color.parseColor("#FFFFFF"));
        thumbCheckedBorderColor = typedArray.getColor(EditTextAttrs.switchOptions_thumbCheckedBorderColor, Color.parseColor("#0000FF"));
        thumbUncheckedBorderColor = typedArray.getColor(EditTextAttrs.switchOptions_thumbUncheckedBorderColor, Color.parseColor("#CCCCCC"));
        trackCheckedColor = typedArray.getColor(EditTextAttrs.switchOptions_trackCheckedColor, Color.parseColor("#0000FF"));
        trackUncheckedColor = typedArray.getColor(EditTextAttrs.switchOptions_trackUncheckedColor, Color.parseColor("#E6E6E6"));

        // -1 is the "not set" marker; the icon then stays null and the line segments are drawn
        // instead.
        int checkedIconResId = typedArray.getResourceId(EditTextAttrs.switchOptions_thumbCheckedIcon, -1);
        if (checkedIconResId != -1)
            checkedIcon = AppCompatResources.getDrawable(getContext(), checkedIconResId);
        int uncheckedIconResId = typedArray.getResourceId(EditTextAttrs.switchOptions_thumbUncheckedIcon, -1);
        if (uncheckedIconResId != -1)
            uncheckedIcon = AppCompatResources.getDrawable(getContext(), uncheckedIconResId);
        // Starting state, unchecked by default; the colours and icon below are picked to match it
        // so the first frame needs no animation.
        checked = typedArray.getBoolean(EditTextAttrs.switchOptions_checked, false);
        // Returns the TypedArray to the framework; no reads may follow this line.
        typedArray.recycle();

        if (checked) {
            currentIcon = checkedIcon;
            trackColor = trackCheckedColor;
            thumbColor = thumbCheckedColor;
            thumbBorderColor = thumbCheckedBorderColor;
        } else {
            currentIcon = uncheckedIcon;
            trackColor = trackUncheckedColor;
            thumbColor = thumbUncheckedColor;
            thumbBorderColor = thumbUncheckedBorderColor;
        }

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        trackPaint.setColor(trackColor);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(thumbColor);

        thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbBorderPaint.setStyle(Paint.Style.FILL);
        thumbBorderPaint.setColor(thumbBorderColor);
        thumbBorderPaint.setStrokeJoin(Paint.Join.ROUND);

        // Strokes the line segments on the thumb; its width is set from lineStrokeWidth on each
        // draw.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(thumbBorderColor);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);

        // Goes through super because this class's own setOnClickListener discards its argument;
        // the installed listener receives this view.
        super.setOnClickListener(new SwitchClickListener(this));
    }

    public void addOnClickListener(OnClickListener onClickListener) {
        if (onClickListener != null && !onClickListeners.contains(onClickListener))
            onClickListeners.add(onClickListener);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The track is a rectangle plus a half-height circle at each end; e.g. 36x24 px gives
        // radius 12, circle centres at x=12 and x=24, and the rectangle between them.
        super.onDraw(canvas);

        // Width in dp of the ring left visible around the thumb, converted to pixels below.
        float borderRadius = 1;
        float trackRadius = viewHeight / 2f;
        float trackLeft = trackRadius;
        float trackRight = viewWidth - trackRadius;

        Path trackMiddle = new Path();
        trackMiddle.moveTo(trackLeft, 0f);
        trackMiddle.lineTo(trackLeft, viewHeight);
        trackMiddle.lineTo(trackRight, viewHeight);
        trackMiddle.lineTo(trackRight, 0f);
        trackMiddle.close();

        Path trackLeftCircle = new Path();
        trackLeftCircle.addCircle(trackLeft, viewHeight / 2f, trackRadius,
                Path.Direction.CCW);
        trackLeftCircle.close();

        Path trackRightCircle = new Path();
        trackRightCircle.addCircle(trackRight, viewHeight / 2f, trackRadius,
                Path.Direction.CCW);
        trackRightCircle.close();

        // Colour is reapplied on every draw because the animator only updates the int field, not
        // the paint.
        trackPaint.setColor(trackColor);
        canvas.drawPath(trackMiddle, trackPaint);
        canvas.drawPath(trackLeftCircle, trackPaint);
        canvas.drawPath(trackRightCircle, trackPaint);

        // The border circle spans the full height; the thumb fill drawn over it is smaller by
        // currentBorder, leaving a ring in the border colour.
        Path thumbBorderCircle = new Path();
        thumbBorderCircle.addCircle(thumbX, viewHeight / 2f, viewHeight / 2f,
                Path.Direction.CCW);
        thumbBorderCircle.close();

        thumbBorderPaint.setColor(thumbBorderColor);
        canvas.drawPath(thumbBorderCircle, thumbBorderPaint);

        float currentBorder;
        // Without a context the fill covers the border circle completely and no ring shows.
        if (getContext() != null)
            currentBorder = DimensionUtils.convertDpToPixel(borderRadius);
        else
            currentBorder = 0f;

        Path thumbCircle = new Path();
        thumbCircle.addCircle(thumbX, viewHeight / 2f,
                viewHeight / 2f - currentBorder,
                Path.Direction.CCW);
        thumbCircle.close();

        thumbPaint.setColor(thumbColor);
        canvas.drawPath(thumbCircle, thumbPaint);

        // Icon bounds are the border circle's bounds inset by h/4 on each side, a square half the
        // height; e.g. h=24 and thumbX=12 give bounds 6..18 on both axes.
        if (currentIcon != null) {
            RectF thumbBorderOval = new RectF();
            thumbBorderCircle.computeBounds(thumbBorderOval, true);

            float newSize = viewHeight / 4f;
            thumbBorderOval.inset(newSize, newSize);
            currentIcon.setBounds(new Rect((int) thumbBorderOval.left, (int) thumbBorderOval.top, (int) thumbBorderOval.right, (int) thumbBorderOval.bottom));
            currentIcon.setAlpha(iconAlpha);
            currentIcon.draw(canvas);
        } else {

            // Each segment is its own moveTo/lineTo contour; close on a two-point contour only
            // adds a line back over the same segment.
            Path linesPath = new Path();
            linesPath.moveTo(lineX1, lineY1);
            linesPath.lineTo(lineX2, lineY2);
            linesPath.close();
            linesPath.moveTo(lineX3, lineY3);
            linesPath.lineTo(lineX4, lineY4);
            linesPath.close();

            strokePaint.setColor(thumbBorderColor);
            strokePaint.setStrokeWidth(lineStrokeWidth);
            canvas.drawPath(linesPath, strokePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getContext() == null)
            return;

        // Preferred size is 36x24 dp, used when the parent gives no exact size.
        int standardWidth = (int) DimensionUtils.convertDpToPixel(36f);
        int standardHeight = (int) DimensionUtils.convertDpToPixel(24f);

        int widthModInt = MeasureSpec.getMode(widthMeasureSpec);
        int widthVal = MeasureSpec.getSize(widthMeasureSpec);
        int heightModInt = MeasureSpec.getMode(heightMeasureSpec);
        int heightVal = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY takes the parent's size, AT_MOST caps the preferred size by it, UNSPECIFIED uses
        // the preferred size; e.g. AT_MOST 50 px against a preferred 54 px yields 50.
        switch (widthModInt) {
            case MeasureSpec.EXACTLY:
                viewWidth = widthVal;
                break;
            case MeasureSpec.AT_MOST:
                viewWidth = Math.min(standardWidth, widthVal);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                viewWidth = standardWidth;
                break;
        }

        // Same rule for height; every shape below scales from this value.
        switch (heightModInt) {
            case MeasureSpec.EXACTLY:
                viewHeight = heightVal;
                break;
            case MeasureSpec.AT_MOST:
                viewHeight = Math.min(standardHeight, heightVal);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                viewHeight = standardHeight;
                break;
        }

        // Thumb end centres sit half the height in from each side, e.g. 72x48 gives 24 and 48; RTL
        // swaps them so each state sits on the mirrored side.
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            leftThumbX = viewWidth - (float) viewHeight / 2f;
            rightThumbX = (float) viewHeight / 2f;
        } else {
            leftThumbX = (float) viewHeight / 2f;
            rightThumbX = viewWidth - (float) viewHeight / 2f;
        }

        // Checked places the thumb at leftThumbX and unchecked at rightThumbX; animateState uses
        // the same mapping for its end positions.
        if (checked) {
            thumbX = leftThumbX;
        } else {
            thumbX = rightThumbX;
        }

        // Checked shape for h=48: start (14,24), first segment to (20,30), second from (20,30) to
        // (33,17), stroke 3.
        checkedStartX = 7 * (float) viewHeight / 24F;
        checkedMidY = (float) viewHeight / 2f;
        lineCheckedX1 = 10 * (float) viewHeight / 24F;
        lineCheckedX2 = 15 * (float) viewHeight / 24F;
        lineMidX1 = lineCheckedX1;
        lineMidX2 = lineCheckedX2;
        lineFarX1 = 33 * (float) viewHeight / 48F;
        lineFarX2 = 17 * (float) viewHeight / 48F;
        checkedStrokeWidth = 3 * (float) viewHeight / 48;

        // Unchecked shape for h=48: (16,16)-(32,32) and (32,16)-(16,32), stroke 2.
        uncheckedLineX1 = (float) viewHeight / 3f;
        uncheckedLineY1 = (float) viewHeight / 3f;
        uncheckedLineX2 = 2 * (float) viewHeight / 3f;
        uncheckedLineY2 = 2 * (float) viewHeight / 3f;
        uncheckedLineX3 = 2 * (float) viewHeight / 3f;
        uncheckedLineY3 = (float) viewHeight / 3f;
        uncheckedLineX4 = (float) viewHeight / 3f;
        uncheckedLineY4 = 2 * (float) viewHeight / 3f;
        uncheckedStrokeWidth = (float) viewHeight / 24f;

        // The stored shapes are laid out for a thumb centred at x=h/2; in the two branches where
        // the thumb sits at w-h/2, the added thumbX minus the h/2 end shifts every x by w-h, and
        // in the other two the shape is used as is.
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            if (checked) {
                lineX1 = checkedStartX + thumbX - rightThumbX;
                lineY1 = checkedMidY;
                lineX2 = lineCheckedX1 + thumbX - rightThumbX;
                lineY2 = lineCheckedX2;
                lineX3 = lineMidX1 + thumbX - rightThumbX;
                lineY3 = lineMidX2;
                lineX4 = lineFarX1 + thumbX - rightThumbX;
                lineY4 = lineFarX2;
                lineStrokeWidth = checkedStrokeWidth;
            } else {
                lineX1 = uncheckedLineX1;
                lineY1 = uncheckedLineY1;
                lineX2 = uncheckedLineX2;
                lineY2 = uncheckedLineY2;
                lineX3 = uncheckedLineX3;
                lineY3 = uncheckedLineY3;
                lineX4 = uncheckedLineX4;
                lineY4 = uncheckedLineY4;
                lineStrokeWidth = uncheckedStrokeWidth;
            }
        } else {
            if (checked) {
                lineX1 = checkedStartX;
                lineY1 = checkedMidY;
                lineX2 = lineCheckedX1;
                lineY2 = lineCheckedX2;
                lineX3 = lineMidX1;
                lineY3 = lineMidX2;
                lineX4 = lineFarX1;
                lineY4 = lineFarX2;
                lineStrokeWidth = checkedStrokeWidth;
            } else {
                lineX1 = uncheckedLineX1 + thumbX - leftThumbX;
                lineY1 = uncheckedLineY1;
                lineX2 = uncheckedLineX2 + thumbX - leftThumbX;
                lineY2 = uncheckedLineY2;
                lineX3 = uncheckedLineX3 + thumbX - leftThumbX;
                lineY3 = uncheckedLineY3;
                lineX4 = uncheckedLineX4 + thumbX - leftThumbX;
                lineY4 = uncheckedLineY4;
                lineStrokeWidth = uncheckedStrokeWidth;
            }
        }

        // Must be called before onMeasure returns, or the framework throws.
        setMeasuredDimension(viewWidth, viewHeight);

        // A toggle made before any measurement starts its animation here, now that the end
        // positions and shapes exist.
        if (pendingAnimation) {
            pendingAnimation = false;
            animateState(checked);
        }
    }

    @Override
    public void setChecked(boolean b) {
        // No effect when the state already matches, so the listener is not notified again.
        if (checked != b) {
            toggle();
        }
    }

    // Ignored; the switch installs its own click listener.
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnCheckedChangeListener(final OnCheckedChangeListener onCheckedChangeListener) {
        checkedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void toggle() {
        // State flips first so the animation target and the listener both see the new value.
        checked = !checked;
        // Not measured yet: the animation runs on the next measure pass.
        if (thumbX == 0) {
            pendingAnimation = true;
        } else {
            pendingAnimation = false;
            animateState(checked);
        }
        // Runs synchronously after the animation is started or deferred, so the listener sees
        // checked already flipped while the thumb has not moved yet.
        if (checkedChangeListener != null)
            checkedChangeListener.onCheckedChanged(this, checked);
    }

    public final void animateState(final boolean checked) {
        // Evaluators are made per call and captured by the frame listener below.
        ArgbEvaluatorCompat animatedArgbEvaluator = new ArgbEvaluatorCompat();
        ValueAnimator animator;
        FloatEvaluator floatEvaluator = new FloatEvaluator();
        IntEvaluator intEvaluator = new IntEvaluator();

        // Every start/end pair follows one rule: moving to checked runs from the unchecked value
        // to the checked one, and moving to unchecked runs the reverse; all values come from the
        // last onMeasure.
        final int trackStartColor;
        if (checked) {
            trackStartColor = trackUncheckedColor;
        } else {
            trackStartColor = trackCheckedColor;
        }

        final int trackEndColor;
        if (checked) {
            trackEndColor = trackCheckedColor;
        } else {
            trackEndColor = trackUncheckedColor;
        }

        final int thumbStartColor;
        if (checked) {
            thumbStartColor = thumbUncheckedColor;
        } else {
            thumbStartColor = thumbCheckedColor;
        }

        final int thumbEndColor;
        if (checked) {
            thumbEndColor = thumbCheckedColor;
        } else {
            thumbEndColor = thumbUncheckedColor;
        }

        final int thumbBorderStartColor;
        if (checked) {
            thumbBorderStartColor = thumbUncheckedBorderColor;
        } else {
            thumbBorderStartColor = thumbCheckedBorderColor;
        }

        final int thumbBorderEndColor;
        if (checked) {
            thumbBorderEndColor = thumbCheckedBorderColor;
        } else {
            thumbBorderEndColor = thumbUncheckedBorderColor;
        }

        // The thumb runs from rightThumbX to leftThumbX when checking, matching where onMeasure
        // places it for each state.
        final float thumbXStart;
        if (checked) {
            thumbXStart = rightThumbX;
        } else {
            thumbXStart = leftThumbX;
        }

        final float thumbXEnd;
        if (checked) {
            thumbXEnd = leftThumbX;
        } else {
            thumbXEnd = rightThumbX;
        }

        // Line start and end values are the unshifted shapes laid out at x=h/2; each frame adds
        // the thumb's offset to the x values.
        final float lineX1Start;
        if (checked) {
            lineX1Start = uncheckedLineX1;
        } else {
            lineX1Start = checkedStartX;
        }

        final float lineX1End;
        if (checked) {
            lineX1End = checkedStartX;
        } else {
            lineX1End = uncheckedLineX1;
        }

        final float lineY1Start;
        if (checked) {
            lineY1Start = uncheckedLineY1;
        } else {
            lineY1Start = checkedMidY;
        }

        final float lineY1End;
        if (checked) {
            lineY1End = checkedMidY;
        } else {
            lineY1End = uncheckedLineY1;
        }

        final float lineX2Start;
        if (checked) {
            lineX2Start = uncheckedLineX2;
        } else {
            lineX2Start = lineCheckedX1;
        }

        final float lineX2End;
        if (checked) {
            lineX2End = lineCheckedX1;
        } else {
            lineX2End = uncheckedLineX2;
        }

        final float lineY2Start;
        if (checked) {
            lineY2Start = uncheckedLineY2;
        } else {
            lineY2Start = lineCheckedX2;
        }

        final float lineY2End;
        if (checked) {
            lineY2End = lineCheckedX2;
        } else {
            lineY2End = uncheckedLineY2;
        }

        final float lineX3Start;
        if (checked) {
            lineX3Start = uncheckedLineX3;
        } else {
            lineX3Start = lineMidX1;
        }

        final float lineX3End;
        if (checked) {
            lineX3End = lineMidX1;
        } else {
            lineX3End = uncheckedLineX3;
        }

        final float lineY3Start;
        if (checked) {
            lineY3Start = uncheckedLineY3;
        } else {
            lineY3Start = lineMidX2;
        }

        final float lineY3End;
        if (checked) {
            lineY3End = lineMidX2;
        } else {
            lineY3End = uncheckedLineY3;
        }

        final float lineX4Start;
        if (checked) {
            lineX4Start = uncheckedLineX4;
        } else {
            lineX4Start = lineFarX1;
        }

        final float lineX4End;
        if (checked) {
            lineX4End = lineFarX1;
        } else {
            lineX4End = uncheckedLineX4;
        }

        final float lineY4Start;
        if (checked) {
            lineY4Start = uncheckedLineY4;
        } else {
            lineY4Start = lineFarX2;
        }

        final float lineY4End;
        if (checked) {
            lineY4End = lineFarX2;
        } else {
            lineY4End = uncheckedLineY4;
        }

        final float lineStrokeWidthStart;
        if (checked) {
            lineStrokeWidthStart = uncheckedStrokeWidth;
        } else {
            lineStrokeWidthStart = checkedStrokeWidth;
        }

        final float lineStrokeWidthEnd;
        if (checked) {
            lineStrokeWidthEnd = checkedStrokeWidth;
        } else {
            lineStrokeWidthEnd = uncheckedStrokeWidth;
        }

        // The values given to ofFloat are not read back; each frame recomputes everything from the
        // animated fraction.
        animator = ValueAnimator.ofFloat(thumbXStart, thumbXEnd);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Fraction after the default interpolator, running from 0 to 1 over the duration.
                float fraction = animation.getAnimatedFraction();

                trackColor = animatedArgbEvaluator.evaluate(fraction, trackStartColor, trackEndColor);
                thumbColor = animatedArgbEvaluator.evaluate(fraction, thumbStartColor, thumbEndColor);
                thumbBorderColor = animatedArgbEvaluator.evaluate(fraction, thumbBorderStartColor, thumbBorderEndColor);

                thumbX = floatEvaluator.evaluate(fraction, thumbXStart, thumbXEnd);

                if (currentIcon != null) {
                    // Fade the old icon out, then swap and fade the new one in.
                    if (fraction < .5f) {
                        // Fades out over the first half and back in over the second; e.g. fraction
                        // 0.25 gives alpha 127 and 0.75 gives 127 again, now with the new icon.
                        iconAlpha = intEvaluator.evaluate(fraction * 2, 255, 0);
                    } else {
                        // The swap to the target icon repeats on every frame past the halfway
                        // point.
                        if (checked) {
                            currentIcon = checkedIcon;
                        } else {
                            currentIcon = uncheckedIcon;
                        }

                        iconAlpha = intEvaluator.evaluate(fraction * 2 - 1, 0, 255);
                    }
                } else {
                    // In each of the four cases the chosen end is the one equal to h/2, so the
                    // segments move by thumbX minus h/2 and slide along with the thumb.
                    float differenceFromOriginal;
                    if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                        if (checked) {
                            differenceFromOriginal = thumbXStart;
                        } else {
                            differenceFromOriginal = thumbXEnd;
                        }
                    } else {
                        if (checked) {
                            differenceFromOriginal = thumbXEnd;
                        } else {
                            differenceFromOriginal = thumbXStart;
                        }
                    }
                    lineX1 = floatEvaluator.evaluate(fraction, lineX1Start, lineX1End) + thumbX - differenceFromOriginal;
                    lineY1 = floatEvaluator.evaluate(fraction, lineY1Start, lineY1End);
                    lineX2 = floatEvaluator.evaluate(fraction, lineX2Start, lineX2End) + thumbX - differenceFromOriginal;
                    lineY2 = floatEvaluator.evaluate(fraction, lineY2Start, lineY2End);
                    lineX3 = floatEvaluator.evaluate(fraction, lineX3Start, lineX3End) + thumbX - differenceFromOriginal;
                    lineY3 = floatEvaluator.evaluate(fraction, lineY3Start, lineY3End);
                    lineX4 = floatEvaluator.evaluate(fraction, lineX4Start, lineX4End) + thumbX - differenceFromOriginal;
                    lineY4 = floatEvaluator.evaluate(fraction, lineY4Start, lineY4End);
                    lineStrokeWidth = floatEvaluator.evaluate(fraction, lineStrokeWidthStart, lineStrokeWidthEnd);
                }

                // Schedules onDraw, which reads the fields just updated.
                invalidate();
            }
        });
        // Total length of the transition in milliseconds.
        animator.setDuration(400);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Restarts toward this call's target from its start values; cancels made inside
                // animateState do not reach this, because the listeners are removed first.
                animateState(checked);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Removing listeners before cancel keeps the old animator's onAnimationCancel from
        // starting another animation.
        if (runningAnimator != null) {
            runningAnimator.removeAllListeners();
            runningAnimator.cancel();
        }
        runningAnimator = animator;
        animator.start();
    }
}
