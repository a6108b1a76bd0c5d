package price

import android.content.Context
import resources.R
import java.text.NumberFormat
import java.util.Locale

object PriceFormatter {
    /** An amount with thousands separators and the currency, e.g. "12,500 IQD". */
    fun getFinalPriceText(context: Context, amount: Double): String =
        context.getString(R.string.support_price_format, NumberFormat.getIntegerInstance(Locale.US).format(amount))
}
