/*
 * Connects the Pro payment result screen: states from the interactor go to the view, and the
 * close, action and retry buttons go back to the interactor.
 */
package paymentresult

import cab.snapp.superapp.pro.impl.payment.presentation.TallanoProPaymentResultView
import core.SnappProBasePresenter
import paymentresultmodel.PaymentResultData
import paymentresultmodel.PaymentResultUiState

/** Presenter of the Pro payment result: the interactor's states to the view, its buttons back. */
class PaymentResultPresenter : SnappProBasePresenter() {
    override val screenName = "pro_payment_result"

    /**
     * Both casts give null when the view or interactor is another type, and the calls then do
     * nothing.
     */
    private val resultView get() = view as? TallanoProPaymentResultView
    private val resultInteractor get() = interactor as? PaymentResultInteractor

    fun onState(state: PaymentResultUiState<PaymentResultData>) {
        resultView?.updateUiState(state)
    }

    fun onCloseClick() {
        resultInteractor?.close()
    }

    fun onActionButtonClick() {
        resultInteractor?.onAction()
    }

    /**
     * Retrying reruns the whole fetch, which shows Loading again.
     */
    override fun onRetry() {
        resultInteractor?.fetchResult()
    }
}
