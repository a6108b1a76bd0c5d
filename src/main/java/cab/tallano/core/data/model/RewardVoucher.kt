/*
 * Defines the voucher kind passed as 4 to Voucher. Gson fills its reward progress fields, and they
 * pass through a Parcel in a fixed order.
 */
package cab.tallano.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RewardVoucher : Voucher(4) {
  /**
   * Raw flag from JSON. isReached treats only 1 as true, so 0, 2 or any other value reads as
   * false.
   */
  @SerializedName("is_reached") var isReachedValue: Int = 0
    private set

  @SerializedName("progress") var progress: Int = 0
    private set

  @SerializedName("target") var target: Int = 0
    private set

  @SerializedName("time_to_target") var timeToTarget: String? = null
    private set

  val isReached: Boolean
    get() = isReachedValue == 1

  override fun describeContents(): Int {
    return 0
  }

  /**
   * isReachedValue, progress, target and timeToTarget are written in this order and read back in
   * the same order by CREATOR.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(isReachedValue)
    dest.writeInt(progress)
    dest.writeInt(target)
    dest.writeString(timeToTarget)
  }

  companion object CREATOR : Parcelable.Creator<RewardVoucher> {
    override fun createFromParcel(parcel: Parcel): RewardVoucher {
      // The setters are private to the class, so the companion can assign each field directly
      // after building a blank voucher.
      val voucher = RewardVoucher()
      voucher.isReachedValue = parcel.readInt()
      voucher.progress = parcel.readInt()
      voucher.target = parcel.readInt()
      // readString gives null when null was written, so an absent timeToTarget stays null.
      voucher.timeToTarget = parcel.readString()
      return voucher
    }

    override fun newArray(size: Int): Array<RewardVoucher?> {
      return arrayOfNulls(size)
    }
  }
}
