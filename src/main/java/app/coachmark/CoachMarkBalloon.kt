package app.coachmark

import app.ui.animation.getFont
import com.skydoves.balloon.ArrowConstraints
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

/**
 * Shows a coach mark as a Balloon anchored to the options' view.
 */
internal class CoachMarkBalloon(private val coachMarkOptions: CoachMarkOptions, private val listener: CoachMarkListener?) : CoachMark(coachMarkOptions, listener) {

    private var balloon: Balloon? = null

    override fun getDelay(): Long = coachMarkOptions.delay

    override fun getId(): String = coachMarkOptions.id

    /**
     * Callbacks go to the listener passed here, which shadows the constructor's listener.
     */
    override fun show(listener: CoachMarkListener) {
        val view = coachMarkOptions.viewWeakReference?.get()

        // Each missing prerequisite (collected view, no context, font not loaded) reports a
        // dismissal instead of showing.
        view ?: run {
            listener.onCoachMarkDismissed()
            return
        }

        val context = view.context
        context ?: run {
            listener.onCoachMarkDismissed()
            return
        }

        val typeFace = view.getFont(coachMarkOptions.typeface)
        typeFace ?: run {
            listener.onCoachMarkDismissed()
            return
        }

        val widthRatio = coachMarkOptions.widthRatio
        val description = coachMarkOptions.description
        val title = coachMarkOptions.title
        val colorResource = coachMarkOptions.textColorResource
        val backGroundColor = coachMarkOptions.backgroundColorResource
        // The pixel dimension is divided by density to get dp for the Balloon margins; 32px at
        // density 2.0 gives 16.
        val horizontalMargin = (context.resources.getDimension(coachMarkOptions.horizontalMarginRes) / context.resources.displayMetrics.density).toInt();
        val padding = coachMarkOptions.padding
        val arrowPadding = coachMarkOptions.arrowPadding
        val position = coachMarkOptions.position
        val textGravity = coachMarkOptions.textGravity

        balloon = Balloon.Builder(context)
                .setArrowSize(DEFAULT_ARROW_SIZE)
                .setArrowAlignAnchorPadding(arrowPadding)
                .setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR)
                .setArrowColorResource(backGroundColor)
                .setArrowPosition(DEFAULT_ARROW_POSITION)
                .apply {
                    // The arrow sits on the side facing the anchor, so a balloon above the view
                    // gets a bottom arrow.
                    when (position) {
                        CoachMarkPosition.TOP -> setArrowOrientation(ArrowOrientation.BOTTOM)
                        CoachMarkPosition.LEFT -> setArrowOrientation(ArrowOrientation.LEFT)
                        CoachMarkPosition.RIGHT -> setArrowOrientation(ArrowOrientation.RIGHT)
                        CoachMarkPosition.BOTTOM -> setArrowOrientation(ArrowOrientation.TOP)
                        else -> {
                        }
                    }
                }
                .setWidthRatio(widthRatio)
                .setCornerRadius(DEFAULT_CORNER_RADIUS)
                .setMarginLeft(horizontalMargin)
                .setMarginRight(horizontalMargin)
                .setPadding(padding)
                .setElevation(DEFAULT_ELEVATION)
                .setIsVisibleOverlay(true)
                .setText(description)
                .setTextSize(DEFAULT_TEXT_SIZE)
                .setTextGravity(textGravity)
                .setTextColorResource(colorResource)
                .setTextTypeface(typeFace)
                .setBackgroundColorResource(backGroundColor)
                .setDismissWhenTouchOutside(false)
                .setDismissWhenOverlayClicked(false)
                .setOnBalloonClickListener { listener.onCoachMarkConfirmed() }
                .setOnBalloonOverlayClickListener {
                    // Overlay taps only report a cancel; both auto-dismiss options are off, so
                    // closing is left to dismiss().
                    listener.onCoachMarkCanceled()
                }
                .setOnBalloonInitializedListener {
                    listener.onCoachMarkShown()
                }
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .build()

        // LEFT (start) places the balloon right of the anchor and RIGHT (end) left of it, matching the arrows set
        // above; any other position is never shown and reports a dismissal.
        when (position) {
            CoachMarkPosition.TOP -> balloon?.showAlignTop(view)
            CoachMarkPosition.LEFT -> balloon?.showAlignRight(view)
            CoachMarkPosition.RIGHT -> balloon?.showAlignLeft(view)
            CoachMarkPosition.BOTTOM -> balloon?.showAlignBottom(view)
            else -> listener.onCoachMarkDismissed()
        }
    }

    override fun dismiss() {
        balloon?.dismiss()
        // Clearing the reference makes a repeated dismiss or dispose a no-op.
        balloon = null
    }

    override fun dispose() {
        dismiss()
    }

    companion object {
        private const val DEFAULT_ARROW_POSITION = 0.5f
        private const val DEFAULT_ARROW_SIZE = 10
        private const val DEFAULT_CORNER_RADIUS = 3f
        private const val DEFAULT_ELEVATION = 4
        private const val DEFAULT_TEXT_SIZE = 12f
    }
}
