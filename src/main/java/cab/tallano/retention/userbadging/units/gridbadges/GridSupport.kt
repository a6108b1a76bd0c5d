/*
 * Supports a badge grid with an adapter that draws section titles and badges as plain text rows.
 * It also has a decoration that pads each cell, a helper that draws a view into a bitmap, and two
 * bar extensions for top margin and a leading icon. The adapter's list is replaced as a whole
 * through updateItems, and only badge rows respond to taps.
 */
package cab.tallano.retention.userbadging.units.gridbadges

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.passenger.R
import model.Badge
import snackbar.SnappSnackbar

/** The badge grid's rows: section titles (full width) and badges (a column each); a badge tap goes to [onBadgeClick]. */
class UserBadgesAdapter(private val onBadgeClick: (Badge) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    enum class ViewTypes { SectionTitleType, UserBadgeType }

    sealed class ListItem {
        data class SectionTitleItem(val title: String) : ListItem()
        data class BadgeItem(val badge: Badge) : ListItem()
    }

    private val items = ArrayList<ListItem>()

    fun updateItems(newItems: List<ListItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The view type is the enum ordinal, 0 for titles and 1 for badges. Both kinds get the same
     * TextView holder because onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is ListItem.SectionTitleItem -> ViewTypes.SectionTitleType.ordinal
        is ListItem.BadgeItem -> ViewTypes.UserBadgeType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply {
        setTextColor(android.graphics.Color.BLACK)
        setPadding(16, 16, 16, 16)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = holder.itemView as TextView
        when (val item = items[position]) {
            is ListItem.SectionTitleItem -> {
                text.text = item.title
                text.setOnClickListener(null)
            }
            is ListItem.BadgeItem -> {
                text.text = item.badge.title
                // Android does not deliver clicks to a disabled view, so a badge that is not
                // activated is shown but its tap never reaches onBadgeClick.
                text.isEnabled = item.badge.activated
                text.setOnClickListener { onBadgeClick(item.badge) }
            }
        }
    }
}

/** Even spacing around the grid's cells. */
class GridSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * This is 8 dp in pixels, for example 16 px on a density-2.0 screen. Every side of every cell
     * gets it, so two neighbouring cells end up 32 px apart.
     */
    private val space = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}

/** Renders [view] (laid out at [width] pixels wide, its own height) into a bitmap. */
object TakeScreenshotUtils {
    fun takeScreenshot(view: View, width: Int): Bitmap {
        // The width is fixed to the given pixels and the height is left unspecified, so the view
        // takes whatever height its content needs.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // Bitmap.createBitmap rejects a zero size, so a view measured 0 high still yields a
        // 1-pixel-high bitmap.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}

/** The width a share image of this badge picture is drawn at: the picture's own. */
val Bitmap.dynamicWidth: Int
    get() = width

/** Moves the bar down from the top by [offset] pixels. */
fun SnappSnackbar.setTopOffset(offset: Int): SnappSnackbar = apply {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = offset
}

/** Shows [icon] before the bar's message. */
fun SnappSnackbar.setIcon(icon: Int): SnappSnackbar = apply {
    // Searches depth-first in child order and returns the first TextView it finds, or null if
    // there is none.
    fun firstText(v: View): TextView? = when (v) {
        is TextView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstText(v.getChildAt(it)) }
        else -> null
    }
    // The icon goes on the start edge, and the other three drawables are cleared. Nothing happens
    // if the bar holds no TextView.
    firstText(view)?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
}

