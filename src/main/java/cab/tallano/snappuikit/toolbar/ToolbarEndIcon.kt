package cab.tallano.snappuikit.toolbar

import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar

private const val END_ICON_TAG = "toolbar_end_icon"

/** The toolbar's end icon button (added, hidden, on first use); it shows once an icon is set. */
fun TallanoToolbar.getEndIconButton(): ImageButton =
    findViewWithTag(END_ICON_TAG) ?: ImageButton(context).also {
        it.tag = END_ICON_TAG
        it.background = null
        it.visibility = View.GONE
        addView(it, Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.END))
    }

/** Shows [icon] on the toolbar's end button; null hides the button. */
fun TallanoToolbar.setEndIcon(icon: Int?) {
    val button = getEndIconButton()
    if (icon == null) {
        button.visibility = View.GONE
    } else {
        button.setImageResource(icon)
        button.visibility = View.VISIBLE
    }
}
