/*
 * Selectable tier row on a border background that shows a title, an optional badge, and a price
 * that gains a discount percentage and a struck-through total when a discount exists. The row's
 * selected state is mirrored into its radio button, and clicks on the root run the given callback.
 */
package cab.snapp.superapp.pro.impl.common.presentation.component

import databinding.TieredPackageBinding
import extensions.gone
import extensions.visible
import pricing.PriceItem
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import resources.ResDrawable

class TieredPackageComponent
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
) {
    val binding = TieredPackageBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(ResDrawable.bg_border)
    }

    fun setTitle(title: String) {
        binding.subscriptionTitle.text = title
    }

    fun setBadge(badge: String) {
        // An empty badge leaves the badge view as it was; hideItems is the only method here that
        // hides it.
        if (badge.isNotEmpty()) {
            binding.subscriptionBadge.run {
                text = badge
                visible()
            }
        }
    }

    fun setPrice(priceItem: PriceItem) {
        binding.subscriptionPrice.text = priceItem.price
        // Without a discount, only the price text changes. The discount and total views keep their
        // current visibility unless hideItems ran first.
        if (priceItem.discount.isNotEmpty()) {
            binding.subscriptionDiscountPercentage.text = priceItem.discount
            binding.subscriptionTotalPrice.text = priceItem.totalPrice
            binding.subscriptionTotalPrice.paintFlags = binding.subscriptionTotalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.subscriptionDiscountPercentage.visible()
            binding.subscriptionTotalPrice.visible()
        }
    }

    fun onClicked(onClick: () -> Unit) {
        binding.root.setOnClickListener { onClick.invoke() }
    }

    fun hideItems() {
        binding.subscriptionDiscountPercentage.gone()
        binding.subscriptionTotalPrice.gone()
        binding.subscriptionBadge.gone()
    }

    // Overriding setSelected keeps the radio button checked exactly when the row is selected,
    // including when the framework changes the selection.
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.subscriptionRadioButton.isChecked = selected
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
