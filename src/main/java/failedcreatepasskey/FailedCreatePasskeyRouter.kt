/*
 * Retrying pops the back stack; with no navigation controller, nothing happens.
 */
package failedcreatepasskey

import cab.snapp.arch.protocol.BaseRouter

internal class FailedCreatePasskeyRouter : BaseRouter<FailedCreatePasskeyInteractor>() {
    fun navigateBackToOffer() {
        navigationController?.popBackStack()
    }
}
