/*
 * Holds five yes/no flags and an integer token type, and flattens them into an Android Parcel so
 * an instance can travel in a bundle or intent. The secondary constructor and writeToParcel must
 * agree on field order, and CREATOR is the entry point Parcel uses to rebuild an instance.
 */
package app.syribex.model

import android.os.Parcel
import android.os.Parcelable

/**
 * PWA.kt
 *
 * Purpose:
 * Represents PWA configuration.
 */
data class PWA(
    var needLocation: Boolean = false,
    var needAppVersion: Boolean = false,
    var isTopBarHidden: Boolean = false,
    var tokenType: Int = 0,
    var needLocale: Boolean = false,
    var needOsVersion: Boolean = false
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; any non-zero byte becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (needLocation) 1 else 0)
        parcel.writeByte(if (needAppVersion) 1 else 0)
        parcel.writeByte(if (isTopBarHidden) 1 else 0)
        // The int sits between the third and fourth booleans, so the reader must call readInt at
        // that same position.
        parcel.writeInt(tokenType)
        parcel.writeByte(if (needLocale) 1 else 0)
        parcel.writeByte(if (needOsVersion) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PWA> {
        override fun createFromParcel(parcel: Parcel): PWA {
            return PWA(parcel)
        }

        override fun newArray(size: Int): Array<PWA?> {
            return arrayOfNulls(size)
        }
    }
}
