package price

import android.content.Context
import resources.R
import java.text.NumberFormat
import java.util.Locale

object PriceFormatter {
    /** An amount with thousands separators and the currency, e.g. "12,500 IQD". */
    fun getFinalPriceText(context: Context, amount: Double): String =
        context.getString(R.string.support_price_format, NumberFormat.getIntegerInstance(Locale.US).format(amount))

    fun formatWithCurrency(amount: Long, view: android.view.View): String = getFinalPriceText(view.context, amount.toDouble())

    /** Loads the icon at [url] (24px icons of the payment providers); [onFailed] when there is none or it fails. */
    fun loadIcon24Px(context: Context, url: String?, onLoaded: (android.graphics.drawable.Drawable) -> Unit, onFailed: () -> Unit) {
        imageloader.ImageLoader.loadUrl(context, url, object : imageloader.ImageLoader.ImageLoadingListener {
            override fun onLoadingStarted(uri: String?, view: android.view.View?, bitmap: android.graphics.Bitmap?) {}
            override fun onLoadingFailed(uri: String?, view: android.view.View?, failReason: String?) = onFailed()
            override fun onLoadingComplete(uri: String?, view: android.view.View?, bitmap: android.graphics.Bitmap?) {
                if (bitmap != null) onLoaded(android.graphics.drawable.BitmapDrawable(context.resources, bitmap))
            }
            override fun onLoadingCancelled(uri: String?, view: android.view.View?) = onFailed()
        })
    }
}

/** The amount with thousands separators and the currency, e.g. "12,500 IQD". */
fun Long.formatWithCurrency(view: android.view.View): String = PriceFormatter.formatWithCurrency(this, view)
