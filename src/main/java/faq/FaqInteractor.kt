/*
 * The interactor reports Loading, fetches the FAQ in a main-thread coroutine and then reports one
 * final state. That state is Success with flattened rows, Empty when no rows result, or Error
 * carrying the failure. fetchFaq is also the presenter's retry path. onCleared cancels the scope,
 * so a fetch still running at that point delivers nothing.
 */
package faq

import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import cab.tallano.arch.protocol.BaseInteractor
import cab.tallano.superapp.pro.impl.core.network.BalyNetworkTallanoProApiService
import cab.tallano.superapp.pro.impl.core.network.BalyNetworkTallanoProApiServiceImp
import cab.tallano.superapp.pro.impl.core.network.TallanoProApiService
import content.ContentResponse
import faqcontent.FaqContent
import faqcontent.FaqTitle
import faqrouting.FaqRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import prosection.TallanoProFaqSection
import uistate.UiState

/** Loads the Pro FAQ (pro/v1/faq): each FAQ section's title, then its questions. */
class FaqInteractor : BaseInteractor<FaqRouter, FaqPresenter>() {
    /**
     * Can be replaced within the module; each fetch reads it at the moment the coroutine calls it.
     */
    internal var api: TallanoProApiService =
        BalyNetworkTallanoProApiServiceImp(BalyNetwork.create(BalyNetworkTallanoProApiService::class.java))
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onUnitCreated() {
        super.onUnitCreated()
        fetchFaq()
    }

    fun fetchFaq() {
        presenter?.onFaqState(UiState.Loading)
        scope.launch {
            val state = when (val result = api.getFaq()) {
                is NetworkResult.Success -> toRows(result.value).let { if (it.isEmpty()) UiState.Empty else UiState.Success(it) }
                is NetworkResult.Failure -> UiState.Error(result.error)
            }
            presenter?.onFaqState(state)
        }
    }

    /**
     * Take three sections: a FAQ section titled "Pay" with two items, an untitled FAQ section with
     * one item, and a section of another type. They yield [FaqTitle("Pay"), q1, q2, q3]. Untitled
     * sections add only their questions, and sections of other types are dropped.
     */
    private fun toRows(content: ContentResponse): List<FaqContent> =
        content.sections.orEmpty().filterIsInstance<TallanoProFaqSection>().flatMap { section ->
            listOfNotNull(section.title?.let(::FaqTitle)) + section.items.orEmpty()
        }

    fun back() {
        router?.navigateUp()
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
