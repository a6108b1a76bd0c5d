/*
 * A details unit for one guide page, made of an interactor, a presenter and a router. On creation
 * the interactor reads the guide id from its arguments, shows loading, fetches the whole guide
 * list and passes the matching page to the presenter. The presenter maps that page into a
 * GuideItem, using blanks for missing fields. If the fetch fails or no page matches, the unit
 * navigates back. Feedback taps show the reply text, and back presses go through the interactor to
 * the router.
 */
package guidedetailscore

import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.core.data.model.retention.Guide
import cab.snapp.retention.snappguide.impl.data.network.BalyNetworkGuideApiService
import cab.snapp.retention.snappguide.impl.data.network.BalyNetworkGuideApiServiceImp
import cab.snapp.retention.snappguide.impl.data.network.GuideApiService
import cab.snapp.retention.snappguide.impl.units.guidedetails.GuideDetailsView
import guidelistunit.GuideListRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** One guide page as the details screen shows it. */
data class GuideItem(
    val title: String,
    val descriptionTitle: String,
    val descriptions: List<String>,
    val illustrationUrl: String,
    val feedbackTitle: String,
    val feedbackReply: String,
)

/** Finds the page given by GUIDE_ID_KEY among the guide's pages and takes the passenger's feedback. */
class GuideDetailsInteractor : BaseInteractor<GuideDetailsRouter, GuideDetailsPresenter>() {
    /**
     * Being a var, the service can be replaced before onUnitCreated runs; otherwise the interactor
     * builds its own network-backed service.
     */
    var guideApi: GuideApiService = BalyNetworkGuideApiServiceImp(BalyNetwork.create(BalyNetworkGuideApiService::class.java))
    /**
     * The Main dispatcher keeps presenter and router calls on the UI thread, and the SupervisorJob
     * keeps one failed child from cancelling the whole scope; onCleared cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onUnitCreated() {
        super.onUnitCreated()
        val guideId = arguments?.getString(GuideListRouter.GUIDE_ID_KEY)
        presenter?.onLoading()
        scope.launch {
            val result = guideApi.fetchGuides()
            // A Failure, a missing guide list and an id that matches no page all give null here,
            // and then the screen navigates up instead of showing a page.
            val guide = (result as? NetworkResult.Success)?.value?.guides?.firstOrNull { it.id == guideId }
            if (guide != null) presenter?.onGuideReady(guide) else router?.navigateUp()
        }
    }

    fun close() {
        router?.navigateUp()
    }

    override fun onCleared() {
        // Cancelling before super ends a fetch still in flight, so its result never reaches the
        // presenter or router of a cleared unit.
        scope.cancel()
        super.onCleared()
    }
}

class GuideDetailsPresenter : BasePresenter<GuideDetailsView, GuideDetailsInteractor>() {
    fun onLoading() {
        view?.showLoading()
    }

    /**
     * Each nullable field of the guide falls back to an empty string or an empty list, so the view
     * always receives a complete GuideItem.
     */
    fun onGuideReady(guide: Guide) {
        view?.hideLoading()
        view?.showGuideItem(
            GuideItem(
                title = guide.title.orEmpty(),
                descriptionTitle = guide.descriptionTitle.orEmpty(),
                descriptions = guide.descriptions.orEmpty(),
                illustrationUrl = guide.gifUrl.orEmpty(),
                feedbackTitle = guide.feedbackTitle.orEmpty(),
                feedbackReply = guide.feedbackReply.orEmpty(),
            )
        )
    }

    /** Either answer is thanked the same way; the guide keeps no vote. */
    fun onFeedbackPositiveClicked() {
        view?.showFeedbackReply()
    }

    fun onFeedbackNegativeClicked() {
        view?.showFeedbackReply()
    }

    fun onBackButtonPressed() {
        interactor?.close()
    }
}

class GuideDetailsRouter : BaseRouter<GuideDetailsInteractor>()
