/*
 * Holds a Gson-parsed badge section: an enable flag, a title and a list of UserBadgeDTO entries,
 * each of them nullable.
 */
package cab.tallano.core.data.model.responses

import com.google.gson.annotations.SerializedName

data class BadgesDTO(
    @SerializedName("enable")
    val enable: Boolean?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("list")
    val list: List<UserBadgeDTO>?,
)
