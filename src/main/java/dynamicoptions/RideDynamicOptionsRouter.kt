package dynamicoptions

import cab.snapp.arch.protocol.BaseRouter

class RideDynamicOptionsRouter : BaseRouter<RideDynamicOptionsInteractor>() {
    /** Leaves the editor, back to the ride screen that opened it. */
    fun close() = navigateUp()
}
