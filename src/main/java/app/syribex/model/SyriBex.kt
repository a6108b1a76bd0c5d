/*
 * Carries a presentation entry's subtitle, image links and five styled text fields. @RawValue lets
 * Parcelize accept the Spannable fields by writing them as raw values.
 */
package app.syribex.model

import android.text.Spannable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class SyriBex(
    var subtitle: String? = null,
    var image: String? = null,
    var topRightIcon: String? = null,
    var info1: @RawValue Spannable? = null,
    var info2: @RawValue Spannable? = null,
    var info3: @RawValue Spannable? = null,
    var info4: @RawValue Spannable? = null,
    var rates: @RawValue Spannable? = null,
) : BaseServicePresentation()
