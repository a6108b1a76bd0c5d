package utils

import android.content.Context
import branding.BrandingUtils
import app.ui.animation.copyToClipboard as copyText

/** The text with the app's name put in for the brand placeholder (see BrandingUtils). */
fun Context.applyBranding(text: String): String = BrandingUtils.applyBranding(this, text)

/** Puts the text on the clipboard. */
fun Context.copyToClipboard(text: String) = copyText(text)
