/*
 * Searches the support help topics by title. On creation the interactor injects the API and loads
 * the category tree once, keeping categories by id and the frequently asked topics. It hands both
 * to the presenter, which builds the result list, attaches the text watcher, shows the frequent
 * topics and subscribes to topic clicks. Each text change comes back to search, which either shows
 * the frequent topics again or filters every category's subcategories. Opening a topic routes to
 * its detail screen with the topic id and, when known, its category as JSON.
 */
package supportsearch

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.galdeto.network.model.NetworkResult
import app.ui.animation.hideSoftKeyboard
import cab.snapp.support.impl.data.api.Category
import cab.snapp.support.impl.data.api.FaqItem
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.support.impl.data.api.SupportApiService
import cab.tallano.support.impl.units.support_search.SupportSearchView
import com.google.gson.Gson
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch
import resources.R
import subcategorydetail.SubcategoryDetailInteractor
import support.getSupportComponent

/** Searching the help topics by their titles; with no query the most asked topics show. */
class SupportSearchInteractor : BaseInteractor<SupportSearchRouter, SupportSearchPresenter>() {
    var supportApi: SupportApiService? = null
    /**
     * Both stay empty until the tree loads. Until then, a search finds nothing and an empty query
     * shows no topics.
     */
    private var categories: Map<Int, Category> = emptyMap()
    private var frequent: List<FaqItem> = emptyList()

    override fun onUnitCreated() {
        super.onUnitCreated()
        if (supportApi == null) activity?.getSupportComponent()?.inject(this)
        val api = supportApi ?: return
        viewModelScope.launch {
            // On a failed load onCatalogue never runs, so the list, the text watcher and the click
            // handling are never set up.
            val tree = (api.getCategories(emptyMap()) as? NetworkResult.Success)?.value ?: return@launch
            // associateBy keeps the last category when two share an id.
            categories = tree.categories.orEmpty().associateBy { it.id }
            frequent = tree.faq.orEmpty()
            presenter?.onCatalogue(categories, frequent)
        }
    }

    fun search(query: String) {
        val text = query.trim()
        // Text made only of whitespace counts as empty. The elvis gives Unit when there is no
        // presenter.
        if (text.isEmpty()) return presenter?.onFrequent(frequent) ?: Unit
        // Case-insensitive substring match on subcategory titles: "pay" matches "Payment failed".
        // Subcategories without a title never match.
        presenter?.onResults(categories.values.flatMap { it.subcategories.orEmpty() }
            .filter { it.title?.contains(text, ignoreCase = true) == true })
    }

    /**
     * The category is null when the topic's categoryId is not among the loaded categories; the
     * router then leaves it out.
     */
    fun open(topic: FaqItem) = router?.routeToSubcategory(topic, categories[topic.categoryId])

    fun back() = router?.navigateBack()
}

class SupportSearchPresenter : BasePresenter<SupportSearchView, SupportSearchInteractor>() {
    fun onCatalogue(categories: Map<Int, Category>, frequent: List<FaqItem>) {
        val view = view ?: return
        view.createResultList(categories)
        view.setTextWatcher()
        view.showFrequentSubcategories(frequent)
        // The click subscription is registered with the interactor's disposables. Each clicked
        // topic is opened.
        interactor?.addDisposable(view.onSubcategoryClicked().subscribe { interactor?.open(it) })
    }

    fun onFrequent(frequent: List<FaqItem>) {
        view?.showFrequentSubcategories(frequent)
    }

    fun onResults(results: List<FaqItem>) {
        view?.showSearchResult(results)
    }

    fun onTextChanged(text: CharSequence) {
        interactor?.search(text.toString())
    }

    fun hideKeyboard() {
        view?.hideSoftKeyboard()
    }

    fun navigateUp() {
        interactor?.back()
    }
}

class SupportSearchRouter(private val overTheMap: NavController? = null) : BaseRouter<SupportSearchInteractor>() {
    private val navigation get() = overTheMap ?: navigationController

    fun navigateBack() {
        navigation?.navigateUp()
    }

    fun routeToSubcategory(topic: FaqItem, category: Category?) {
        navigation?.navigate(R.id.supportSubcategoryDetailController, Bundle().apply {
            putString(SubcategoryDetailInteractor.ARG_SUBCATEGORY_ID, topic.id.toString())
            // The topic id is sent as a string. The category, when present, is serialized to JSON
            // with Gson.
            category?.let { putString(SubcategoryDetailInteractor.ARG_CATEGORY, Gson().toJson(it)) }
        })
    }
}

/** The found topics, each with its category's title; a tap goes to [clicks]. */
class SupportSearchAdapter(private val categories: Map<Int, Category>, private val clicks: PublishSubject<FaqItem>) :
    RecyclerView.Adapter<SupportSearchAdapter.Holder>() {

    class Holder(val row: TextView) : RecyclerView.ViewHolder(row)

    private var items: List<FaqItem> = emptyList()

    /**
     * A null list clears the results. The whole list is redrawn on every update.
     */
    fun updateData(list: List<FaqItem>?) {
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The padding values are raw pixels, not dp.
        setPadding(32, 24, 32, 24)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val topic = items[position]
        val category = categories[topic.categoryId]?.title
        // A topic whose category is unknown or untitled shows only its title; otherwise its
        // category's title follows on a second line.
        holder.row.text = if (category == null) topic.title else "${topic.title}\n$category"
        holder.row.setOnClickListener { clicks.onNext(topic) }
    }
}
