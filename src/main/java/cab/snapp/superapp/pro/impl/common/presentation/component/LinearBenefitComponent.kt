package cab.snapp.superapp.pro.impl.common.presentation.component

import adapters.BenefitAdapter
import benefits.BenefitItem
import databinding.LinearBenefitBinding
import extensions.gone
import extensions.visible
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import resources.ResString

class LinearBenefitComponent
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private val binding: LinearBenefitBinding

    private val adapter: BenefitAdapter = BenefitAdapter()

    private var benefitItems: MutableList<BenefitItem> = mutableListOf()

    private var expanded = false

    init {
        binding = LinearBenefitBinding.inflate(LayoutInflater.from(context), this)
        layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )
        orientation = VERTICAL
        binding.showAll.setOnClickListener {
            // The expanded flag is kept when setBenefitItems supplies new items, so a new list
            // opens in the last chosen state.
            expanded = !expanded
            refreshItems()
        }
        binding.benefitsTitle.text = binding.root.context.getString(ResString.tallano_pro_benefits_title)
    }

    /**
     * Refreshes and updates the list items based on the current expanded state.
     * If expanded, all benefit items are shown; otherwise, up to [MAX_BENEFIT_ITEMS] are displayed.
     * Also controls the visibility of the "Show All" button depending on the total benefit items count.
     */
    private fun refreshItems() {
        // Collapsed shows at most MAX_BENEFIT_ITEMS; e.g. 6 items collapsed shows the first 4,
        // expanded shows all 6.
        adapter.updateItems(if (expanded) benefitItems else benefitItems.take(MAX_BENEFIT_ITEMS))
        // The toggle appears only when something can be hidden; exactly 4 items hides it.
        if (benefitItems.size > MAX_BENEFIT_ITEMS) {
            binding.showAll.visible()
        } else {
            binding.showAll.gone()
        }
    }

    fun setBenefitItems(title: String, items: List<BenefitItem>) = with(binding) {
        // The adapter is attached on the first call only.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = adapter
        }
        benefitsTitle.text = title
        // Copied, so later changes to the caller's list are not shown.
        this@LinearBenefitComponent.benefitItems = items.toMutableList()
        refreshItems()
    }

    companion object {
        const val MAX_BENEFIT_ITEMS: Int = 4
    }
}
