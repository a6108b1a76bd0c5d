package helpers

import databinding.PromotionsEmptyStateBinding
import models.VoucherCategory

/** Fills the empty-state view with a category's texts, then lets the caller show it. */
class EmptyStateHelper(private val binding: PromotionsEmptyStateBinding) {
    fun bindEmptyStateData(data: VoucherCategory.EmptyStateData, show: () -> Unit) {
        binding.emptyStateTitle.text = data.title
        binding.emptyStateDescription.text = data.description
        show()
    }
}
