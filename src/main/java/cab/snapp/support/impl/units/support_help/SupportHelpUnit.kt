/*
 * The presenter switches the help page between loading, catalogue and error states, and subscribes
 * to the view's click streams through the interactor's disposables. The two adapters turn
 * categories and topics into plain text rows, and each tap pushes the row's item into a
 * PublishSubject handed to them. The presenter remembers which category's dialog is open, so that
 * a topic chosen there opens together with that category.
 */
package cab.snapp.support.impl.units.support_help

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cab.snapp.support.impl.data.api.Category
import cab.snapp.support.impl.data.api.FaqItem
import cab.snapp.arch.protocol.BasePresenter
import io.reactivex.subjects.PublishSubject
import resources.R
import supporthelp.SupportHelpInteractor

/** The help page: categories (each opens its topics), most asked topics, search and the call centre. */
class SupportHelpPresenter : BasePresenter<SupportHelpView, SupportHelpInteractor>() {
    /**
     * This is set when a category is tapped and cleared by onCancelClicked. It is not cleared when
     * a topic is chosen.
     */
    private var openCategory: Category? = null

    fun onLoading() {
        view?.showLoading()
    }

    /**
     * Each call subscribes anew. The subscriptions last until the interactor's disposables are
     * cleared, so a second call before then adds a second handler to every stream.
     */
    fun onCatalogue(categories: Map<Int, Category>, faqs: List<FaqItem>, isCallCenterAvailable: Boolean) {
        // If the view or the interactor is not attached, nothing changes, not even the loading
        // state.
        val view = view ?: return
        val interactor = interactor ?: return
        view.hideLoading()
        // The search box is always requested. Most asked topics are requested only when faqs has
        // at least one item.
        view.initHelpPage(categories, faqs, true, faqs.isNotEmpty(), isCallCenterAvailable)
        interactor.addDisposable(view.onSearchClicked().subscribe { interactor.openSearch() })
        // The category is looked up by the topic's categoryId. A topic whose category is missing
        // from the map opens with null.
        interactor.addDisposable(view.onFAQClicked().subscribe { interactor.openTopic(it, categories[it.categoryId]) })
        interactor.addDisposable(view.onCategoryClicked().subscribe {
            openCategory = it
            view.openSubcategoryDialog(it.subcategories, it.title, it.iconUrl)
        })
        interactor.addDisposable(view.onSubcategoryClicked().subscribe {
            view.closeDialog()
            // For example, with category 5's dialog open, a topic opens with category 5 even if
            // its categoryId differs or is null. When no category is remembered, the map lookup is
            // used instead.
            interactor.openTopic(it, openCategory ?: categories[it.categoryId])
        })
        // The call dialog receives the same availability flag that the page was built with.
        interactor.addDisposable(view.onCallClicked().subscribe { view.showCallSupportDialog(isCallCenterAvailable, false) })
        interactor.addDisposable(view.onTallanoCallCenterClicked().subscribe {
            view.hideCallSupportDialog()
            interactor.callCenter()
        })
    }

    fun onError() {
        val view = view ?: return
        val interactor = interactor ?: return
        view.hideLoading()
        view.showError()
        // The error dialog's streams may be null, and then nothing is subscribed. Retry hands
        // control back to interactor.load().
        view.errorDialogPositiveClick()?.subscribe { interactor.load() }?.let(interactor::addDisposable)
        view.errorDialogNegativeClick()?.subscribe { view.closeDialog() }?.let(interactor::addDisposable)
    }

    /**
     * Clearing the category here makes a later topic fall back to its own categoryId.
     */
    fun onCancelClicked() {
        openCategory = null
        view?.closeDialog()
    }
}

/**
 * The help page's rows: the search box, the most asked topics, the categories and the call
 * centre, each as its flags allow; a tap goes to the matching subject.
 */
class SupportHelpAdapter(
    categories: Map<Int, Category>,
    faqs: List<FaqItem>?,
    private val searchSubject: PublishSubject<Unit>,
    private val faqSubject: PublishSubject<FaqItem>,
    private val categorySubject: PublishSubject<Category>,
    private val callSubject: PublishSubject<Unit>,
    isSupportSearchBoxAvailable: Boolean,
    isFAQAvailable: Boolean,
    isCCAvailable: Boolean,
) : RecyclerView.Adapter<SupportHelpAdapter.Holder>() {

    class Holder(val row: TextView) : RecyclerView.ViewHolder(row)

    /**
     * Rows come in a fixed order: search, topics, categories, call. A flag that is off drops its
     * rows, and null faqs adds none. For example, with search on, 2 topics, 3 categories and call
     * off, there are 6 rows. Categories follow the map's iteration order.
     */
    private val rows: List<Any> = buildList {
        if (isSupportSearchBoxAvailable) add(SEARCH)
        if (isFAQAvailable) faqs?.let { addAll(it) }
        addAll(categories.values)
        if (isCCAvailable) add(CALL)
    }

    override fun getItemCount() = rows.size

    /**
     * Every row is the same plain TextView, so the adapter uses a single view type. The padding
     * values are raw pixels.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(32, 24, 32, 24)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = holder.row
        // The two marker strings are matched by equality. Any other item is matched by its type.
        when (val item = rows[position]) {
            SEARCH -> {
                row.setText(R.string.support_search_hint)
                row.setOnClickListener { searchSubject.onNext(Unit) }
            }
            CALL -> {
                row.setText(R.string.support_call_center)
                row.setOnClickListener { callSubject.onNext(Unit) }
            }
            is FaqItem -> {
                row.text = item.title
                row.setOnClickListener { faqSubject.onNext(item) }
            }
            is Category -> {
                row.text = item.title
                row.setOnClickListener { categorySubject.onNext(item) }
            }
        }
    }

    /**
     * These markers sit in the rows list next to FaqItem and Category entries.
     */
    private companion object {
        const val SEARCH = "search"
        const val CALL = "call"
    }
}

/** A category's topics in its dialog; a tap goes to [clicks]. */
class SupportSubcategoriesAdapter(private val clicks: PublishSubject<FaqItem>) : RecyclerView.Adapter<SupportHelpAdapter.Holder>() {
    private var items: List<FaqItem> = emptyList()

    /**
     * A null list clears the dialog. Every change rebinds all rows.
     */
    fun updateSubcategories(subcategories: List<FaqItem>?) {
        items = subcategories.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SupportHelpAdapter.Holder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(32, 24, 32, 24)
    })

    override fun onBindViewHolder(holder: SupportHelpAdapter.Holder, position: Int) {
        val topic = items[position]
        holder.row.text = topic.title
        // The listener is set again on each bind, so a recycled row always reports the topic it
        // currently shows.
        holder.row.setOnClickListener { clicks.onNext(topic) }
    }
}
