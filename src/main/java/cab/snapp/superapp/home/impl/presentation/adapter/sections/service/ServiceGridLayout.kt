package cab.snapp.superapp.home.impl.presentation.adapter.sections.service

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.Space
import databinding.ServiceIconBinding
import models.ServiceIcon
import resources.R

/**
 * [GridLayout] that gives every service icon a single, equally weighted column.
 */
internal class ServiceGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : GridLayout(context, attrs, defStyleAttr) {

    /**
     * Makes each view in this GridLayout occupy exactly one column with weight 1. Only the column
     * spec is set; the row spec is left implicit.
     */
    private fun View.setColumnSpec() {
        (layoutParams as? LayoutParams)?.let { params ->
            params.columnSpec = spec(GridLayout.UNDEFINED, 1f)
        }
    }

    /**
     * Rebuilds the grid:
     * - Every item is inflated through [ServiceIconBinding] and bound to its [ServiceIcon].
     * - When there are fewer items than the configured column count, the remaining cells are
     *   filled with empty [Space] views.
     */
    fun bindItems(
        items: List<ServiceIcon>,
        onClickService: ((ServiceIcon) -> Unit),
        onServiceIconLoadFailed: ((serviceTitle: String?, iconUrl: String?, reason: String?) -> Unit)? = null,
    ) {
        // Clears earlier children, so calling bindItems again replaces the grid rather than
        // appending to it.
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        // The binding's root is the ServiceIconView of each item.
        items.forEach { item ->
            val itemBinding = ServiceIconBinding.inflate(inflater, this, false)
            val serviceIconView = itemBinding.root
            addView(serviceIconView)
            // Must follow addView: the safe cast needs GridLayout.LayoutParams, and if they are
            // missing the column spec is silently skipped.
            serviceIconView.setColumnSpec()
            serviceIconView.bind(item, onClickService, onServiceIconLoadFailed)
        }
        // Fill the rest of a single incomplete row with empty cells so the columns keep equal widths.
        val itemsCount = items.size
        val columnCount = context.resources.getInteger(R.integer.super_app_home_service_icons_column_count)
        // Pads only a grid shorter than one row; with 4 columns and 3 items one Space is added,
        // and with 4 or more items none.
        if (itemsCount < columnCount) {
            repeat(columnCount - itemsCount) {
                val space = Space(context)
                addView(space)
                // A new Space has no layout params until addView generates them, so setting the
                // spec first would do nothing.
                space.setColumnSpec()
            }
        }
    }
}
