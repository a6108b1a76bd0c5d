package viewutils

import android.view.View

/** Texts read through a view's context. */
object ContextStringUtils {
    @JvmStatic
    fun getString(view: View, res: Int, vararg formatArgs: Any?): String = view.context.getString(res, *formatArgs)
}
