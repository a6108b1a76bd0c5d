package passkeymanagement

import cab.snapp.arch.protocol.BaseInteractor

/**
 * The passkey's management. Deactivating closes it with the result "passkey_deactivated" for the
 * screen that opened it; the passkey API of this app has no call that removes a passkey on the
 * server, so none is made.
 */
internal class PasskeyManagementInteractor : BaseInteractor<PasskeyManagementRouter, PasskeyManagementPresenter>() {
    fun deactivate() {
        activity?.let { router?.closeDeactivated(it) }
    }

    fun close() {
        activity?.finish()
    }
}
