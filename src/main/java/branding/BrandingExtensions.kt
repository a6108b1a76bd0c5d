package branding

import android.content.Context

/** The text with the app's name put in for the brand placeholder (see BrandingUtils). */
fun Context.applyBranding(text: String): String = BrandingUtils.applyBranding(this, text)

/** The text with the app's name put in for the brand placeholder (see BrandingUtils). */
@JvmName("applyBrandingOf")
fun applyBranding(context: Context, text: String): String = BrandingUtils.applyBranding(context, text)
