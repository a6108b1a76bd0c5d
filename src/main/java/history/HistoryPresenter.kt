/*
 * Passes the paged history from HistoryInteractor to the view and sends the view's FAQ, back and
 * retry actions to the interactor. Taps are reported as events whose names are built from package
 * or content ids.
 */
package history

import androidx.paging.PagingData
import cab.tallano.superapp.pro.impl.history.presentation.TallanoProHistoryView
import core.SnappProBasePresenter
import homecontent.ContentItem
import historylist.HistoryItem

/** Presenter of the Pro purchase history: the interactor's pages to the view, its taps back. */
class HistoryPresenter : SnappProBasePresenter() {
    override val screenName = "pro_history"

    /**
     * These casts give null when the attached view or interactor is of another type, and the calls
     * through them are then skipped.
     */
    private val historyView get() = view as? TallanoProHistoryView
    private val historyInteractor get() = interactor as? HistoryInteractor

    fun onHistory(pages: PagingData<HistoryItem>) {
        historyView?.onHistoryUpdateState(pages)
    }

    /**
     * The event name carries the id; for example, package 12 is reported as
     * pro_history_subscribe_12.
     */
    fun reportTapOnMultiPackageSubscribeEvent(packageId: Long) = report("pro_history_subscribe_$packageId")

    fun reportTapOnViewAllFaqEvent() = report("pro_history_faq_view_all")

    fun reportTapOnLearnMoreEvent(contentItem: ContentItem) = report("pro_history_learn_more_${contentItem.id}")

    /**
     * The content's CTA ignores the item it is given and always opens the FAQ.
     */
    fun onClickContentCta(contentItem: ContentItem) = navigateToFaq()

    fun navigateToFaq() {
        historyInteractor?.navigateToFaq()
    }

    fun navigateUp() {
        historyInteractor?.navigateUp()
    }

    override fun onRetry() {
        historyInteractor?.fetchHistory()
    }
}
