/*
 * Keeps the price-text calls under one object, passing each argument unchanged to pricing's
 * functions of the same name, which build the spannables.
 */
package helpers

import android.content.Context
import android.text.SpannableString

/** The price texts of the service cells (see pricing). */
object PriceSpannableUtils {
    fun getPriceValueSpannable(context: Context, price: String, currency: String): SpannableString =
        pricing.getPriceValueSpannable(context, price, currency)

    fun getNotPredictedPriceValueSpannable(context: Context, notPredicted: String): SpannableString =
        pricing.getNotPredictedPriceValueSpannable(context, notPredicted)
}
