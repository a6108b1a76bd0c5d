/*
 * Relays between the purchase interactor and its sheet. Content states, the running flag and
 * failure messages go down to the view, while confirm, close and retry go up to the interactor.
 * Both are reached through safe casts, so when either is missing or of another type the call is
 * silently dropped.
 */
package cab.tallano.superapp.pro.impl.in_ride_purchase.presentation

import cab.tallano.superapp.pro.impl.common.presentation.model.ViewItem
import core.SnappProBasePresenter

/** Presenter of the Pro in-ride purchase: the interactor's states to the sheet, its taps back. */
class InRidePurchasePresenter : SnappProBasePresenter() {
    override val screenName = "pro_in_ride_purchase"

    private val purchaseView get() = view as? InRidePurchaseView
    private val purchaseInteractor get() = interactor as? InRidePurchaseInteractor

    fun onContentState(state: ViewState<List<ViewItem>>) {
        purchaseView?.onInRidePurchaseContentReady(state)
    }

    fun onPurchaseRunning(running: Boolean) {
        purchaseView?.showCTALoading(running)
    }

    fun onPurchaseFailed(message: String) {
        purchaseView?.showSnackBar(message)
    }

    fun onConfirmClicked(packageId: Long) {
        // Reported before the purchase call, so the event is counted even when no interactor is
        // attached.
        report("pro_in_ride_purchase_confirm")
        purchaseInteractor?.purchase(packageId)
    }

    fun onCloseClicked() {
        purchaseInteractor?.close()
    }

    override fun onRetry() {
        purchaseInteractor?.fetchContent()
    }
}
