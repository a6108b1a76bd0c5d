package branding

import android.content.Context

/**
 * Puts the app's name (its label) into texts that carry the brand placeholder.
 */
object BrandingUtils {
    const val BRAND_PLACEHOLDER = "{brand}"

    @JvmStatic
    fun applyBranding(context: Context, text: String): String {
        if (!text.contains(BRAND_PLACEHOLDER)) return text
        return text.replace(BRAND_PLACEHOLDER, context.applicationInfo.loadLabel(context.packageManager).toString())
    }
}

