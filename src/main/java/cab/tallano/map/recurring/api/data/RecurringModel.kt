/*
 * Holds the frequent points and favorites lists read from JSON under the keys "frequents" and
 * "favorites". Either list can be null.
 */
package cab.tallano.map.recurring.api.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic
import kotlinx.serialization.Serializable
import cab.snapp.passenger.data.models.FavoriteModel

@Keep
@Serializable
data class RecurringModel(
    @SerializedName("frequents")
    val frequentPoints: List<FrequentPointModel>?,
    @SerializedName("favorites")
    val favorites: List<FavoriteModel>?
) {
    companion object {
        /**
         * Callable from Java as a static method. It returns a model whose two lists are empty
         * instead of null.
         */
        @JvmStatic
        fun empty() = RecurringModel(ArrayList(), ArrayList())
    }
}
