package helpers

import databinding.PromotionsEmptyStateBinding
import models.VoucherCategory

/** Fills the empty-state view with a category's texts, then lets the caller show it. */
class EmptyStateHelper(private val binding: PromotionsEmptyStateBinding) {
    /** Invalid (another category is loading): the old category's texts are cleared until new data comes. */
    fun setBindingValid(valid: Boolean) {
        if (!valid) {
            binding.emptyStateTitle.text = ""
            binding.emptyStateDescription.text = ""
        }
    }

    fun bindEmptyStateData(data: VoucherCategory.EmptyStateData, show: () -> Unit) {
        binding.emptyStateTitle.text = data.title
        binding.emptyStateDescription.text = data.description
        show()
    }
}
