package cab.tallano.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RewardVoucher : Voucher(4) {
  @SerializedName("is_reached") var isReachedValue: Int = 0
    private set

  @SerializedName("progress") var progress: Int = 0
    private set

  @SerializedName("target") var target: Int = 0
    private set

  @SerializedName("time_to_target") var timeToTarget: String? = null
    private set

  /**
   * This is true only when is_reached is exactly 1, so 0 or any other number reads false.
   */
  val isReached: Boolean
    get() = isReachedValue == 1

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Only one int is written, so progress, target and timeToTarget are not carried through the
   * parcel.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  companion object CREATOR : Parcelable.Creator<RewardVoucher> {
    override fun createFromParcel(parcel: Parcel): RewardVoucher {
      parcel.readInt()
      return RewardVoucher()
    }

    override fun newArray(size: Int): Array<RewardVoucher?> {
      return arrayOfNulls(size)
    }
  }
}
