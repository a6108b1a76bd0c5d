/*
 * A ConstraintLayout that shows a paged history list and switches between a loading shimmer, an
 * empty state and server or connection error layouts as the list's load states change. bind
 * attaches the adapter with a retry footer and registers handleLoadState as its load-state
 * listener. onHistoryUpdateState feeds PagingData into the adapter, and each resulting state
 * change re-runs handleLoadState. Taps on list items are reported to the presenter and then
 * forwarded to it for navigation.
 */
package cab.tallano.superapp.pro.impl.history.presentation

import core.SnappProBasePresenter as BasePresenter
import core.EmptyStateInflateListener
import core.SnappProErrorView as ErrorLayoutView
import errorbinding.ConnectionErrorBinding
import core.ErrorMapper
import databinding.PendingBinding
import databinding.ServerErrorBinding
import databinding.SnappProViewHistoryBinding as TallanoProHistoryBinding
import extensions.getString
import extensions.gone
import extensions.visible
import theme.getColorFromAttribute
import history.HistoryPresenter as TallanoProHistoryPresenter
import app.galdeto.network.model.NetworkErrorException
import historylist.HistoryAdapter
import historylist.LoadStateFooterAdapter
import historylist.HistoryItem
import homecontent.ContentItem
import homecontent.FaqListItem
import homepackage.PackageItem
import homelistener.ContentListener as HistoryItemListener
import resources.R
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import cab.tallano.arch.protocol.BaseViewWithBinding
import kotlinx.coroutines.launch

/**
 * TallanoPro History View.
 *
 * Implements:
 * - Pro history list.
 * - Connection error.
 * - Server error.
 * */
internal class TallanoProHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs),
    BaseViewWithBinding<TallanoProHistoryPresenter, TallanoProHistoryBinding>,
    ErrorLayoutView {
    private var binding: TallanoProHistoryBinding? = null
    /**
     * checkNotNull throws IllegalStateException while binding is null, so every method that uses
     * requireBinding depends on bind having run and unBind not yet having run.
     */
    private val requireBinding get() = checkNotNull(binding)
    private var presenter: TallanoProHistoryPresenter? = null
    /**
     * Throws if called before setPresenter, because null cannot be cast to the non-null
     * BasePresenter type.
     */
    override fun getBasePresenter(): BasePresenter = presenter as BasePresenter
    /**
     * The adapter is built with the view, before any presenter is set; every callback uses
     * presenter?., so taps made before setPresenter do nothing.
     */
    val historyAdapter = HistoryAdapter(object : HistoryItemListener {
        override fun subscribe(packageItem: PackageItem) {
            presenter?.reportTapOnMultiPackageSubscribeEvent(packageItem.id)
        }

        override fun onClickFaqItem(faqListItem: FaqListItem) {
            // No-op
        }

        // The tap event is reported before navigating, so it is recorded even if navigation leaves
        // this screen.
        override fun onClickViewAll() {
            presenter?.reportTapOnViewAllFaqEvent()
            presenter?.navigateToFaq()
        }

        override fun onClickContentCtaItem(contentItem: ContentItem) {
            presenter?.reportTapOnLearnMoreEvent(contentItem)
            presenter?.onClickContentCta(contentItem)
        }
    })

    override var viewConnectionErrorBinding: ConnectionErrorBinding? = null
    override var serverErrorBinding: ServerErrorBinding? = null
    var pendingBinding: PendingBinding? = null

    /**
     * Releases all four bindings; the presenter reference is kept.
     */
    override fun unBind() {
        binding = null
        viewConnectionErrorBinding = null
        serverErrorBinding = null
        pendingBinding = null
    }

    override fun bind(binding: TallanoProHistoryBinding) {
        this.binding = binding
        requireBinding.recyclerViewHome.layoutManager =
            LinearLayoutManager(requireBinding.recyclerViewHome.context, LinearLayoutManager.VERTICAL, false)
        // The footer's retry action calls historyAdapter.retry, which re-runs the failed page
        // load.
        val dialogAdapter = LoadStateFooterAdapter { historyAdapter.retry() }
        requireBinding.recyclerViewHome.adapter = historyAdapter.withLoadStateFooter(dialogAdapter)
        requireBinding.recyclerViewHome.itemAnimator = null
        requireBinding.toolbarTallanoProHome.setTitle(R.string.pro_history_title)
        // Runs on every combined load-state change from the adapter.
        historyAdapter.addLoadStateListener { loadState ->
            handleLoadState(loadState)
        }
        requireBinding.toolbarTallanoProHome.navigationIconButton?.setOnClickListener { presenter?.navigateUp() }
    }

    override fun setPresenter(presenter: TallanoProHistoryPresenter) {
        this.presenter = presenter
    }

    private fun handleLoadState(loadState: CombinedLoadStates) {
        val itemCount = historyAdapter.itemCount
        // A refresh in progress shows the shimmer and hides both error stubs, so a retry clears an
        // error left from an earlier state.
        if (loadState.refresh is LoadState.Loading) {
            requireBinding.layoutProFaqShimmer.root.visible()

            requireBinding.viewStubServerError.gone()
            requireBinding.viewStubConnectionError.gone()
        } else {
            requireBinding.layoutProFaqShimmer.root.gone()
        }

        // The empty state appears only when the source has reached the end of pagination with no
        // items. For example, a first page that returns zero items with no next key shows it.
        if (loadState.source.append is LoadState.NotLoading &&
            (loadState.source.append as LoadState.NotLoading).endOfPaginationReached &&
            itemCount == 0
        ) {
            // A non-null parent means the stub is not inflated yet, so it is inflated once. Later
            // calls call visible() on the stub, which ViewStub forwards to the inflated view.
            if (requireBinding.viewStubEmpty.parent != null) {
                requireBinding.viewStubEmpty.setOnInflateListener(EmptyStateInflateListener(this, 2))
                requireBinding.viewStubEmpty.inflate()
            } else {
                requireBinding.viewStubEmpty.visible()
            }
        } else {
            // A null parent means the stub was already inflated; gone() then hides the inflated
            // empty layout through the stub.
            if (requireBinding.viewStubEmpty.parent == null) {
                requireBinding.viewStubEmpty.gone()
            }
        }

        // The first match wins. Source states are checked before combined ones, in the order
        // append, prepend, refresh. If both refresh and append have failed, the append error is
        // used.
        val errorState = when {
            loadState.source.append is LoadState.Error -> loadState.source.append as LoadState.Error
            loadState.source.prepend is LoadState.Error -> loadState.source.prepend as LoadState.Error
            loadState.source.refresh is LoadState.Error -> loadState.source.refresh as LoadState.Error
            loadState.append is LoadState.Error -> loadState.append as LoadState.Error
            loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
            loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
            else -> null
        }

        if (errorState != null) {
            // Only ConnectionErrorException shows the connection layout. Every other mapped type
            // falls back to the server error layout.
            val error = ErrorMapper.toErrorType(errorState)
            try {
                when (error) {
                    is NetworkErrorException.ServerErrorException -> showServerErrorLayout()
                    is NetworkErrorException.ConnectionErrorException -> showConnectionErrorLayout()
                    is NetworkErrorException.UnknownErrorException -> showServerErrorLayout()
                    is NetworkErrorException.ParseException -> showServerErrorLayout()
                    else -> showServerErrorLayout()
                }
            } catch (e: Exception) {
                // If showing a layout throws, the server error layout is tried as a fallback.
                showServerErrorLayout()
            }
        }
    }

    fun showServerErrorLayout() {
        // handleLoadState calls this on every state update that carries an error, so the event is
        // reported once per such update.
        presenter?.reportShowServerError()
        showServerError(context, requireBinding.viewStubServerError)
        // The safe calls skip the colour and subtitle when serverErrorBinding is null.
        serverErrorBinding?.root?.setBackgroundColor(
            context.getColorFromAttribute(R.attr.colorSurface)
        )
        serverErrorBinding?.tvServerErrorSubtitle?.text =
            getString(R.string.pro_server_error_history)
    }

    fun showConnectionErrorLayout() {
        presenter?.reportShowConnectionError()
        showConnectionError(context, requireBinding.viewStubConnectionError)
        viewConnectionErrorBinding?.root?.setBackgroundColor(
            context.getColorFromAttribute(R.attr.colorSurface)
        )
    }

    /**
     * submitData suspends, so it runs in the view tree owner's lifecycleScope. Nothing is
     * submitted when the view has no lifecycle owner or the state is null.
     */
    fun onHistoryUpdateState(homeState: PagingData<HistoryItem>?) {
        findViewTreeLifecycleOwner()
            ?.lifecycleScope
            ?.launch { homeState?.let { historyAdapter.submitData(it) } }
    }
}
