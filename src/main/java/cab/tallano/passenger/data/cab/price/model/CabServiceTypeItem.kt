/*
 * One cab service type for app use; its category is a var defaulting to null, so it can be set
 * after construction.
 */
package cab.tallano.passenger.data.cab.price.model

data class CabServiceTypeItem(
    var category: CabServiceTypesCategory? = null,
    val serviceTypeId: Int,
    val name: String,
    val analyticsId: String,
    val description: String,
    val isRideOptionsEnabled: Boolean,
    val canUseVoucher: Boolean,
    val photoUrl: String?,
    val isNew: Boolean,
    val comingSoon: Boolean
) {
}
