package colors

import android.view.View
import androidx.annotation.AttrRes
import theme.ThemeUtils

/** The colour the current theme gives [attr]. */
fun View.getColor(@AttrRes attr: Int): Int = ThemeUtils.getColorFromAttribute(context, attr)
