/*
 * Price block that shows a sale price, an optional discount, an optional struck-through total
 * price, a description and a CTA button whose label gives way to an animation while loading.
 * Callers fill each part through its own setter, and an empty discount or total string hides that
 * view.
 */
package cab.snapp.superapp.pro.impl.common.presentation.component

import databinding.PriceBinding
import themeutils.getColorFromAttribute
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import designsystem.Attr

class PriceComponent
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = PriceBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(getColorFromAttribute(context, Attr.colorSurface))
    }

    fun setSalePrice(price: String) {
        binding.salePrice.text = price
    }

    fun setDiscount(discount: String) {
        binding.discount.apply {
            text = discount
            // An empty discount hides the view with GONE, so it takes no space. isSelected is set
            // in every case, which lets a TextView set up for marquee scroll its text.
            visibility = if (discount.isNotEmpty()) VISIBLE else GONE
            isSelected = true
        }
    }

    fun setTotalPrice(price: String) {
        binding.totalPrice.apply {
            text = price
            visibility = if (price.isNotEmpty()) VISIBLE else GONE
            // The strike-through flag is ORed in, so repeated calls keep it. It is applied even
            // when an empty price hides the view.
            paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    fun setDescription(description: String) {
        binding.description.text = description
    }

    fun setCtaText(ctaText: String) {
        binding.cta.text = ctaText
    }

    // While loading, the label is cleared before the animation starts, so the button shows only
    // the animation. When loading ends, ctaText is written back, so callers must pass the label
    // again because no earlier label is kept.
    fun setCtaState(ctaText: String, loading: Boolean) {
        binding.cta.apply {
            when (loading) {
                true -> {
                    setCtaText("")
                    startAnimating()
                }

                false -> {
                    stopAnimating()
                    setCtaText(ctaText)
                }
            }
        }
    }

    fun setOnClickCtaListener(onCLick: () -> Unit) {
        // Each call replaces the previous click listener on the CTA button.
        binding.cta.setOnClickListener { onCLick.invoke() }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
