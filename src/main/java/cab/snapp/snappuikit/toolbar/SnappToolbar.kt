package cab.snapp.snappuikit.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.MaterialToolbar

/**
 * The UI kit's top bar: a material toolbar with an optional icon button at its end (hidden while
 * no icon is set).
 */
class SnappToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MaterialToolbar(context, attrs, defStyleAttr) {

    val endIconButton: ImageButton = ImageButton(context).apply {
        visibility = View.GONE
        addView(this, Toolbar.LayoutParams(Gravity.END))
    }

    /** The navigation (back) button, or null while the toolbar has no navigation icon. */
    val navigationIconButton: ImageButton?
        get() = (0 until childCount).map { getChildAt(it) }
            .firstOrNull { it is ImageButton && it !== endIconButton && it.drawable === navigationIcon } as ImageButton?

    /** Shows the icon at the end, or hides the end button when it is null. */
    fun setEndIcon(@DrawableRes icon: Int?) {
        if (icon == null) {
            endIconButton.visibility = View.GONE
        } else {
            endIconButton.setImageResource(icon)
            endIconButton.visibility = View.VISIBLE
        }
    }

    fun setEndIconClickListener(listener: View.OnClickListener) {
        endIconButton.setOnClickListener(listener)
        // A screen whose toolbar carries its end icon as a menu item gets that item's clicks too.
        setOnMenuItemClickListener { listener.onClick(this); true }
    }
}
