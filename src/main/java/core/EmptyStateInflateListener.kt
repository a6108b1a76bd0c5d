package core

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import resources.R
import theme.getColorFromAttribute

/**
 * Fills a Pro list's empty state when its stub inflates: the text of the list's [type]
 * ([HISTORY]: the purchase history) on the screen's surface colour.
 */
class EmptyStateInflateListener(private val screen: View, private val type: Int) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        inflated.setBackgroundColor(screen.context.getColorFromAttribute(R.attr.colorSurface))
        if (type == HISTORY) (inflated as? TextView)?.setText(R.string.pro_history_empty)
    }

    companion object {
        const val HISTORY = 2
    }
}
