package cab.snapp.common.view

import androidx.annotation.StyleRes
import com.hbb20.CountryCodePicker

/**
 * Themes the picker's country dialog from a style (the served picker 2.7.0 takes the dialog's colours one by one):
 * its android:colorBackground and android:textColor, where the style sets them.
 */
fun CountryCodePicker.setCcpTheme(@StyleRes theme: Int) {
    val values = context.obtainStyledAttributes(theme, intArrayOf(android.R.attr.colorBackground, android.R.attr.textColor))
    try {
        if (values.hasValue(0)) setDialogBackgroundColor(values.getColor(0, 0))
        if (values.hasValue(1)) setDialogTextColor(values.getColor(1, 0))
    } finally {
        values.recycle()
    }
}
