/*
 * Defines parcelable call error kinds: a generic default and an in-call timeout carrying its
 * maximum duration.
 */
package cab.tallano.call.impl.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ErrorType : Parcelable {

    @Parcelize
    data object Default : ErrorType
    @Parcelize
    data class TimeoutInCall(val maxDuration: Long) : ErrorType
}
