/*
 * Carries the selected item position through a view's state save and restore: writeToParcel writes
 * it after the superclass state, and CREATOR rebuilds it through the private Parcel constructor.
 */
package cab.tallano.snappuikit.rating

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * This class is used to restore the state of showing item value
 */

internal class SavedState : View.BaseSavedState {
    var selectedItemPosition = 0

    constructor(superState: Parcelable?) : super(superState)
    /**
     * Reads must match the write order: the superclass state first, then this int.
     */
    private constructor(`in`: Parcel) : super(`in`) {
        selectedItemPosition = `in`.readInt()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(selectedItemPosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavedState> {
        override fun createFromParcel(`in`: Parcel): SavedState {
            return SavedState(`in`)
        }

        override fun newArray(size: Int): Array<SavedState?> {
            return arrayOfNulls(size)
        }
    }
}
