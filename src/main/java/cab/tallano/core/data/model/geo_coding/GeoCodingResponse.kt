/*
 * Gson model for a geocoding reply, mapping the results array onto Result entries.
 */
package cab.tallano.core.data.model.geo_coding

import com.google.gson.annotations.SerializedName

import response.BaseResponse

data class GeoCodingResponse(
    @SerializedName("results")
    val results: List<Result>
) : BaseResponse()
