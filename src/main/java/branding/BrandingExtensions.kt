package branding

import android.content.Context

/** The text with the brand's name put in (see BrandingUtils). */
@JvmName("applyBrandingTo")
fun Context.applyBranding(text: String): String = BrandingUtils.applyBranding(this, text)

fun applyBranding(context: Context, text: String): String = BrandingUtils.applyBranding(context, text)
