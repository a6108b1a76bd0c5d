package faq

import cab.tallano.superapp.pro.impl.faq.presentation.TallanoProFaqView
import core.SnappProBasePresenter
import faqcontent.FaqContent
import uistate.UiState

/** Presenter of the Pro FAQ: hands the interactor's states to the view and its taps back. */
class FaqPresenter : SnappProBasePresenter() {
    override val screenName = "pro_faq"

    private val faqView get() = view as? TallanoProFaqView
    private val faqInteractor get() = interactor as? FaqInteractor

    fun onFaqState(state: UiState<List<FaqContent>>) {
        faqView?.onFaqContentReady(state)
    }

    fun reportTapOnFaqItemEvent(faqId: String) = report("pro_faq_tap_$faqId")

    fun back() {
        faqInteractor?.back()
    }

    override fun onRetry() {
        faqInteractor?.fetchFaq()
    }
}
