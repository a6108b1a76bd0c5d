/*
 * The guide's list screen, built from an interactor, a presenter, a router and a list adapter. On
 * creation the interactor shows loading and fetches the guides, and the presenter hides loading
 * and hands a GuideListUiState to the view. A tapped row travels from the adapter's callback
 * through the presenter and the interactor to the router. The router opens the details screen with
 * the guide id under GUIDE_ID_KEY, the key the details unit reads back.
 */
package guidelistunit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.core.data.model.retention.Guide
import cab.snapp.retention.snappguide.impl.data.network.BalyNetworkGuideApiService
import cab.snapp.retention.snappguide.impl.data.network.BalyNetworkGuideApiServiceImp
import cab.snapp.retention.snappguide.impl.data.network.GuideApiService
import cab.tallano.retention.snappguide.impl.units.guidelist.GuideListView
import guideresources.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** What the guide's list shows: the page's description and a row per guide page. */
internal data class GuideListUiState(val description: String, val entities: List<Guide>)

/** Loads the guide's pages and opens the one tapped. */
internal class GuideListInteractor : BaseInteractor<GuideListRouter, GuideListPresenter>() {
    /**
     * Being a var, the service can be replaced before onUnitCreated runs; otherwise the interactor
     * builds its own network-backed service.
     */
    var guideApi: GuideApiService = BalyNetworkGuideApiServiceImp(BalyNetwork.create(BalyNetworkGuideApiService::class.java))
    /**
     * The Main dispatcher keeps presenter calls on the UI thread, and the SupervisorJob keeps one
     * failed child from cancelling the scope; onCleared cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onUnitCreated() {
        super.onUnitCreated()
        presenter?.onLoading()
        scope.launch {
            // A Failure is shown like an empty result, with the fallback description and no rows,
            // rather than as a separate error state.
            when (val result = guideApi.fetchGuides()) {
                is NetworkResult.Success -> presenter?.onGuidesReady(result.value.description, result.value.guides.orEmpty())
                is NetworkResult.Failure -> presenter?.onGuidesReady(null, emptyList())
            }
        }
    }

    fun openGuide(guide: Guide) {
        router?.routeToGuideDetails(guide.id)
    }

    fun close() {
        // Goes up through the router's navigation controller; if the router or its controller is
        // null, nothing happens.
        router?.navigationController?.navigateUp()
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}

internal class GuideListPresenter : BasePresenter<GuideListView, GuideListInteractor>() {
    fun onLoading() {
        view?.showLoading()
    }

    fun onGuidesReady(description: String?, guides: List<Guide>) {
        // With no view attached, the update ends here; the view's context is needed below for the
        // fallback text.
        val view = view ?: return
        view.hideLoading()
        // A null description, from a failure or from a body without one, is replaced by the
        // tallano_guide_empty string.
        view.display(GuideListUiState(description ?: view.context.getString(R.string.tallano_guide_empty), guides))
    }

    fun onGuideItemClick(guide: Guide) {
        interactor?.openGuide(guide)
    }

    fun onNavigationClickListener() {
        interactor?.close()
    }
}

internal class GuideListRouter : BaseRouter<GuideListInteractor>() {
    /** Opens the page in the guide's details screen, where the navigation graph holds it. */
    fun routeToGuideDetails(guideId: String) {
        val navigation = navigationController ?: return
        // Navigating to a destination that the current graph does not contain would throw, so the
        // tap is dropped without any effect when the graph has no details node.
        if (navigation.graph.findNode(R.id.guideDetailsController) == null) return
        navigation.navigate(R.id.guideDetailsController, Bundle().apply { putString(GUIDE_ID_KEY, guideId) })
    }

    companion object {
        /**
         * The arguments key shared with GuideDetailsInteractor, which reads the guide id back
         * under it.
         */
        const val GUIDE_ID_KEY = "GUIDE_ID_KEY"
    }
}

/** A row per guide page: its title and text; a tap hands the page to the callback. */
internal class GuideListAdapter(private val onClick: (Guide) -> Unit) : ListAdapter<Guide, RecyclerView.ViewHolder>(Diff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_guide, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val guide = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.item_guide_title).text = guide.title
        holder.itemView.findViewById<TextView>(R.id.item_guide_description).text = guide.description
        // The listener is set again on every bind, so a recycled row reports the guide it now
        // shows rather than an earlier one.
        holder.itemView.setOnClickListener { onClick(guide) }
    }

    private object Diff : DiffUtil.ItemCallback<Guide>() {
        /**
         * Rows match by guide id, and contents are compared with Guide's equals, so a guide whose
         * fields changed is rebound in place instead of being treated as a new row.
         */
        override fun areItemsTheSame(oldItem: Guide, newItem: Guide) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Guide, newItem: Guide) = oldItem == newItem
    }
}
