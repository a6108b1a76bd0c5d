package theme

import android.view.View

/** The colour the view's theme gives the attribute. */
fun getColor(view: View, attr: Int): Int = ThemeUtils.getColorFromAttribute(view.context, attr)
