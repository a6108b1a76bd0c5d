/*
 * Renders the in-ride chat screen and forwards user actions (sending text or quick replies,
 * reporting, sharing live location, retrying, closing) to a ChatPresenter. Screen state lives in
 * one private ChatState snapshot. Each public setter copies that snapshot with a few fields
 * changed and hands it to setChatState, which compares it with the previous snapshot and updates
 * only the views whose inputs changed. bind must run before any method that reads requireBinding,
 * and unBind nulls the binding again. Click and text streams are throttled where noted and
 * collected in one CompositeDisposable, which unBind clears.
 */
package cab.snapp.chat.impl.inride.units.chat

import com.jakewharton.rxbinding3.view.clicks
import adapter.MessageAdapter
import adapter.QuickReplyAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.tallano.chat.api.model.QuickReply
import cab.snapp.common.helper.glide.glideLoad
import cab.snapp.snappchat.domain.models.ChatMessageState
import cab.snapp.snappchat.domain.models.SnappChatMessage
import cab.tallano.snappchat.domain.models.enums.ReceiveState
import cab.tallano.snappchat.domain.models.enums.SendState
import cab.tallano.snappuikit.TallanoButton
import cab.tallano.snappuikit.dialog.TallanoDialog2
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import config.StaticTileConfig
import content.ChatMessageContent
import databinding.ChatViewBinding
import decoration.MessageItemDecoration
import extensions.getDimensionPixelSize
import extensions.getDrawable
import app.ui.animation.isSoftKeyboardOpenObservable
import app.ui.animation.loadImageUrl
import java.util.concurrent.TimeUnit
import messaging.isFailed
import messaging.isMine
import metadata.ChatMetaData
import chatunit.ChatPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import resources.R
import io.reactivex.disposables.CompositeDisposable
import snackbar.SnappSnackbar
import snackbar.setIcon
import theme.resolve
import uikit.R as UikitR
import io.reactivex.rxkotlin.plusAssign

class ChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<ChatPresenter, ChatViewBinding> {

    /**
     * Created in bind; handleScrollEnd, updateMessages and updateQuickReplies touch these
     * adapters, so calling them before bind throws UninitializedPropertyAccessException.
     */
    private lateinit var messageAdapter: MessageAdapter
    private lateinit var quickReplyAdapter: QuickReplyAdapter

    /**
     * Every call goes through ?., so actions that arrive before setPresenter are silently dropped.
     */
    private var presenter: ChatPresenter? = null

    private var binding: ChatViewBinding? = null
    /**
     * Throws a NullPointerException before bind or after unBind, so UI setters must only be called
     * while bound.
     */
    private val requireBinding: ChatViewBinding get() = binding!!

    /**
     * Kept so onBackPressed can dismiss the dialog first and showStopLiveLocationDialog can avoid
     * opening a second one.
     */
    private var stopLiveLocationDialog: TallanoDialog2? = null

    val liveLocationBtn: TallanoButton get() = requireBinding.liveLocationBtn
    private val disposables = CompositeDisposable()
    val reportFab: ExtendedFloatingActionButton
        get() = requireBinding.chatReportFab
    /**
     * The message adapter reads this through a lambda, so later setStaticTileConfig values reach
     * it without recreating the adapter.
     */
    private var staticTileConfig: StaticTileConfig = StaticTileConfig.default()

    // Collapses the report button again some time after it was extended.
    private val hideReportFabRunnable = Runnable { binding?.chatReportFab?.shrink() }
    /**
     * Holds only the stay-in-app snackbar, so triggerStayInAppSnackBar(false) and unBind can
     * dismiss it; the other snackbars are not stored.
     */
    private var snackBar: SnappSnackbar? = null

    /**
     * Last state applied to the views; setChatState diffs each new state against it.
     */
    private var placeholderState: ChatState = ChatState()

    /**
     * Live-location messages always open the stop dialog, whatever their state. Otherwise the
     * message state decides: a failed sent message is retried, and separately its eligibility may
     * show a snackbar. The item is returned unchanged to the adapter.
     */
    private fun handleItemClick(item: SnappChatMessage): SnappChatMessage {
        if (item.content is ChatMessageContent.LiveLocation) {
            presenter?.showStopLiveLocationDialog()
        } else when (val state = item.state) {
            is ChatMessageState.Sent -> {
                // Not exclusive with the eligibility check below, so a failed PREVENTED message is
                // both retried and explained by a snackbar.
                if (state.delivery.isFailed()) presenter?.onRetryFailedMessage(item)
                // The Unsupported-content snackbar appears only when no eligibility problem was
                // shown first.
                when (state.eligibility) {
                    SendState.Eligibility.PREVENTED -> this.showMessagePreventedSnack()
                    SendState.Eligibility.NOT_SUPPORTED -> this.showMessageNotSupportedByDriverSnack()
                    else -> if (item.content is ChatMessageContent.Unsupported) this.showContentNotSupportedSnack()
                }
            }

            is ChatMessageState.Received -> {
                // Only NOT_SUPPORTED produces feedback for received messages; other eligibilities
                // are ignored.
                when (state.eligibility) {
                    ReceiveState.Eligibility.NOT_SUPPORTED -> this.showContentNotSupportedSnack()
                    else -> {}
                }
            }

            else -> if (item.content is ChatMessageContent.Unsupported) this.showContentNotSupportedSnack()
        }

        return item
    }

    /**
     * Jumps without animation to the last index, e.g. 10 items give position 9.
     */
    private fun handleScrollEnd() {
        binding?.chatRv?.scrollToPosition(messageAdapter.itemCount.minus(1))
    }

    /**
     * Applies only the differences from placeholderState. For example, isError going true→false
     * with isEmpty false shows the list and quick replies, hides the error views and re-enables
     * the input.
     */
    private fun setChatState(value: ChatState) {
        if (placeholderState.isLoading != value.isLoading) {
            requireBinding.chatLoading.visibility = if (value.isLoading) VISIBLE else GONE
        }
        // Toggles between the empty message and the list. The error branch below can override both
        // when isError changes in the same call.
        if (placeholderState.isEmpty != value.isEmpty) {
            requireBinding.chatEmptyMessage.visibility = if (value.isEmpty) VISIBLE else GONE
            requireBinding.chatRv.visibility = if (!value.isEmpty) VISIBLE else GONE
        }
        // Recomputes list and empty-message visibility from both flags, because an error hides
        // them regardless of isEmpty.
        if (placeholderState.isError != value.isError) {
            requireBinding.chatRv.visibility = if (!value.isError && !value.isEmpty) VISIBLE else GONE
            requireBinding.quickReplyRv.visibility = if (!value.isError) VISIBLE else GONE
            requireBinding.chatEmptyMessage.visibility = if (!value.isError && value.isEmpty) VISIBLE else GONE
            requireBinding.chatErrorTitle.visibility = if (value.isError) VISIBLE else GONE
            requireBinding.chatErrorImage.visibility = if (value.isError) VISIBLE else GONE
            requireBinding.chatGuideMessage.visibility = if (value.isError) VISIBLE else GONE
            requireBinding.retryButton.run {
                visibility = if (value.isError) VISIBLE else GONE
                if (value.isError) stopAnimating()
            }
            requireBinding.sendMsgIb.run {
                isEnabled = !value.isError
                isFocusable = !value.isError
                isFocusableInTouchMode = !value.isError
            }

            // Uses the previous liveLocation; if liveLocation also changed in this call, the check
            // further down applies the new one.
            updateLiveLocationButton(value.isError, placeholderState.liveLocation)
        } else if (value.isError) requireBinding.retryButton.stopAnimating()
        // Visibility and enabled are reapplied on every call, but extend/shrink runs only when the
        // report flag or the driver-message flag changes.
        requireBinding.chatReportFab.run {
            visibility = if (value.reportVisibility()) VISIBLE else GONE
            isEnabled = value.anyMessageFromDriver
            if ((value.isReportMessageEnabled != placeholderState.isReportMessageEnabled ||
                    value.anyMessageFromDriver != placeholderState.anyMessageFromDriver
                    )
            ) {
                // Cancels any pending collapse, so an older timer cannot shrink a freshly extended
                // button early.
                handler?.removeCallbacks(hideReportFabRunnable)
                if (isVisible && isEnabled) {
                    extend()
                    // The extended label stays for 5000 ms before hideReportFabRunnable shrinks
                    // it.
                    handler?.postDelayed(hideReportFabRunnable, 5000L)
                } else {
                    shrink()
                }
            }
        }
        if (placeholderState.liveLocation != value.liveLocation) {
            updateLiveLocationButton(value.isError, value.liveLocation)
        }
        // Stored last so every comparison above sees the previous snapshot.
        placeholderState = value
    }

    /**
     * A null or empty URL leaves whatever image is already shown.
     */
    private fun setPlateNumber(plateNumberUrl: String?) {
        if (!plateNumberUrl.isNullOrEmpty()) {
            requireBinding.driverAssignedPlateNumber.glideLoad(url = plateNumberUrl) {}
        }
    }

    override fun bind(binding: ChatViewBinding) {
        this.binding = binding
        // The spinner stays until updateMessages or errorState clears isLoading.
        setChatState(placeholderState.copy(isLoading = true))
        binding.apply {
            chatViewToolbar.setEndIconClickListener {
                presenter?.onClose()
            }

            // Taps within 250 ms of the previous one are dropped. Text is trimmed before sending
            // and the field is cleared afterwards.
            disposables += sendMsgIb.rightIconClicks()
                .throttleFirst(250L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    presenter?.onSendText(requireBinding.sendMsgIb.text.toString().trim())
                    requireBinding.sendMsgIb.setText("")
                }
            retryButton.setOnClickListener { startRetrySync() }
            disposables += chatReportFab.clicks().throttleFirst(250L, TimeUnit.MILLISECONDS).subscribe {
                presenter?.onReportMessageFabClick()
            }
            disposables += liveLocationBtn.clicks().throttleFirst(250L, TimeUnit.MILLISECONDS).subscribe {
                presenter?.shareLiveLocation()
            }
            // If no keyboard observable is available, no auto-scroll is set up; stream errors are
            // ignored by the empty error handler.
            this@ChatView.isSoftKeyboardOpenObservable()?.let { keyboardOpen ->
                disposables += keyboardOpen
                    .observeOn(AndroidSchedulers.mainThread())
                    .distinctUntilChanged()
                    .subscribe(
                        { isOpen ->
                            if (isOpen) {
                                // When the keyboard opens, the list scrolls toward its end so
                                // recent messages stay in view.
                                requireBinding.chatRv.layoutManager?.let { layoutManager ->
                                    requireBinding.chatRv.smoothScrollToPosition(layoutManager.itemCount)
                                }
                            }
                        },
                        {}
                    )
            }
            // The send icon is enabled only for text with non-whitespace content, e.g. "  "
            // disables it.
            disposables += sendMsgIb.textChanges().observeOn(AndroidSchedulers.mainThread()).subscribe {
                requireBinding.sendMsgIb.setRightIconEnabled(it?.trim()?.isNotEmpty() == true)
            }
        }
        // The adapter reports clicks to handleItemClick and list-end events to handleScrollEnd,
        // and reads the current tile config lazily.
        messageAdapter = MessageAdapter(::handleItemClick, ::handleScrollEnd) { staticTileConfig }
        binding.chatRv.run {
            adapter = messageAdapter
            // stackFromEnd anchors messages to the bottom, as in a chat.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false).apply {
                stackFromEnd = true
            }
            itemAnimator = null
        }
        quickReplyAdapter = QuickReplyAdapter()
        binding.quickReplyRv.run {
            adapter = quickReplyAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemAnimator = null
        }
        // Quick-reply taps are throttled at 400 ms, longer than the other buttons.
        disposables += quickReplyAdapter.clicks()
            .throttleFirst(400L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { presenter?.onSendQuickReply(it) }
        // Starts collapsed; setChatState extends it when the report or driver-message flags
        // change.
        requireBinding.chatReportFab.isExtended = false
    }

    override fun setPresenter(presenter: ChatPresenter) {
        this.presenter = presenter
    }

    /**
     * Enabling also adds a MessageItemDecoration to the message list; disabling removes none.
     */
    fun setReportMessageFeatureEnabled(reportMessageEnabled: Boolean) {
        setChatState(placeholderState.copy(isReportMessageEnabled = reportMessageEnabled))
        if (reportMessageEnabled) requireBinding.chatRv.addItemDecoration(MessageItemDecoration())
    }

    fun setStaticTileConfig(config: StaticTileConfig) {
        this.staticTileConfig = config
    }

    /**
     * Bottom padding of the list grows from the 80 to the 128 dimension whenever the quick-reply
     * row is shown.
     */
    fun updateQuickReplies(list: List<QuickReply>) {
        quickReplyAdapter.submitList(list)

        requireBinding.apply {
            quickReplyRv.isVisible = list.isNotEmpty()

            val paddingHeight = context.getDimensionPixelSize(
                if (list.isEmpty()) {
                    R.dimen._80rdp
                } else {
                    R.dimen._128rdp
                },
            )
            chatRv.setPadding(
                chatRv.paddingLeft,
                chatRv.paddingTop,
                chatRv.paddingRight,
                paddingHeight,
            )
        }
    }

    /**
     * An empty list switches to the empty state without updating the adapter. A non-empty list is
     * submitted and the presenter marks everything read.
     */
    fun updateMessages(list: List<SnappChatMessage>) {
        if (list.isEmpty()) setChatState(placeholderState.copy(isLoading = false, isError = false, isEmpty = true))
        else {
            setChatState(placeholderState.copy(isLoading = false, isError = false, isEmpty = false))
            messageAdapter.submitList(list)
            presenter?.markAllAsRead()
        }
        // Separate call so the report button updates from whether any message is not mine; e.g.
        // three messages all mine give false, disabling the button.
        if (list.isNotEmpty()) setChatState(placeholderState.copy(anyMessageFromDriver = list.any { !it.isMine() }))
        else setChatState(placeholderState.copy(anyMessageFromDriver = false))
    }

    /**
     * The deaf badge is explicitly cleared when false, so refilling the header never leaves a
     * stale badge.
     */
    fun fillHeader(metaData: ChatMetaData) {
        requireBinding.apply {
            chatViewToolbar.title = metaData.driverCarName
            driverAssignedDriverName.text = metaData.driverName
            if (metaData.driverAvatar.isNullOrEmpty()) {
                driverAssignedDriverAvatarBadgedImg.setImageResource(R.drawable.common_illus_driver_avatar)
            } else {
                driverAssignedDriverAvatarBadgedImg.loadImageUrl(
                    metaData.driverAvatar,
                    R.drawable.common_illus_driver_avatar,
                    true
                )
            }
            if (metaData.driverIsDeaf) {
                driverAssignedDriverAvatarBadgedImg.setTopStartDrawable(
                    this@ChatView.getDrawable(R.drawable.ic_deaf_28)
                )
            } else driverAssignedDriverAvatarBadgedImg.setTopStartDrawable(null)
            setPlateNumber(metaData.plateNumberUrl)
        }
    }

    /**
     * The first back press only closes an open stop dialog. Otherwise all subscriptions are
     * disposed and the presenter is asked to close.
     */
    fun onBackPressed() {
        if (stopLiveLocationDialog?.isShowing == true) {
            stopLiveLocationDialog?.dismiss()
        } else {
            disposables.dispose()
            presenter?.onClose()
        }
    }

    fun showStopLiveLocationDialog(positiveStopLiveLocation: View.OnClickListener) {
        if (context == null) return
        // Returns early while a dialog is showing; a dismissed dialog is rebuilt on the next call.
        if (stopLiveLocationDialog != null && stopLiveLocationDialog?.isShowing == true) return
        stopLiveLocationDialog = TallanoDialog2.Builder(context)
            .title(R.string.chat_stop_live_location_title)
            .description(R.string.chat_stop_live_location_description)
            .positiveBtnText(R.string.chat_stop_live_location_dialog_positive_button)
            .positiveBtnMode(TallanoDialog2.ButtonMode.ERROR_OUTLINED)
            .negativeBtnText(R.string.chat_stop_live_location_dialog_negative_button)
            .negativeBtnMode(TallanoDialog2.ButtonMode.NORMAL)
            .showDivider(true)
            .build()
        stopLiveLocationDialog?.positiveClick()?.subscribe {
            // The callback receives the root view as the clicked view, then the dialog closes.
            positiveStopLiveLocation.onClick(requireBinding.root)
            stopLiveLocationDialog?.dismiss()
        }?.let {
            disposables.add(it)
        }
        stopLiveLocationDialog?.negativeClick()?.subscribe {
            stopLiveLocationDialog?.dismiss()
        }?.let { disposables.add(it) }
        stopLiveLocationDialog?.cancelClick()?.subscribe {
            stopLiveLocationDialog?.dismiss()
        }?.let { disposables.add(it) }
        stopLiveLocationDialog?.show()
    }

    /**
     * A null argument keeps the current value, e.g. updateLocationState(true, null, null) changes
     * only the feature flag.
     */
    fun updateLocationState(isEnabled: Boolean?, isShared: Boolean?, isInRideAccepted: Boolean?) {
        setChatState(
            placeholderState.copy(
                liveLocation = ChatState.LiveLocation(
                    isFlagEnabled = isEnabled ?: placeholderState.liveLocation.isFlagEnabled,
                    isShared = isShared ?: placeholderState.liveLocation.isShared,
                    isRideInAcceptedState = isInRideAccepted ?: placeholderState.liveLocation.isRideInAcceptedState
                )
            )
        )
    }

    /**
     * Shown only when the flag is enabled. Enabled only with no error, location not yet shared and
     * the ride accepted; otherwise the off icon is used and the coach mark is removed. Tints come
     * from theme attributes, falling back to color resources.
     */
    private fun updateLiveLocationButton(isError: Boolean, liveLocation: ChatState.LiveLocation) {
        requireBinding.liveLocationBtn.run {
            isVisible = liveLocation.isFlagEnabled
            isEnabled = !isError && !liveLocation.isShared && liveLocation.isRideInAcceptedState
            if (liveLocation.isShared || isError || !liveLocation.isRideInAcceptedState) {
                setIconResource(R.drawable.uikit_ic_location_off)
                setIconTintResource(
                    context.resolve(R.attr.colorOnSurfaceMedium)?.resourceId ?: R.color.colorOnSurfaceMedium
                )
                presenter?.removeLiveLocationCoachMark()
            } else {
                setIconResource(R.drawable.uikit_ic_location_on_24)
                setIconTintResource(
                    context.resolve(R.attr.colorSecondary)?.resourceId ?: R.color.colorSecondary
                )
            }
        }
    }

    /**
     * clear, unlike dispose, leaves the composite reusable, so a later bind can add new
     * subscriptions.
     */
    override fun unBind() {
        handler?.removeCallbacks(hideReportFabRunnable)
        disposables.clear()
        if (snackBar?.isShown == true) snackBar?.dismiss()
        binding = null
    }

    /**
     * The animation is stopped in setChatState once an error state is applied again.
     */
    private fun startRetrySync() {
        requireBinding.retryButton.startAnimating()
        presenter?.sync()
    }

    /**
     * Clears loading whether show is true or false.
     */
    fun errorState(show: Boolean) {
        setChatState(placeholderState.copy(isLoading = false, isError = show))
    }

    /**
     * LENGTH_INDEFINITE keeps it up until dismissed. It is not stored, so unBind does not dismiss
     * it.
     */
    fun showMessageNotSupportedByDriverSnack() {
        SnappSnackbar
            .make(
                this,
                context.getString(R.string.chat_not_supported_by_driver_snack),
                BaseTransientBottomBar.LENGTH_INDEFINITE
            )
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_NORMAL)
            .setPrimaryAction(context.getString(R.string.okay)) {}
            .show()
    }

    fun showMessagePreventedSnack() {
        SnappSnackbar
            .make(
                this,
                context.getString(R.string.chat_prevented_message_snack),
                BaseTransientBottomBar.LENGTH_INDEFINITE
            )
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_NORMAL)
            .setPrimaryAction(context.getString(R.string.okay)) {}
            .show()
    }

    fun showContentNotSupportedSnack() {
        SnappSnackbar
            .make(
                this,
                context.getString(R.string.chat_content_not_supported_snack),
                BaseTransientBottomBar.LENGTH_INDEFINITE
            )
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_NORMAL)
            .setPrimaryAction(context.getString(R.string.okay)) {}
            .show()
    }

    /**
     * Unlike the other snackbars, this one uses an error style with an icon and an 8000 ms
     * duration.
     */
    fun showNoLocationPermissionSnackBar() {
        SnappSnackbar
            .make(
                this,
                context.getString(R.string.chat_no_location_permission_snackbar_message),
                8000
            )
            .setGravity(Gravity.TOP)
            .setIcon(UikitR.drawable.uikit_ic_info_outline_24)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setPrimaryAction(context.getString(R.string.okay), dismissible = true) {}
            .show()
    }

    /**
     * Each show creates a new snackbar and stores it, so a later call with false can hide it.
     */
    fun triggerStayInAppSnackBar(show: Boolean) {
        if (show) {
            snackBar = SnappSnackbar
                .make(
                    this,
                    context.getString(R.string.chat_live_location_stay_in_app_snackbar_message),
                    BaseTransientBottomBar.LENGTH_INDEFINITE
                )
                .setGravity(Gravity.TOP)
                .setType(SnappSnackbar.TYPE_NORMAL)
                .setPrimaryAction(context.getString(R.string.okay), dismissible = true) {}
            snackBar?.show()
        } else {
            if (snackBar?.isShown == true) {
                snackBar?.dismiss()
            }
        }
    }

    companion object

    /**
     * Immutable view state; setters change it only through copy so setChatState can diff old and
     * new.
     */
    private data class ChatState(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val isEmpty: Boolean = false,
        val isReportMessageEnabled: Boolean = false,
        val anyMessageFromDriver: Boolean = false,
        val liveLocation: LiveLocation = LiveLocation()
    ) {
        /**
         * Driver messages only affect enabled state; visibility depends on loading, error and the
         * feature flag.
         */
        fun reportVisibility() = !isLoading && !isError && isReportMessageEnabled

        /**
         * All false by default, so the live-location button starts hidden and disabled.
         */
        data class LiveLocation(
            val isFlagEnabled: Boolean = false,
            val isShared: Boolean = false,
            val isRideInAcceptedState: Boolean = false
        )
    }
}
