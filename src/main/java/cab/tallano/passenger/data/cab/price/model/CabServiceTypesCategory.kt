/*
 * Groups cab service types under one category id, name and analytics id.
 */
package cab.tallano.passenger.data.cab.price.model

data class CabServiceTypesCategory(
    val categoryId: Int,
    val categoryName: String,
    val categoryAnalyticsId: String,
    val services: List<CabServiceTypeItem>
)
