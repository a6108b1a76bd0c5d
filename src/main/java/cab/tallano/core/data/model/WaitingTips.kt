/*
 * Gson-mapped title and description pair, both nullable and defaulting to null.
 */
package cab.tallano.core.data.model

import com.google.gson.annotations.SerializedName

data class WaitingTips(@SerializedName(value = "title") val title: String? = null, @SerializedName(value = "desc") val desc: String? = null)
