package cab.tallano.snappuikit.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import com.google.android.material.appbar.MaterialToolbar

/** A toolbar that hands out its navigation (back) button, so screens can set its click and description. */
class TallanoToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : MaterialToolbar(context, attrs, defStyleAttr) {

    /** The navigation button, or null while the toolbar has no navigation icon. */
    val navigationIconButton: ImageButton?
        get() = (0 until childCount).map { getChildAt(it) }
            .firstOrNull { it is ImageButton && it.drawable === navigationIcon } as ImageButton?
}
