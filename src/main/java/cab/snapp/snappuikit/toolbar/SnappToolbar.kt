package cab.snapp.snappuikit.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.appbar.MaterialToolbar

/** The kit's toolbar: a title and an end icon (close) whose clicks the screen takes. */
class SnappToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialToolbar(context, attrs) {

    /** The end icon's click; the icon is the toolbar's first menu item. */
    fun setEndIconClickListener(listener: View.OnClickListener) {
        setOnMenuItemClickListener { listener.onClick(this); true }
    }
}
