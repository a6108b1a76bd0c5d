/*
 * Shows the support search screen. Each keystroke is forwarded to the presenter. The presenter
 * pushes back either frequent subcategories or search results, and this view lists them under a
 * title or swaps them for an empty-state group. Taps on list items leave through a PublishSubject
 * exposed as a read-only Observable. Every getter reads the binding, so calls only work between
 * bind and unBind, and createResultList must run before either show method because both cast the
 * current adapter.
 */
package cab.tallano.support.impl.units.support_search

import cab.snapp.support.impl.data.api.Category
import cab.snapp.support.impl.data.api.FaqItem

import resources.R
import io.reactivex.Observable

import databinding.SupportSearchBinding

import supportsearch.SupportSearchAdapter
import supportsearch.SupportSearchPresenter

import extensions.getString
import extensions.gone
import extensions.visible

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import cab.tallano.arch.protocol.BaseViewWithBinding


import io.reactivex.subjects.PublishSubject

class SupportSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<SupportSearchPresenter, SupportSearchBinding> {

    private var presenter: SupportSearchPresenter? = null

    private var binding: SupportSearchBinding? = null

    override fun unBind() {
        binding = null
    }

    /**
     * The binding is stored first because the toolbar getter reads it; the back action hides the
     * keyboard before navigating up.
     */
    override fun bind(binding: SupportSearchBinding) {
        this.binding = binding
        toolbar.setNavigationOnClickListener {
            presenter?.hideKeyboard()
            presenter?.navigateUp()
        }
    }

    private val recyclerView
        get() = requireBinding().supportSearchResults

    private val toolbar
        get() = requireBinding().supportSearchToolbar

    /**
     * The same subject is handed to every adapter built in createResultList, so rebuilding the
     * list keeps subscribers of onSubcategoryClicked connected.
     */
    private val pSubcategoryClicks: PublishSubject<FaqItem> = PublishSubject.create<FaqItem>()

    fun createResultList(categories: Map<Int, Category>) {
        recyclerView.adapter = SupportSearchAdapter(categories, pSubcategoryClicks)
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun setPresenter(presenter: SupportSearchPresenter) {
        this.presenter = presenter
    }

    fun onSubcategoryClicked(): Observable<FaqItem> {
        // hide() stops callers from casting back to the subject and emitting items themselves.
        return pSubcategoryClicks.hide()
    }

    fun setTextWatcher() {
        // Until this is called, typing in the search field never reaches the presenter.
        requireBinding().supportSearchField.addTextChangedListener(searchTextWatcher)
    }

    private fun requireBinding(): SupportSearchBinding {
        // Throws NullPointerException if called before bind or after unBind.
        return binding!!
    }

    /**
     * The adapter gets the list even when it is empty. In that case hideResults(false) hides the
     * title and list but leaves the empty-state group as it was.
     */
    fun showFrequentSubcategories(frequentSubcategories: List<FaqItem>) {
        if (frequentSubcategories.size > 0) {
            val title = getString(R.string.support_search_frequent_title)
            showResults(title)
        } else {
            hideResults(false)
        }
        (recyclerView.adapter as SupportSearchAdapter).updateData(frequentSubcategories)
    }

    /**
     * A null result and an empty result both show the empty message. The null list is still passed
     * on to updateData.
     */
    fun showSearchResult(searchResult: List<FaqItem>?) {
        if (searchResult == null) {
            hideResults(true)
        } else {
            if (searchResult.isNotEmpty()) {
                val title = getString(R.string.support_search_result_title)
                showResults(title)
            } else {
                hideResults(true)
            }
        }
        (recyclerView.adapter as SupportSearchAdapter).updateData(searchResult)
    }

    /**
     * Showing results always hides the empty-state group, so it never overlaps the list.
     */
    fun showResults(title: String) {
        requireBinding().apply {
            supportSearchResultTitle.text = title
            supportSearchResultTitle.visible()
            supportSearchResults.visible()
            emptyListGroup.gone()
        }
    }

    /**
     * When showEmptyMessage is false the empty group is not touched at all. It keeps whatever
     * visibility it had, rather than being hidden.
     */
    fun hideResults(showEmptyMessage: Boolean) {
        requireBinding().apply {
            supportSearchResultTitle.gone()
            supportSearchResults.gone()
            if (showEmptyMessage) emptyListGroup.visible()
        }
    }

    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        // Called on every edit with the whole current text; the other two callbacks are left
        // empty.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            presenter?.onTextChanged(s)
        }

        override fun afterTextChanged(s: Editable) {
        }
    }
}
