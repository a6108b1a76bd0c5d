package inappcall

import cab.snapp.call.api.model.InAppCallInfo

object InAppCallUtils {
    /** A call is ongoing from connecting until it ends. */
    fun ongoing(state: InAppCallInfo.State): Boolean = when (state) {
        InAppCallInfo.State.CONNECTING, InAppCallInfo.State.RINGING, InAppCallInfo.State.CALLING, InAppCallInfo.State.IN_CALL -> true
        else -> false
    }
}
