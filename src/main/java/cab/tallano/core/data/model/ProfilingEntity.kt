/*
 * Carries two nullable feature flags read from JSON and moves them through an Android Parcel. Each
 * flag is written as a presence int, followed by a 0 or 1 value only when the flag is not null.
 */
package cab.tallano.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfilingEntity(
  @SerializedName("delete_account") val deleteAccountFeatureFlag: Boolean?,
  @SerializedName("force_logout") val forceLogoutFeatureFlag: Boolean?
) : Parcelable {

  /**
   * For example, deleteAccount true and forceLogout null write the ints 1, 1, 0.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      writeInt(
        when (deleteAccountFeatureFlag) {
          null -> 0
          else -> {
            1
          }
        }
      )
      deleteAccountFeatureFlag?.let { writeInt(if (it) 1 else 0) }

      writeInt(
        when (forceLogoutFeatureFlag) {
          null -> 0
          else -> {
            1
          }
        }
      )
      forceLogoutFeatureFlag?.let { writeInt(if (it) 1 else 0) }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ProfilingEntity> {
    override fun createFromParcel(parcel: Parcel): ProfilingEntity {
      return ProfilingEntity(
        parcel.run {
          // Reads must follow the write order. A zero presence int means no value int follows, so
          // the next read belongs to the other flag.
          if (readInt() == 0) {
            null
          } else {
            readInt() != 0
          }
        },
        parcel.run {
          // This uses the same encoding with the branches swapped: a nonzero presence int means a
          // value int follows.
          if (readInt() != 0) {
            readInt() != 0
          } else {
            null
          }
        }
      )
    }

    override fun newArray(size: Int): Array<ProfilingEntity?> {
      return arrayOfNulls(size)
    }
  }
}
