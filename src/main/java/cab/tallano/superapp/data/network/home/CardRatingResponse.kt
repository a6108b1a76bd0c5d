/*
 * Gson maps the JSON keys number_of_rates and rate onto this mutable rating holder.
 */
package cab.tallano.superapp.data.network.home

import com.google.gson.annotations.SerializedName

data class CardRatingResponse(
    @SerializedName("number_of_rates") var numberOfRates : Int,
    @SerializedName("rate")            var rate          : Float
)
