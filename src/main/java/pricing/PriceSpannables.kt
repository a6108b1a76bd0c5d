package pricing

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.graphics.Typeface

/** A price (or price range) in bold followed by its currency in a smaller size. */
fun getPriceValueSpannable(context: Context, price: String, currency: String): SpannableString {
    val text = SpannableString("$price $currency")
    text.setSpan(StyleSpan(Typeface.BOLD), 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text.setSpan(RelativeSizeSpan(0.8f), price.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return text
}

/** The server's text for a price it could not estimate, in a smaller size. */
fun getNotPredictedPriceValueSpannable(context: Context, notPredicted: String): SpannableString {
    val text = SpannableString(notPredicted)
    text.setSpan(RelativeSizeSpan(0.8f), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return text
}
