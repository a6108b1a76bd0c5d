/*
 * Draws a pointer drawable inside a container with text beside it, plus a vertical line down to a
 * shadow and dot, and animates these pieces between dropped, dragged and pinned poses. onMeasure
 * turns the view height into the pointer size and drawable bounds stored in viewState, and
 * onSizeChanged stores the center point that onDraw works from. drag, drop, pin and reset pair
 * each animated viewState value with an updater and a target and pass the list to PinAnimator. The
 * listeners handed over with it are wired to animationState. onDraw reads viewState each frame,
 * configures every drawer, then draws the shadow and the pointer group under separate scales.
 */
package cab.tallano.snappuikit.pinAnimation

import pinview.AnimationCancelListener
import pinview.AnimationEndListener
import pinview.AnimationStartListener
import pinview.DotAlphaUpdater
import pinview.DotAlphaUpdaterAlt
import pinview.PinAttributes
import pinview.PointerHorizontalUpdater
import pinview.PointerScaleUpdater
import pinview.PointerVerticalUpdater
import pinview.ShadowAlphaUpdater
import pinview.ShadowAlphaUpdaterAlt
import pinview.ShadowAnimationEndListener
import pinview.ShadowAnimationStartListener
import pinview.ShadowScaleUpdater
import pinview.TextAlphaUpdater
import pinview.TextHorizontalUpdater
import pinview.TextVerticalUpdater
import drawer.ContainerDrawer
import drawer.PointerDrawer
import drawer.ShadowDrawer
import drawer.TextDrawer
import drawer.VerticalLineDrawer
import state.PinAnimationState
import state.PinViewState
import state.TextMovingDirection
import util.PinAnimator
import util.TextMeasurer
import util.getOrDefault
import util.getScaledDrawableSizeForHeight
import util.obtainPinAttributes
import util.percentOf
import util.targetSetter
import util.withColor
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.graphics.withScale
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import res.Attr
import res.Drawables
import res.Styleable

public class PinAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = Attr.pinAnimationViewStyle
) : View(context, attrs, defStyleAttr) {

    /**
     * Holds defaults until init replaces it with the styled values; the lazy drawable and paints
     * below read it, so their first access must come after init.
     */
    private var attributes = PinAttributes()

    /**
     * Holds measured geometry and every animated value; onDraw takes all positions, alphas and
     * scales from here rather than from the attributes.
     */
    internal val viewState = PinViewState()
    private val animator = PinAnimator()

    private val interpolator = AccelerateInterpolator()

    /**
     * Lazy so the drawable comes from the obtained attributes; its first read is in onMeasure,
     * which is after init.
     */
    private val pointerDrawable by lazy { attributes.drawable.getOrDefault(context, Drawables.ic_origin) }

    private val verticalLineDrawer = VerticalLineDrawer
    private val shadowDrawer = ShadowDrawer
    private val textDrawer = TextDrawer
    private val pointerDrawer = PointerDrawer
    private val containerDrawer = ContainerDrawer

    /**
     * Each paint is built on first draw, by which time attributes hold the styled colors.
     */
    private val containerPaint by lazy { Paint().withColor(attributes.containerColor) }
    private val dotPaint by lazy { Paint().withColor(attributes.dotColor) }
    private val shadowPaint by lazy { Paint().withColor(attributes.shadowColor) }
    private val verticalLinePaint by lazy { Paint().withColor(attributes.verticalLineColor) }

    /**
     * Only a confirmed single tap becomes performClick, so click listeners run after the detector
     * has ruled out a double tap.
     */
    private val touchHandler = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            performClick()
            return true
        }

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }
    })

    /**
     * Starts as DroppedAction, the same rest pose that drop and reset return to.
     */
    internal val animationStateData = MutableLiveData<PinAnimationState>(PinAnimationState.PinAnimationAction.DroppedAction)

    public val animationState: LiveData<PinAnimationState>
        get() = animationStateData

    init {
        // recycle sits in finally so the TypedArray is returned even when obtainPinAttributes
        // throws.
        val obtainedAttributes = context.theme.obtainStyledAttributes(attrs, Styleable.PinAnimView, defStyleAttr, 0)
        try {
            attributes = obtainedAttributes.obtainPinAttributes(context)
        } finally {
            obtainedAttributes.recycle()
        }
    }

    public fun drag() {
        // With pointerSize 100 the pointer rises by about 33.3, then shrinks to 0.85 while the
        // shadow doubles, its alpha falls to 0.45 and the dot becomes fully opaque, all in a
        // quarter of animationDuration.
        val verticalTarget = viewState.pointerSize / 3
        animatePointer(
            this,
            attributes.animationDuration / 4,
            0.85f,
            2.0f,
            0.45f,
            1.0f,
            verticalTarget,
            PinAnimationState.PinAnimationAction.DraggedAction
        )
    }

    public fun drop() {
        // Reverses drag: scales back to 1, shadow fully opaque, dot hidden and the vertical offset
        // back to 0, over a quarter of animationDuration.
        animatePointer(
            this,
            attributes.animationDuration / 4,
            1.0f,
            1.0f,
            1.0f,
            0.0f,
            0.0f,
            PinAnimationState.PinAnimationAction.DroppedAction
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val verticalOffset = viewState.pointerOffset.vertical
        val textVerticalOffset = viewState.textState.offset.vertical

        // Both offsets raise the pointer: with pointerSize 100, a pointer offset of 33.3 and a
        // text offset of 0 give textCenterY 66.7. A text offset of -25, which is pin's target,
        // gives 125.
        val pointerTop = verticalOffset + textVerticalOffset
        val textCenterY = viewState.pointerSize - pointerTop

        // Each drawer is configured here before any draw call below, so every frame uses the
        // current viewState values; the shadow radius is a quarter of pointerSize.
        shadowDrawer.set(
            viewState.centerX,
            viewState.centerY,
            viewState.pointerSize / 4,
            viewState.shadowState.shadowAlpha,
            viewState.shadowState.dotAlpha,
            dotPaint,
            shadowPaint
        )

        // The line's two y values are both shifted up by the pointer's vertical offset, so it
        // stays attached while the pointer is dragged.
        verticalLineDrawer.set(
            viewState.centerX,
            viewState.centerY,
            viewState.lineThickness,
            textCenterY - viewState.pointerOffset.vertical,
            viewState.centerY - viewState.pointerOffset.vertical,
            verticalLinePaint
        )

        textDrawer.set(
            viewState.centerX + viewState.textState.offset.horizontal,
            textCenterY,
            attributes.text,
            attributes.textPaint,
            viewState.textState.alpha
        )

        containerDrawer.set(
            viewState.centerX + viewState.pointerOffset.horizontal,
            textCenterY,
            viewState.drawableScaledWidth,
            viewState.drawableScaledHeight,
            attributes.cornerRadius,
            attributes.strokeWidth,
            viewState.pointerOffset.horizontal,
            containerPaint
        )

        pointerDrawer.set(
            viewState.centerX + viewState.pointerOffset.horizontal,
            textCenterY,
            pointerDrawable,
            viewState.drawableScaledWidth,
            viewState.drawableScaledHeight,
            viewState.pointerSize,
            attributes.cornerRadius,
            attributes.strokeWidth,
            containerPaint
        )

        // The shadow scales around the view center and is drawn first, so the pointer group paints
        // over it.
        canvas.withScale(viewState.shadowScale, viewState.shadowScale, viewState.centerX, viewState.centerY) {
            shadowDrawer.draw(canvas)
        }

        // The pointer group scales around its own center at textCenterY; inside it, later calls
        // paint on top, so the pointer drawable ends up above the container and text.
        canvas.withScale(viewState.pointerScale, viewState.pointerScale, viewState.centerX, textCenterY) {
            verticalLineDrawer.draw(canvas)
            containerDrawer.draw(canvas)
            textDrawer.draw(canvas)
            pointerDrawer.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // A positive layoutParams height (an exact pixel size) wins; MATCH_PARENT and WRAP_CONTENT
        // are negative, so the height from the measure spec is used instead.
        val drawableHeight = (layoutParams?.height?.takeIf { it > 0 } ?: MeasureSpec.getSize(heightMeasureSpec))
            .toFloat()

        // With a height of 200: pointerSize is 100, the measured height below is 400, and after
        // onSizeChanged centerY is 200, so the pointer rests in the upper half.
        viewState.pointerSize = drawableHeight / 2
        viewState.lineThickness = 7.percentOf(viewState.pointerSize)

        pointerDrawable.getScaledDrawableSizeForHeight(viewState.pointerSize).apply {
            viewState.drawableScaledWidth = first
            viewState.drawableScaledHeight = second
        }

        // Width is the room for both strokes, the text, the scaled drawable and contentPadding;
        // the width measure spec is not consulted.
        setMeasuredDimension(
            (
                attributes.strokeWidth * 2 +
                    (TextMeasurer.textWidth(attributes.text, attributes.textPaint) +
                        pointerDrawable.getScaledDrawableSizeForHeight(viewState.pointerSize).first) +
                    attributes.contentPadding
                ).toInt(),
            (drawableHeight * 2).toInt()
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Computed from the new size, so centerX and centerY are ready before onLayout and onDraw
        // use them.
        viewState.centerX = width / 2.0f
        viewState.centerY = height / 2.0f
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on every layout pass; when the styled start state is PinnedAction it snaps straight
        // into the pinned pose using the freshly measured width.
        if (attributes.animationState == PinAnimationState.PinAnimationAction.PinnedAction) {
            pin(animate = false)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the upper half of the view (the pointer) reacts to touches
        return if (event.y < height / 2.0f) {
            touchHandler.onTouchEvent(event)
            // Returning true consumes every event in the upper half; the lower half returns false
            // so touches there reach views behind.
            true
        } else {
            false
        }
    }

    override fun performClick(): Boolean {
        // Calling super lets click listeners and accessibility events fire; the result is true
        // whatever super returns.
        super.performClick()
        return true
    }

    public fun pause() {
        // The state is published before the animator is paused, so observers see PausedState
        // first.
        animationStateData.value = PinAnimationState.PausedState
        animator.pause()
    }

    public fun pin(
        animate: Boolean = true,
        onAnimationEnded: (() -> Unit)? = null
    ) {
        val layoutDirection = ViewCompat.getLayoutDirection(this)
        val isRTLLayout = layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL

        val containerWidth = pointerDrawable.getScaledDrawableSizeForHeight(viewState.pointerSize).first
        val strokeWidth = attributes.strokeWidth

        // CenterDirection becomes NoDirection in RTL layouts and LeftDirection otherwise, so later
        // branches only meet those two values.
        val direction = when (attributes.textMovingDirection) {
            TextMovingDirection.NoDirection, TextMovingDirection.LeftDirection -> attributes.textMovingDirection
            TextMovingDirection.CenterDirection -> when {
                isRTLLayout -> TextMovingDirection.NoDirection
                else -> TextMovingDirection.LeftDirection
            }
        }

        // With width 300, containerWidth 80 and strokeWidth 4: pinnedCenterX is 110 and the
        // adjusted target is 36. NoDirection moves the container +110 and the text -36;
        // LeftDirection moves them -110 and +36.
        val pinnedCenterX = (width / 2.0f) - (containerWidth / 2)
        val adjustedContainerXMoveTarget = (containerWidth / 2) - strokeWidth

        val containerXMoveTarget = when (direction) {
            TextMovingDirection.NoDirection -> pinnedCenterX
            TextMovingDirection.LeftDirection -> -pinnedCenterX
            else -> 0.0f
        }

        val textXMoveTarget = when (direction) {
            TextMovingDirection.NoDirection -> -adjustedContainerXMoveTarget
            TextMovingDirection.LeftDirection -> adjustedContainerXMoveTarget
            else -> 0.0f
        }

        // Text fades in and rises by a quarter of pointerSize while shadow and dot fade out; the
        // end callback waits animationEndCallbackDelay.
        animatePin(
            this,
            containerXMoveTarget,
            textXMoveTarget,
            -(viewState.pointerSize / 4),
            1.0f,
            0.0f,
            attributes.animationDuration,
            attributes.animationEndCallbackDelay,
            animate,
            interpolator,
            PinAnimationState.PinAnimationAction.PinnedAction,
            onAnimationEnded
        )
    }

    public fun reset(
        animate: Boolean = true,
        onAnimationEnded: (() -> Unit)? = null
    ) {
        // Returns without doing anything while animationState holds an AnimatingState, so a reset
        // cannot interrupt a running animation; pin has no such guard.
        if (animationState.value is PinAnimationState.AnimatingState) return

        // Every offset returns to 0, the text hides, the shadow becomes opaque again, and the
        // duration is 75 percent of animationDuration (400 gives 300) with no end delay.
        animatePin(
            this,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            1.0f,
            (attributes.animationDuration * 0.75).toLong(),
            0L,
            animate,
            interpolator,
            PinAnimationState.PinAnimationAction.DroppedAction,
            onAnimationEnded
        )
    }

    private fun animatePin(
        view: PinAnimationView,
        containerXMoveTarget: Float,
        textXMoveTarget: Float,
        textYMoveTarget: Float,
        textAlphaTarget: Float,
        afterAnimationShadowAlpha: Float,
        animationDuration: Long,
        animationEndCallbackDelay: Long = 0L,
        animated: Boolean,
        interpolator: AccelerateInterpolator,
        actionType: PinAnimationState.PinAnimationAction,
        onAnimationEnded: (() -> Unit)? = null
    ) {
        view.viewState.apply {
            // The dot alpha target is always 0 here, so both pin and reset hide the dot.
            val translationYStates = listOf(
                textState.offset.vertical.targetSetter(TextVerticalUpdater(view), textYMoveTarget),
                shadowState.shadowAlpha.targetSetter(ShadowAlphaUpdater(view), afterAnimationShadowAlpha),
                shadowState.dotAlpha.targetSetter(DotAlphaUpdater(view), 0.0f)
            )

            val translationXStates = listOf(
                pointerOffset.horizontal.targetSetter(PointerHorizontalUpdater(view), containerXMoveTarget),
                textState.offset.horizontal.targetSetter(TextHorizontalUpdater(view), textXMoveTarget),
                textState.alpha.targetSetter(TextAlphaUpdater(view), textAlphaTarget)
            )

            // The animator gets a delay of 0, while the requested delay goes only to
            // AnimationEndListener along with onAnimationEnded.
            view.animator.animatePinAndText(
                moveYTargets = translationYStates,
                moveXTargets = translationXStates,
                animationDuration = animationDuration,
                animationEndCallbackDelay = 0L,
                isDropAnimation = actionType == PinAnimationState.PinAnimationAction.DroppedAction,
                interpolator = interpolator,
                onAnimationStart = AnimationStartListener(view, actionType),
                onAnimationEnd = AnimationEndListener(
                    view,
                    actionType,
                    animationEndCallbackDelay,
                    onAnimationEnded
                ),
                animationCanceled = AnimationCancelListener(view),
                animated = animated
            )
        }
    }

    private fun animatePointer(
        view: PinAnimationView,
        animationDuration: Long,
        pointerScaleTarget: Float,
        containerScaleTarget: Float,
        afterAnimationShadowAlpha: Float,
        dotAlphaForPointerAnim: Float,
        verticalMoveForShadowAnim: Float,
        actionType: PinAnimationState.PinAnimationAction
    ) {
        view.viewState.apply {
            // drag and drop run all five values through one list with a single duration, so
            // position, alphas and both scales change together.
            val dotAndShadowStates = listOf(
                pointerOffset.vertical.targetSetter(PointerVerticalUpdater(view), verticalMoveForShadowAnim),
                shadowState.shadowAlpha.targetSetter(ShadowAlphaUpdaterAlt(view), afterAnimationShadowAlpha),
                shadowState.dotAlpha.targetSetter(DotAlphaUpdaterAlt(view), dotAlphaForPointerAnim),
                shadowScale.targetSetter(ShadowScaleUpdater(view), containerScaleTarget),
                pointerScale.targetSetter(PointerScaleUpdater(view), pointerScaleTarget)
            )

            view.animator.animateShadow(
                isDropAnimation = true,
                valueHolders = dotAndShadowStates,
                animationDuration = animationDuration,
                onAnimationStart = ShadowAnimationStartListener(view),
                onAnimationEnd = ShadowAnimationEndListener(view, actionType),
            )
        }
    }
}
