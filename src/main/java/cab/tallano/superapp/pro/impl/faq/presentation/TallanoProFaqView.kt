/*
 * Renders the FAQ list screen from UiState updates. bind stores the binding, configures the
 * vertical RecyclerView with the FAQ adapter, and wires the toolbar back button to the presenter.
 * onFaqContentReady then switches between a shimmer placeholder, the list, and server or
 * connection error stubs, reporting each shown error through the presenter. bind must run before
 * any state update, because state handling dereferences binding with !!, and unBind clears it
 * again. The presenter arrives separately through setPresenter, and every presenter call is a safe
 * call, so calls made before that are skipped.
 */
package cab.tallano.superapp.pro.impl.faq.presentation

import core.SnappProBasePresenter
import core.SnappProErrorView
import errorbinding.ConnectionErrorBinding
import databinding.ServerErrorBinding
import databinding.SnappProViewFaqBinding
import faq.FaqPresenter
import faqlist.FaqAdapter
import extensions.getString
import extensions.gone
import extensions.visible
import theme.ThemeUtils
import faqmodel.FaqListItem
import faqcontent.FaqContent
import listener.FaqListener
import uistate.UiState
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.galdeto.network.model.NetworkErrorException
import cab.tallano.arch.protocol.BaseViewWithBinding
import resources.R

class TallanoProFaqView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs),
    BaseViewWithBinding<FaqPresenter, SnappProViewFaqBinding>,
    SnappProErrorView {

    /**
     * Null before bind and after unBind, and every !! use below throws in those windows.
     */
    private var binding: SnappProViewFaqBinding? = null
    private var presenter: FaqPresenter? = null
    /**
     * Overridden from SnappProErrorView; this class reads both error bindings only right after
     * showing the matching error, and nulls them in unBind.
     */
    override var viewConnectionErrorBinding: ConnectionErrorBinding? = null
    override var serverErrorBinding: ServerErrorBinding? = null

    override fun bind(binding: SnappProViewFaqBinding) {
        this.binding = binding
        val layoutManager = LinearLayoutManager(binding.recyclerViewHome.context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerViewHome.apply {
            this.layoutManager = layoutManager
            this.adapter = faqAdapter
            // With no item animator, refreshListItems swaps content without change animations.
            itemAnimator = null
        }
        binding.toolbarTallanoProHome.apply {
            setTitle(R.string.pro_faq_title)
            // navigationIconButton is nullable, so without it no back handling is attached.
            navigationIconButton?.setOnClickListener {
                presenter?.back()
            }
        }
    }

    override fun setPresenter(presenter: FaqPresenter) {
        this.presenter = presenter
    }

    /**
     * The unchecked cast throws if the presenter has not been set yet or is not a
     * SnappProBasePresenter.
     */
    override fun getBasePresenter(): SnappProBasePresenter {
        return presenter as SnappProBasePresenter
    }

    /**
     * Created when the view is constructed, so bind can attach the same adapter instance. Item
     * taps only report the item id, and "view all" is ignored.
     */
    private val faqAdapter = FaqAdapter(object : FaqListener {
        override fun onClickFaqItem(faqListItem: FaqListItem) {
            presenter?.reportTapOnFaqItemEvent(faqListItem.id)
        }

        override fun onClickViewAll() {
            /* Do nothing. */
        }
    })

    /**
     * Empty only hides the shimmer and leaves the list and error stubs as they were. Loading shows
     * the shimmer and hides both error stubs and the list.
     */
    fun onFaqContentReady(homeState: UiState<List<FaqContent>>) {
        when (homeState) {
            is UiState.Empty -> {
                hideShimmer()
            }
            UiState.Loading -> {
                binding!!.layoutProFaqShimmer.root.visible()
                binding!!.viewStubServerError.gone()
                binding!!.viewStubConnectionError.gone()
                binding!!.recyclerViewHome.gone()
            }
            is UiState.Error -> {
                // Clears the list so stale FAQs do not remain behind the error view.
                faqAdapter.refreshListItems(emptyList())
                hideShimmer()
                // Only a connection error gets its own view. Server, unknown and parse errors all
                // go through showServerErrorState.
                when (homeState.error) {
                    is NetworkErrorException.ServerErrorException -> {
                        showServerErrorState()
                    }
                    is NetworkErrorException.ConnectionErrorException -> {
                        presenter?.reportShowConnectionError()
                        showConnectionError(context, binding!!.viewStubConnectionError)
                        // Applied after the stub is shown, and only if viewConnectionErrorBinding
                        // is set by then.
                        viewConnectionErrorBinding?.root
                            ?.setBackgroundColor(ThemeUtils.getColorFromAttribute(context, R.attr.colorSurface))
                    }
                    is NetworkErrorException.UnknownErrorException -> {
                        showServerErrorState()
                    }
                    is NetworkErrorException.ParseException -> {
                        showServerErrorState()
                    }
                }
            }
            is UiState.Success -> {
                // The data is handed to the adapter before the list becomes visible and the
                // shimmer is hidden.
                faqAdapter.refreshListItems(homeState.data)
                binding!!.recyclerViewHome.visible()
                hideShimmer()
            }
        }
    }

    /**
     * Reports the error first, then shows the server error stub, recolors it to the theme's
     * colorSurface, and replaces its subtitle with the FAQ-specific text.
     */
    private fun showServerErrorState() {
        presenter?.reportShowServerError()
        showServerError(context, binding!!.viewStubServerError)
        serverErrorBinding?.root?.setBackgroundColor(ThemeUtils.getColorFromAttribute(context, R.attr.colorSurface))
        serverErrorBinding?.tvServerErrorSubtitle?.text = getString(R.string.pro_server_error_faq)
    }

    /**
     * Drops all view references, and onFaqContentReady must not be called again until the next
     * bind.
     */
    override fun unBind() {
        binding = null
        viewConnectionErrorBinding = null
        serverErrorBinding = null
    }

    private fun hideShimmer() {
        binding!!.layoutProFaqShimmer.root.gone()
    }
}
