/*
 * Builds the support help tab. The fragment supplies the layout, interactor class, presenter,
 * router and binding. The interactor loads the category catalogue and the most asked topics, and
 * the router opens search or a topic's detail. Loading starts on creation, after the interactor
 * injects itself when no service was set. It shows a loading state first, then either the
 * catalogue or an error. A call-centre option is offered only when a number is available, and
 * dialing hands that number to the phone app.
 */
package supporthelp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import cab.snapp.support.impl.data.api.Category
import cab.snapp.support.impl.data.api.FaqItem
import cab.snapp.arch.protocol.BaseControllerWithBinding
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.support.impl.data.api.SupportApiService
import cab.snapp.support.impl.units.support_help.SupportHelpPresenter
import app.galdeto.network.model.NetworkResult
import com.google.gson.Gson
import databinding.SupportHelpBinding
import kotlinx.coroutines.launch
import resources.R
import subcategorydetail.SubcategoryDetailInteractor
import support.getSupportComponent

/** The support screen's help tab. */
class SupportHelpFragment : BaseControllerWithBinding<SupportHelpInteractor, SupportHelpRouter, SupportHelpPresenter, SupportHelpBinding>() {
    override fun getLayout() = R.layout.view_support_help
    override fun getInteractorClass() = SupportHelpInteractor::class.java
    override fun buildPresenter() = SupportHelpPresenter()
    override fun buildRouter() = SupportHelpRouter()
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = SupportHelpBinding.inflate(inflater, container, false)
}

/** Loads the help catalogue (categories with their topics, the most asked ones) and opens what is picked. */
class SupportHelpInteractor : BaseInteractor<SupportHelpRouter, SupportHelpPresenter>() {
    var supportApi: SupportApiService? = null
    /** The support call centre's number, from the app's config. */
    var callCenterNumber: (() -> String?)? = null

    override fun onUnitCreated() {
        super.onUnitCreated()
        if (supportApi == null) activity?.getSupportComponent()?.inject(this)
        load()
    }

    fun load() {
        val api = supportApi ?: return
        presenter?.onLoading()
        viewModelScope.launch {
            // Categories are keyed by id, and missing lists become empty. The last flag is true
            // only when the number provider exists and returns a non-empty number.
            when (val result = api.getCategories(emptyMap())) {
                is NetworkResult.Success -> presenter?.onCatalogue(
                    result.value.categories.orEmpty().associateBy { it.id }, result.value.faq.orEmpty(),
                    !callCenterNumber?.invoke().isNullOrEmpty())
                is NetworkResult.Failure -> presenter?.onError()
            }
        }
    }

    fun openSearch() = router?.routeToSearch()

    fun openTopic(topic: FaqItem, category: Category?) = router?.routeToSubcategory(topic, category)

    fun callCenter() {
        // If there is no provider or the number is null, nothing happens. ACTION_DIAL opens the
        // dialer with the number filled in, without placing the call.
        val number = callCenterNumber?.invoke() ?: return
        activity?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }
}

class SupportHelpRouter : BaseRouter<SupportHelpInteractor>() {
    fun routeToSearch() {
        navigationController?.navigate(R.id.supportSearchController)
    }

    fun routeToSubcategory(topic: FaqItem, category: Category?) {
        navigationController?.navigate(R.id.supportSubcategoryDetailController, Bundle().apply {
            // The topic id is sent as a string. The category is added as JSON only when one is
            // given, so the detail screen may receive no category.
            putString(SubcategoryDetailInteractor.ARG_SUBCATEGORY_ID, topic.id.toString())
            category?.let { putString(SubcategoryDetailInteractor.ARG_CATEGORY, Gson().toJson(it)) }
        })
    }
}
