/*
 * Holds a map point's latitude and longitude with optional address text, read and written under
 * the given JSON names by Gson and kotlinx serialization, and passed between Android components as
 * a Parcelable.
 */
package cab.snapp.core.data.model

import android.os.Parcelable
import cab.snapp.core.data.model.annotations.AdressRaw
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property is a mutable var with a default of 0.0 or null, so an instance can be built empty
 * and filled in later.
 */
@Serializable
@Parcelize
data class FormattedAddress(

        @JvmField
        @SerializedName("lat")
        var lat: Double = 0.0,

        @JvmField
        @SerializedName("lng")
        var lng: Double = 0.0,

        @AdressRaw
        @SerializedName("formatted_address")
        var formattedAddress: String? = null,

        @SerializedName("details")
        var details: String? = null

) : Parcelable
