/*
 * Draws the in-ride receipt as a list of title-and-amount rows, rebuilt from scratch on each
 * setItems call, with a shimmer placeholder that takes the rows' place while loading. setItems
 * always ends in the loaded state, so a caller's earlier showLoading is undone once rows arrive.
 */
package cab.tallano.payment.impl.unit.inRide.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import cab.snapp.snappuikit.cell.TextCell
import databinding.InRideReceiptBinding
import model.ReceiptItem
import price.formatWithCurrency
import app.galdeto.passenger.R
import theme.ThemeUtils
import extensions.gone
import extensions.visible

internal class InRideReceiptComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {
    /**
     * The two-argument inflate attaches the receipt layout to this component as soon as it is
     * constructed.
     */
    private val binding: InRideReceiptBinding = InRideReceiptBinding.inflate(LayoutInflater.from(context), this)

    fun showLoading() {
        gone(binding.items)
        visible(binding.shimmer.root)
    }

    fun hideLoading() {
        gone(binding.shimmer.root)
        visible(binding.items)
    }

    fun setItems(items: List<ReceiptItem>) {
        // Old rows are removed first so repeated calls do not pile up rows; an empty list leaves
        // the receipt blank.
        binding.items.removeAllViews()
        items.forEachIndexed { index, item ->
            val isLast = index == items.lastIndex
            LayoutInflater
                .from(context)
                .inflate(R.layout.item_in_ride_receipt, binding.items, false)
                .apply {
                    // The row layout must inflate to a TextCell, or this cast throws
                    // ClassCastException.
                    with(this as TextCell) {
                        // The last row uses the stronger on-surface color, the others the medium one.
                        val itemColor = ThemeUtils.getColorFromAttribute(
                            context,
                            if (isLast) {
                                R.attr.colorOnSurface
                            } else {
                                R.attr.colorOnSurfaceMedium
                            }
                        )
                        setTitleText(item.title.getText(context))
                        setLabel(item.amount.formatWithCurrency(this))
                        setTitleTextColor(itemColor)
                        setLabelColor(itemColor)
                        setLabelVisibility(VISIBLE)
                        // The divider and both icons are hidden, leaving only the title and the
                        // amount label.
                        setDividerVisibility(INVISIBLE)
                        setOptionalIconVisibility(GONE)
                        setMainIconVisibility(GONE)
                    }
                    binding.items.addView(this)
                }
        }
        hideLoading()
    }
}
