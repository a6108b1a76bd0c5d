package nointernet

import cab.snapp.arch.protocol.BaseRouter

internal class NoInternetRouter : BaseRouter<NoInternetInteractor>() {
    /** Leaves the unit, back to where it was opened from. */
    fun close() = navigateUp()
}
