package homestate

import app.galdeto.network.model.NetworkErrorException
import models.CtaItem

/** What the Pro home shows. Failed: an answer that can't be shown. */
sealed class HomeState<out T> {
    object Loading : HomeState<Nothing>()
    object Failed : HomeState<Nothing>()
    data class Success<T>(val data: T) : HomeState<T>()
    data class Error(val error: NetworkErrorException) : HomeState<Nothing>()
}

/** What the footer's button does: buy the package. */
data class CtaAction(val paymentId: Long)

/** The footer under the home when a single package is on offer. */
data class FooterModel(
    val description: String,
    val ctaItem: CtaItem,
    val discountPercent: Int?,
    val salePrice: String,
    val totalPrice: String,
    val ctaAction: CtaAction,
)
