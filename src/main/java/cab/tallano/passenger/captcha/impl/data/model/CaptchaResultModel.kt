/*
 * Holds the typed captcha code and its two ids, and flattens them into a Parcel so they can be
 * passed between Android components.
 */
package cab.tallano.passenger.captcha.impl.data.model

import android.os.Parcel
import android.os.Parcelable

data class CaptchaResultModel(
    val captchaCode: String,
    val captchaRefId: String,
    val captchaClientId: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the same order that createFromParcel reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(captchaCode)
        dest.writeString(captchaRefId)
        dest.writeString(captchaClientId)
    }

    companion object CREATOR : Parcelable.Creator<CaptchaResultModel> {
        override fun createFromParcel(parcel: Parcel): CaptchaResultModel {
            // Each read must return a string: a null value throws a NullPointerException at the !!
            // operator.
            return CaptchaResultModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CaptchaResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
