/*
 * Home section entry with an id, a section size and an optional see-more service.
 */
package app.superapp.syribex

import cab.tallano.superapp.data.network.home.ServiceResponse
import com.google.gson.annotations.SerializedName

data class SyriBexSectionResponse(
    @SerializedName("id")
    var id: String,
    @SerializedName("section_size")
    var size: Int,
    @SerializedName("see_more")
    var seeMore: ServiceResponse? = null,
) : HomeSection()
