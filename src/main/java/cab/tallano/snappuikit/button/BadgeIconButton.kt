package cab.tallano.snappuikit.button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** An icon button with a small count badge at its corner. */
class BadgeIconButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val icon = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    val badge = TextView(context).also {
        it.visibility = GONE
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    /** Shows the badge with the text; a count over max shows as "max+". */
    fun setBadge(max: Int, text: String) {
        val count = text.toIntOrNull()
        badge.text = if (count != null && count > max) "$max+" else text
        badge.visibility = VISIBLE
    }

    /** Shows the badge as a plain dot with no count. */
    fun setBadge() {
        badge.text = ""
        badge.minWidth = resources.displayMetrics.density.times(8).toInt()
        badge.minHeight = badge.minWidth
        badge.visibility = VISIBLE
    }

    fun setBadgeColor(@androidx.annotation.ColorRes color: Int) {
        badge.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, color))
    }

    fun setBadgeVisible(visible: Boolean) {
        badge.visibility = if (visible) VISIBLE else GONE
    }
}
