/*
 * A ConstraintLayout that shows a service type's price in child text views: a main price, an
 * optional struck-through earlier price and an optional extra info line. Starting values can come
 * from XML attributes, which are read once while the view is built. After that, callers change the
 * values through setters, and each setter looks up its child view by id on every call. select and
 * unSelect move the whole view sideways, either at once or with a short linear animation, and only
 * the animated path reports its end to a callback.
 */
package cab.tallano.passenger.units.footer.cab_service_type

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.galdeto.passenger.R
import app.ui.animation.applyPriceTextCustomStyle
import app.ui.animation.convertDpToPixel
import app.ui.animation.formatInteger
import app.ui.animation.getFont
import extensions.getString
import app.ui.animation.ViewExtensions.inflate
import core.base.shared.Styleables
import app.injection.ViewIds
import core.base.shared.utils.changeFontAndSize
import core.base.shared.utils.changeFontSize
import core.base.shared.utils.changeNumbersBasedOnCurrentLocale
import core.base.shared.utils.isCurrentLocalRtl

class TallanoServiceTypePriceView : ConstraintLayout {

    private var finalPrice: Int? = null
    private var secondaryPrice: Int? = null
    private var isFree: Boolean = false

    /**
     * Returns a dimension resource id, not pixels; the caller resolves it with getDimension each
     * time, so RTL locales get the smaller extra_large_medium size.
     */
    private val fontSize: Int
        get() = if (isCurrentLocalRtl()) {
            R.dimen.font_size_extra_large_medium
        } else {
            R.dimen.font_size_extra_large
        }

    /**
     * With no attrs, every attribute takes its default: finalPrice -1 becomes null and isFree is
     * false, so only the layout is inflated and the primary price stays empty.
     */
    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // Indices 0, 1 and 2 are positions in the Styleables array and are read as the free flag,
        // the final price and the secondary price.
        val styleAttributes: TypedArray = this.context.obtainStyledAttributes(attrs, Styleables.TallanoServiceTypePriceView, 0, 0)
        // -1 marks an attribute that was not set
        finalPrice = styleAttributes.getInt(1, -1)
        secondaryPrice = styleAttributes.getInt(2, -1)
        // A price attribute really set to -1 cannot be told apart from a missing one, so it is
        // treated as absent.
        finalPrice = if (finalPrice == -1) null else finalPrice
        secondaryPrice = if (secondaryPrice == -1) null else secondaryPrice
        isFree = styleAttributes.getBoolean(0, false)
        // The TypedArray is recycled before inflation and must not be read after this line.
        styleAttributes.recycle()
        // Inflation must come before the setters below, because they find their child text views
        // by id and would fail on a view with no children.
        inflate(context, R.layout.tallano_service_type_price_view, this, true)
        // The free flag wins: when it is set, the free text is shown even if a final price is
        // given.
        if (isFree.not()) finalPrice?.run { setFinalPrice(this) } else setFreePrice()
        // The earlier price is applied whether or not the ride is free.
        secondaryPrice?.run { setSecondaryPrice(this) }
    }

    /**
     * The Int is treated as a string resource id, resolved and passed to the String overload.
     */
    fun setExtraInfoText(extraInfoText: Int) {
        setExtraInfoText(getString(extraInfoText))
    }

    fun setExtraInfoText(extraInfoText: String) {
        findViewById<AppCompatTextView>(ViewIds.extra_info_text).apply {
            text = extraInfoText
            visibility = View.VISIBLE
        }
    }

    fun clearExtraInfoText() {
        findViewById<AppCompatTextView>(ViewIds.extra_info_text).visibility = GONE
        findViewById<AppCompatTextView>(ViewIds.extra_info_text).text = ""
    }

    /**
     * The argument is formatted as a number, not looked up as a resource; it is put into the
     * amount template, its digits are converted for the locale and the price style is applied at
     * the locale-dependent size.
     */
    fun setFinalPrice(priceResId: Int) {
        finalPrice = priceResId
        val string = context.getString(R.string.cab_service_type_price_amount)
        // finalPrice was assigned on the line above, so the !! cannot throw here.
        val price = String.format(string, formatInteger(finalPrice!!))
        val spannable = SpannableString(price.changeNumbersBasedOnCurrentLocale())
        spannable.applyPriceTextCustomStyle(resources.getDimension(fontSize).toInt())
        findViewById<AppCompatTextView>(ViewIds.primary_price).text = spannable
    }

    /**
     * Uses the same template as the final price, but without span styling. It makes the view
     * visible, so it undoes clearSecondaryPrice.
     */
    fun setSecondaryPrice(secondaryPriceAmount: Int) {
        secondaryPrice = secondaryPriceAmount
        val string = context.getString(R.string.cab_service_type_price_amount)
        val price = String.format(string, formatInteger(secondaryPrice!!))
        findViewById<AppCompatTextView>(ViewIds.secondary_price).apply {
            text = price.changeNumbersBasedOnCurrentLocale()
            // strike through the previous price
            paintFlags = findViewById<AppCompatTextView>(ViewIds.secondary_price).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            visibility = View.VISIBLE
        }
    }

    /**
     * The strike-through flag stays on the view, and the stored secondaryPrice field is not reset.
     */
    fun clearSecondaryPrice() {
        findViewById<AppCompatTextView>(ViewIds.secondary_price).visibility = GONE
        findViewById<AppCompatTextView>(ViewIds.secondary_price).text = ""
    }

    /**
     * Only the texts are emptied; visibility and the stored price fields are left as they were, so
     * views that were shown stay visible and blank.
     */
    fun clearValues() {
        findViewById<AppCompatTextView>(ViewIds.primary_price).text = ""
        findViewById<AppCompatTextView>(ViewIds.secondary_price).text = ""
        findViewById<AppCompatTextView>(ViewIds.extra_info_text).text = ""
    }

    /**
     * Replaces the primary price with plain text at font_size_large without changing finalPrice.
     */
    fun setInfo(info: String) {
        findViewById<AppCompatTextView>(ViewIds.primary_price).text = info.changeFontSize(info, resources.getDimension(R.dimen.font_size_large).toInt())
    }

    /**
     * A null priceText falls back to the free-ride string; the size and bold font are the same for
     * every locale.
     */
    fun setFreePrice(priceText: String? = null) {
        isFree = true
        val price = priceText ?: context.getString(R.string.cab_price_free_ride)
        findViewById<AppCompatTextView>(ViewIds.primary_price).text =
            price.changeFontAndSize(
                price,
                resources.getDimension(R.dimen.font_size_extra_large_medium).toInt(),
                getFont(R.font.cairo_bold)
            )
    }

    /**
     * Moves the view 16dp toward the start side: negative x in left-to-right locales, positive in
     * RTL. The translation is absolute, so repeated calls do not add up.
     */
    fun select(animate: Boolean = false, onEndAction: (() -> Unit)? = null) {
        this.animateTranslationX(animate, convertDpToPixel(if (isCurrentLocalRtl()) 16F else -16F), onEndAction)
    }

    /**
     * Returns the view to its untranslated position.
     */
    fun unSelect(animate: Boolean = false, onEndAction: (() -> Unit)? = null) {
        this.animateTranslationX(animate, convertDpToPixel(0F), onEndAction)
    }

    /**
     * The animator runs from the current translationX to the target. The callback fires only on
     * the animated path; with animate false, onEndAction is never called.
     */
    private fun animateTranslationX(animate: Boolean, translationX: Float, onEndAction: (() -> Unit)?) {
        if (animate) {
            ObjectAnimator.ofFloat(this, View.TRANSLATION_X, translationX).apply {
                duration = SELECTION_ANIMATION_DURATION
                interpolator = LinearInterpolator()
                addListener(TallanoServiceTypePriceViewAnimatorListener(onEndAction))
                start()
            }
        } else {
            this.translationX = translationX
        }
    }

    /**
     * Only the end event is forwarded; on Android, onAnimationEnd also runs after a cancel, so the
     * callback still fires then.
     */
    private class TallanoServiceTypePriceViewAnimatorListener(private val onEndAction: (() -> Unit)?) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator?) {
        }

        override fun onAnimationEnd(animator: Animator?) {
            onEndAction?.invoke()
        }

        override fun onAnimationCancel(animator: Animator?) {
        }

        override fun onAnimationStart(animator: Animator?) {
        }
    }

    companion object {
        const val SELECTION_ANIMATION_DURATION = 200L
        const val ANIM_TRANSLATION_X = -16F
    }
}
