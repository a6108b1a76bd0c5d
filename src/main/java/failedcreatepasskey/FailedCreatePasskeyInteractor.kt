package failedcreatepasskey

import cab.snapp.arch.protocol.BaseInteractor

/** After a failed creation: try again on the offer, or leave. */
internal class FailedCreatePasskeyInteractor : BaseInteractor<FailedCreatePasskeyRouter, FailedCreatePasskeyPresenter>() {
    fun retry() {
        router?.navigateBackToOffer()
    }

    fun close() {
        activity?.finish()
    }
}
