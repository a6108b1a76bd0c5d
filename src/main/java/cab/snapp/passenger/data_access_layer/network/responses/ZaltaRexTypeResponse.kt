/*
 * Package-type list response made Parcelable by hand: writeToParcel writes the list size and then
 * each element, and CREATOR reads the size and that many elements back in the same order. Only the
 * list is parcelled.
 */
package cab.snapp.passenger.data_access_layer.network.responses

import android.os.Parcel
import android.os.Parcelable

import cab.snapp.passenger.data.models.internet.PackageType
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ZaltaRexTypeResponse(
    @SerializedName("packageTypes") val packageTypes: List<PackageType>
) : SnappNetworkResponseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(packageTypes.size)
        for (packageType in packageTypes) {
            parcel.writeParcelable(packageType, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZaltaRexTypeResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ZaltaRexTypeResponse {
            // Reads the count written first; the reads that follow must mirror the write order.
            val size = parcel.readInt()
            val packageTypes = ArrayList<PackageType?>(size)
            for (i in 0 until size) {
                packageTypes.add(parcel.readParcelable<PackageType>(ZaltaRexTypeResponse::class.java.classLoader))
            }
            // readParcelable can return null, which is why the list is built as nullable and then
            // cast unchecked.
            return ZaltaRexTypeResponse(packageTypes as List<PackageType>)
        }

        override fun newArray(size: Int): Array<ZaltaRexTypeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
