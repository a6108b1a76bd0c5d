/*
 * Fills the grid with one inflated service icon view per item, each bound to its item and the
 * callbacks, then pads a short list with empty Space views so every column is filled. Each child
 * gets a column spec with weight 1, so cells share the row width equally. Every call rebuilds all
 * children from scratch.
 */
package cab.snapp.superapp.homenew.presentation.adapter.sections.service

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.Space
import databinding.NewServiceIconBinding
import resources.R
import services.ServiceIcon

class NewServiceGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    /** Bind all items to GridLayout views */
    fun bindItems(
        items: List<ServiceIcon>,
        onClickService: (ServiceIcon) -> Unit,
        onServiceIconLoadFailed: ((iconUrl: String?, type: String?, subType: String?) -> Unit)? = null
    ) {
        // Clear previous views to avoid duplication
        removeAllViews()

        val itemCount = items.size

        for (i in 0 until itemCount) {
            val item = items[i]

            // Inflate binding into GridLayout
            val binding = NewServiceIconBinding.inflate(LayoutInflater.from(context), this, false)
            val child = binding.root
            addView(child)
            setColumnSpec(child)

            binding.root.bind(item, onClickService, onServiceIconLoadFailed)
        }
        // With 4 columns and 2 items, two Spaces are added so both icons keep a quarter of the
        // width; with 4 or more items nothing is added.
        val columnCount = context.resources.getInteger(R.integer.super_app_home_service_icons_column_count)
        if (itemCount< columnCount ) {
            for (i in 0 until columnCount - itemCount) {
                // Fill the remaining columns with empty spaces
                val space = Space(context)
                addView(space)
                setColumnSpec(space)
            }
        }
    }

    private fun setColumnSpec(view: View) {
        // Called after addView, so a Space added without params already holds GridLayout defaults;
        // params of another type are skipped.
        val lp = view.layoutParams as? LayoutParams
        lp?.columnSpec = spec(UNDEFINED, 1f)
    }
}
