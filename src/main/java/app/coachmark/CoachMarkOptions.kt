/*
 * Holds the immutable settings for one coach mark, created only through the nested Builder. The
 * Builder starts with fixed defaults, lets callers override them through chained setters, and
 * build() copies the current values into a new CoachMarkOptions. Most colour, font and margin
 * fields are Android resource ids that are resolved only when the mark is shown.
 */
package app.coachmark

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import app.galdeto.passenger.R
import java.lang.ref.WeakReference

/**
 * The constructor is private, so the Builder is the only way to get an instance.
 */
class CoachMarkOptions private constructor(
    val id: String,
    val title: String,
    val description: String,
    val delay: Long,
    val category: CoachMarkCategory,
    val viewWeakReference: WeakReference<View>?,
    val widthRatio: Float,
    val titleTextSize: Int,
    val descriptionTextSize: Int,
    val textColorResource: Int,
    val backgroundColorResource: Int,
    val typeface: Int,
    val horizontalMarginRes: Int,
    val padding: Int,
    val arrowPadding: Int,
    val position: CoachMarkPosition,
    val textGravity: Int
) {
    /**
     * Because this is a data class, equals and hashCode compare only id and category, so two
     * builders with different settings but the same id and category are equal.
     */
    data class Builder(val id: String, val category: CoachMarkCategory) {
        private var widthRatio: Float = 1f

        private var title: String = ""

        private var description: String = ""

        private var delay: Long = 0

        /**
         * Stays null until setView is called, and the balloon then reports a dismissal instead of
         * showing.
         */
        private var viewWeakReference: WeakReference<View>? = null

        private var titleTextSize: Int = 25

        private var descriptionTextSize: Int = 15

        /**
         * This field and the next three store resource ids, not resolved colour, font or dimension
         * values.
         */
        private var textColorResource: Int = R.color.white

        private var backgroundColorResource: Int = R.color.carbon_grey

        private var typeface: Int = R.font.cairo_semi_bold

        /**
         * Read through getDimension when the mark is shown, so any value stored here must be a
         * dimension resource id.
         */
        private var horizontalMargin: Int = R.dimen.margin_medium

        private var padding: Int = 8

        private var arrowPadding: Int = 0

        private var position: CoachMarkPosition = CoachMarkPosition.TOP

        private var textGravity: Int = Gravity.START

        fun setArrowPadding(arrowPadding: Int): Builder =
            apply { this.arrowPadding = arrowPadding }

        fun setDelay(delay: Long): Builder = apply { this.delay = delay }

        fun setDescription(description: String): Builder =
            apply { this.description = description }

        fun setDescriptionTextSize(descriptionTextSize: Int): Builder =
            apply { this.descriptionTextSize = descriptionTextSize }

        fun setHorizontalMargin(horizontalMargin: Int): Builder =
            apply { this.horizontalMargin = horizontalMargin }

        fun setPadding(padding: Int): Builder =
            apply { this.padding = padding }

        fun setPosition(position: CoachMarkPosition): Builder =
            apply { this.position = position }

        fun setTextGravity(textGravity: Int): Builder =
            apply { this.textGravity = textGravity }

        fun setTitle(title: String): Builder = apply { this.title = title }

        fun setTitleTextSize(titleTextSize: Int): Builder =
            apply { this.titleTextSize = titleTextSize }

        /**
         * A weak reference keeps these options from holding the view in memory after it is gone.
         */
        fun setView(view: View): Builder =
            apply { this.viewWeakReference = WeakReference(view) }

        /**
         * This is percentage of the width of the screen. Legal values are between 0 and 1.
         */
        fun setWidthRatio(widthRatio: Float): Builder = apply {
            // Values outside the inclusive range are dropped silently; for example, 1.5 leaves the
            // previous ratio (default 1) in place.
            if (widthRatio in 0f..1f) this.widthRatio = widthRatio
        }

        fun setActivity(activity: Activity): Builder {
            return this
        }

        fun setDialog(dialog: Dialog?): Builder {
            return this
        }

        fun build(): CoachMarkOptions {
            // Arguments are passed by position, and many of them are Int, so a change in the
            // constructor's order would still compile while mixing up values.
            return CoachMarkOptions(
                id,
                title,
                description,
                delay,
                category,
                viewWeakReference,
                widthRatio,
                titleTextSize,
                descriptionTextSize,
                textColorResource,
                backgroundColorResource,
                typeface,
                horizontalMargin,
                padding,
                arrowPadding,
                position,
                textGravity
            )
        }
    }
}
