/*
 * Server form of a service-type category read by Gson; name, analytics id and services are
 * nullable, unlike in CabServiceTypesCategory.
 */
package cab.tallano.passenger.data.cab.price.model

import com.google.gson.annotations.SerializedName

data class CabServiceTypesCategoryDTO(
    @SerializedName("category_id")
    val categoryId: Int,

    @SerializedName("text")
    val categoryName: String?,

    @SerializedName("analytics_id")
    val categoryAnalyticsId: String?,

    @SerializedName("services")
    val services: MutableList<CabServiceTypeItemDTO>?
)
