package cab.snapp.snappuikit.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.google.android.material.appbar.MaterialToolbar

/** The kit's toolbar: a material toolbar with an optional icon at its end. */
class SnappToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialToolbar(context, attrs) {
    private val endIcon = ImageView(context).apply { visibility = View.GONE }

    init {
        addView(endIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END))
    }

    /** The end icon's drawable; null hides it. */
    fun setEndIcon(icon: Int?) {
        if (icon == null) {
            endIcon.visibility = View.GONE
        } else {
            endIcon.setImageResource(icon)
            endIcon.visibility = View.VISIBLE
        }
    }

    fun setEndIconClickListener(listener: View.OnClickListener?) {
        endIcon.setOnClickListener(listener)
    }
}
