package Va

import android.view.View
import androidx.annotation.StringRes

/** Strings of a view's context. */
object ContextStringUtils {
    @JvmStatic
    fun getString(view: View, @StringRes id: Int): String = view.context.getString(id)
}
