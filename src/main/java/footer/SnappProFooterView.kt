package footer

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import resources.R

/**
 * The Pro home's footer: the package on offer, its price (the full price struck through beside a
 * discount) and the button that buys it, which shows progress while the purchase runs.
 */
class SnappProFooterView(context: Context) : LinearLayout(context) {
    private val description = TextView(context)
    private val discount = TextView(context)
    private val totalPrice = TextView(context).apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
    private val salePrice = TextView(context)
    val cta = Button(context)

    init {
        id = View.generateViewId()
        orientation = VERTICAL
        listOf(description, discount, totalPrice, salePrice, cta).forEach(::addView)
    }

    fun setDescription(text: String) {
        description.text = text
    }

    fun setupCta(loading: Boolean, text: String) {
        cta.isEnabled = !loading
        cta.text = if (loading) context.getString(R.string.pro_cta_loading) else text
    }

    /** The discount, or none: then the full price is hidden too. */
    fun setDiscount(percent: Int?) {
        val shown = percent != null && percent > 0
        discount.visibility = if (shown) VISIBLE else GONE
        totalPrice.visibility = if (shown) VISIBLE else GONE
        if (shown) discount.text = context.getString(R.string.pro_discount, percent)
    }

    fun setSalePrice(price: String) {
        salePrice.text = price
    }

    fun setTotalPrice(price: String) {
        totalPrice.text = price
    }

    fun setOnClickCtaListener(listener: () -> Unit) {
        cta.setOnClickListener { listener() }
    }
}
