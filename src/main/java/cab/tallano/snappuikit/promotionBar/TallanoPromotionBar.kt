/*
 * A custom ConstraintLayout that shows a promotion bar with a title, an optional description, a
 * floating action button and a back view, all styled from XML attributes when it is built. The
 * init block reads the styled attributes once and applies them through the same public setters
 * that callers use later, then recycles the TypedArray. Theme colours fill in wherever an
 * attribute is absent. Every setter goes through the nullable binding with safe calls, so each one
 * does nothing while binding is null.
 */
package cab.tallano.snappuikit.promotionBar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.snappuikit.R
import databinding.PromotionBarBinding
import theme.ThemeUtils

class TallanoPromotionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this is set
     * before init calls the setters that depend on it.
     */
    val binding: PromotionBarBinding? = PromotionBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        // A defStyleRes of 0 means that defaults come only from the theme and defStyleAttr.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TallanoPromotionBar, defStyleAttr, 0)

        // Set attributes to views
        setTitleText(typedArray.getString(R.styleable.TallanoPromotionBar_titleText).orEmpty())
        // A missing or blank description such as "  " is cleared to "" and set to GONE, so the
        // layout gives it no space.
        typedArray.getString(R.styleable.TallanoPromotionBar_descriptionText).apply {
            if (!isNullOrBlank()) {
                setDescriptionText(this)
                setDescriptionTextVisibility(View.VISIBLE)
            } else {
                setDescriptionText("")
                setDescriptionTextVisibility(View.GONE)
            }
        }
        // When the attribute is unset, DEFAULT_INT (0) is passed on as the icon resource.
        setFabIconResource(typedArray.getResourceId(R.styleable.TallanoPromotionBar_fabIcon, DEFAULT_INT))
        setFabBackgroundTint(typedArray.getColor(R.styleable.TallanoPromotionBar_fabBackgroundTint, ThemeUtils.getColorFromAttribute(context, R.attr.colorSurface)))
        setBackgroundViewColor(typedArray.getColor(R.styleable.TallanoPromotionBar_backViewColor, ThemeUtils.getColorFromAttribute(context, R.attr.colorSecondary)))

        // With no tint given, the icon keeps its own colours.
        if (typedArray.hasValue(R.styleable.TallanoPromotionBar_fabIconTint)) {
            // The -1 fallback is never used, because hasValue was checked just above.
            setFabIconTint(typedArray.getColor(R.styleable.TallanoPromotionBar_fabIconTint, -1))
        }

        // The -1 fallback, like an id of 0, fails the later takeIf check, so an unset appearance
        // is skipped rather than applied.
        val titleTextAppearanceId = typedArray.getResourceId(R.styleable.TallanoPromotionBar_promoBarTitleTextAppearance, -1)
        val descriptionTextAppearanceId = typedArray.getResourceId(R.styleable.TallanoPromotionBar_promoBarDescriptionTextAppearance, -1)
        val fabContentDescription = typedArray.getString(R.styleable.TallanoPromotionBar_fabContentDescription)

        titleTextAppearanceId.takeIf { it > DEFAULT_INT }?.let { ThemeUtils.setTextAppearance(binding?.titleTextView, it) }
        descriptionTextAppearanceId.takeIf { it > DEFAULT_INT }?.let { ThemeUtils.setTextAppearance(binding?.descriptionTextView, it) }
        fabContentDescription?.let { setFabBtnContentDescription(it) }
        // These colours are applied after the text appearances, so they override any colour an
        // appearance sets; when unset, both fall back to colorOnSecondary.
        val titleTextColor = typedArray.getColor(R.styleable.TallanoPromotionBar_promoBarTitleTextColor, ThemeUtils.getColorFromAttribute(context, R.attr.colorOnSecondary))
        val descriptionTextColor = typedArray.getColor(R.styleable.TallanoPromotionBar_promoBarDescriptionTextColor, ThemeUtils.getColorFromAttribute(context, R.attr.colorOnSecondary))

        binding?.titleTextView?.setTextColor(titleTextColor)
        binding?.descriptionTextView?.setTextColor(descriptionTextColor)

        // Recycled only after every attribute has been read, since the TypedArray must not be used
        // once recycled.
        typedArray.recycle()
    }

    private fun setFabBtnContentDescription(contentDescription: String) {
        binding?.fab?.contentDescription = contentDescription
    }

    fun setBackgroundViewColor(color: Int) {
        binding?.backView?.setBackgroundColor(color)
    }

    fun setTitleText(text: CharSequence) {
        binding?.titleTextView?.text = text
    }

    fun setDescriptionText(text: CharSequence) {
        binding?.descriptionTextView?.text = text
    }

    /**
     * Ids at or below DEFAULT_INT are ignored, so passing 0 leaves the current appearance
     * unchanged.
     */
    fun setTitleTextAppearance(titleTextAppearanceId: Int) {
        titleTextAppearanceId.takeIf { it > DEFAULT_INT }?.let { ThemeUtils.setTextAppearance(binding?.titleTextView, it) }
    }

    fun setDescriptionTextAppearance(descriptionTextAppearanceId: Int) {
        descriptionTextAppearanceId.takeIf { it > DEFAULT_INT }?.let { ThemeUtils.setTextAppearance(binding?.descriptionTextView, it) }
    }

    /**
     * Takes a resolved colour value, which goes straight to setTextColor(Int).
     */
    fun setTitleTextColor(titleTextColorId: Int) {
        binding?.titleTextView?.setTextColor(titleTextColorId)
    }

    fun setDescriptionTextColor(descriptionTextColorId: Int) {
        binding?.descriptionTextView?.setTextColor(descriptionTextColorId)
    }

    fun setDescriptionTextVisibility(visibility: Int) {
        binding?.descriptionTextView?.visibility = visibility
    }

    fun setFabVisibility(visibility: Int) {
        binding?.fab?.visibility = visibility
    }

    fun setFabIconResource(iconResource: Int) {
        binding?.fab?.setImageResource(iconResource)
    }

    fun setFabIconTint(fabIconColor: Int) {
        // Tints only the icon image, while setFabBackgroundTint tints the button body.
        binding?.fab?.supportImageTintList = ColorStateList.valueOf(fabIconColor)
    }

    fun setFabBackgroundTint(color: Int) {
        binding?.fab?.backgroundTintList = ColorStateList.valueOf(color)
    }

    fun setOnFabClickListener(listener: () -> Unit) {
        // Each call replaces the listener set by the previous one.
        binding?.fab?.setOnClickListener { listener() }
    }

    companion object {

        /**
         * Sentinel for an unset resource id; only ids greater than this are applied.
         */
        const val DEFAULT_INT = 0
    }
}
