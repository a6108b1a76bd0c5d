/*
 * Shows the message center screen: a toolbar, a swipe-to-refresh message list, a loading shimmer
 * and an empty state, and forwards every user action to the presenter. bind must run before any
 * other call, since it stores the binding, creates the disposable container and builds the
 * adapter. unBind clears the binding and disposes both the view's and the adapter's disposables,
 * so later calls that read safeBinding throw. Paging works through a scroll tracker keyed to
 * message rows: its callback notifies the presenter, and after each list submission the last fully
 * visible position is passed back to the tracker.
 */
package cab.snapp.retention.messagecenter.impl.units

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.retention.messagecenter.impl.data.models.MessageListViewType
import cab.tallano.snappuikit.dialog.TallanoDialog2
import databinding.MessageCenterBinding
import databinding.StateViewsBinding
import extensions.gone
import extensions.visible
import io.reactivex.disposables.CompositeDisposable
import messagecenter.MessageCenterAdapter
import models.MessageListItem
import scroll.PromotionsScrollTracker
import text.TextResolver
import theme.ThemeUtils

class MessageCenterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<MessageCenterPresenter, MessageCenterBinding> {

    /**
     * Throws NullPointerException if used before bind or after unBind has cleared the binding.
     */
    private val safeBinding: MessageCenterBinding
        get() = binding!!

    /**
     * Replaced on every bind, because unBind disposes the previous one and a disposed
     * CompositeDisposable immediately disposes anything added to it later.
     */
    lateinit var compositeDisposable: CompositeDisposable
    private var binding: MessageCenterBinding? = null
    private lateinit var dialog: TallanoDialog2
    private lateinit var adapter: MessageCenterAdapter
    private var presenter: MessageCenterPresenter? = null
    /**
     * Built once for the view's lifetime; the callback does nothing while no presenter is set,
     * because presenter is read with a safe call.
     */
    private val scrollListener = PromotionsScrollTracker(MessageListViewType.MESSAGE.id) {
        presenter?.onListLastItemReached()
    }

    override fun setPresenter(presenter: MessageCenterPresenter?) {
        this.presenter = presenter
    }

    override fun unBind() {
        binding = null
        // adapter and compositeDisposable are lateinit, so calling unBind before the first bind
        // throws UninitializedPropertyAccessException.
        adapter.compositeDisposable.dispose()
        compositeDisposable.dispose()
    }

    override fun bind(binding: MessageCenterBinding?) {
        this.binding = binding
        compositeDisposable = CompositeDisposable()
        setupUI(binding)
    }

    private fun setupUI(binding: MessageCenterBinding?) {
        // Uses the nullable parameter with safe calls, but the steps after it go through
        // safeBinding, which throws if the binding passed in was null.
        binding?.tvEmptyStateDescription?.let { textView ->
            TextResolver.setText(
                context = context,
                text = context.getString(cab.snapp.retention.messagecenter.impl.R.string.message_center_empty_state_description),
                textView = textView,
            )
        }
        safeBinding.tbMessageCenter.setNavigationOnClickListener {
            presenter?.onBackPressed()
        }
        // Starts with no end icon; hideEmptyState puts the mark-all-as-read icon back, while this
        // click listener stays attached.
        safeBinding.tbMessageCenter.setEndIcon(null)
        safeBinding.tbMessageCenter.setEndIconClickListener {
            presenter?.onMarkAllAsReadClicked()
        }
        // A new adapter is created on every bind, so the presenter must submit the list again
        // after a rebind for rows to appear.
        adapter = MessageCenterAdapter { categoryId, messageId, messageTitle, content -> presenter?.onMessageItemClicked(categoryId, messageId, messageTitle, content) }
        safeBinding.rvMessages.adapter = adapter
        safeBinding.rvMessages.addOnScrollListener(scrollListener)
        safeBinding.swipeRefresh.setColorSchemeColors(ThemeUtils.getColorFromAttribute(context, cab.snapp.retention.messagecenter.impl.R.attr.colorPrimary))
        safeBinding.swipeRefresh.setOnRefreshListener {
            presenter?.refreshMessageList()
            // The spinner is cleared right after the refresh is requested, not when new data
            // arrives.
            safeBinding.swipeRefresh.isRefreshing = false
        }
    }

    fun showMessageList(messages: List<MessageListItem>) {
        // The commit callback runs once the diff has been applied, and post defers the position
        // read until the RecyclerView has laid out the new rows; without it the tracker could
        // receive a stale last position.
        adapter.submitList(messages) {
            safeBinding.rvMessages.post {
                trackLastVisiblePosition()
            }
        }
    }

    fun handleShimmerVisibility(isVisible: Boolean) {
        if (isVisible) {
            safeBinding.shimmer.root.visible()
        } else {
            safeBinding.shimmer.root.gone()
        }
    }

    /**
     * Each flag defaults to false, so any flag the caller leaves out hides its view.
     */
    private fun changeStateViewsVisibility(
        stateBinding: StateViewsBinding,
        showDescriptionImage: Boolean = false,
        showShimmer: Boolean = false,
        showContent: Boolean = false,
    ) {
        if (showShimmer) stateBinding.shimmer.root.visible() else stateBinding.shimmer.root.gone()
        if (showContent) stateBinding.groupContent.visible() else stateBinding.groupContent.gone()
        if (showDescriptionImage) stateBinding.ivDescriptionImage.visible() else stateBinding.ivDescriptionImage.gone()
    }

    private fun trackLastVisiblePosition() {
        // The cast throws ClassCastException unless the list uses a LinearLayoutManager; the
        // position read is -1 when no row is fully visible.
        val layoutManager = safeBinding.rvMessages.layoutManager as LinearLayoutManager
        scrollListener.setMaxPosReachedAfterScroll(maxPos = layoutManager.findLastCompletelyVisibleItemPosition())
    }

    fun showEmptyState() {
        // Removes the mark-all-as-read icon while there are no messages to mark.
        safeBinding.tbMessageCenter.setEndIcon(null)
        safeBinding.gpEmptyState.visible()
        safeBinding.rvMessages.gone()
    }

    fun hideEmptyState() {
        safeBinding.tbMessageCenter.setEndIcon(cab.snapp.retention.messagecenter.impl.R.drawable.ic_uikit_mark_all_as_read)
        safeBinding.gpEmptyState.gone()
        safeBinding.rvMessages.visible()
    }

    fun changePageContentVisibility(visible: Boolean) {
        if (visible) safeBinding.swipeRefresh.visible() else safeBinding.swipeRefresh.gone()
    }

    fun setMessagesDescriptionLineState(isMessageCenterDescDoubleLine: Boolean) {
        adapter.setDescDoubleLine(isMessageCenterDescDoubleLine)
    }

    fun dismissDialog(){
        // Guarded because reading an unassigned lateinit property throws
        // UninitializedPropertyAccessException.
        if (::dialog.isInitialized) dialog.dismiss()
    }
}
