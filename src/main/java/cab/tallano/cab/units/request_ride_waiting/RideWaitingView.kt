/*
 * Shows the waiting screen of a ride request and passes the user's actions to a
 * RideWaitingPresenter. bind stores the layout binding, inflates a separate price layout, creates
 * a CompositeDisposable, caches child views and subscribes to the cancel and hurry buttons. unBind
 * disposes those subscriptions, cancels the price animator, dismisses dialogs and clears both
 * bindings. After unBind, calls that go through priceBinding or binding with ?. do nothing, and
 * calls through requireBinding throw. The presenter drives every snackbar, error dialog,
 * cancellation flow and the priority "hurry" dialog, whose body is the price layout with its
 * animated price counter.
 */
package cab.tallano.cab.units.request_ride_waiting

import F6.DrawableRes
import F6.StringRes

import G6.RideCancellationDialogFactory
import G6.SideMenuInteractor

import K6.ViewRideWaitingBinding
import K6.ViewRideWaitingPriceBinding

import M7.RideWaitingPresenter

import S8.safeSubscription

import app.ui.animation.convertToEnglishNumber
import extensions.disabled
import extensions.enabled
import extensions.formatDouble
import extensions.getString
import extensions.gone
import extensions.invisible
import extensions.visible

import H6.CancellationReason

import C9.CurrencyConfig

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.longClicks

import P9.BrandingUtils

import snackbar.TallanoSnackbar

import ym.BadgeHelper

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.TallanoButton
import cab.tallano.snappuikit.dialog.TallanoDialog2

import com.bumptech.glide.Glide

import com.google.android.material.textview.MaterialTextView

import io.reactivex.disposables.CompositeDisposable

/**
 * A FrameLayout that keeps one presenter and one binding. Its dialogs live only while the view is
 * bound, because their click subscriptions go into disposables or into a disposable tied to the
 * dialog's dismissal.
 */
@Suppress("TooManyFunctions")
class RideWaitingView : FrameLayout, BaseViewWithBinding<RideWaitingPresenter, ViewRideWaitingBinding> {

    companion object
    /**
     * Set through setPresenter. Every callback calls it with ?., so clicks that arrive before it
     * is set are dropped.
     */
    private var presenter: RideWaitingPresenter? = null
    private var binding: ViewRideWaitingBinding? = null
    /**
     * Inflated in bind without a parent, then placed as the custom body of hurryDialog.
     */
    private var priceBinding: ViewRideWaitingPriceBinding? = null
    /**
     * Throws IllegalStateException when read before bind or after unBind.
     */
    private val requireBinding: ViewRideWaitingBinding get() = checkNotNull(binding)
    /**
     * Holds subscriptions for the whole time the view is bound. unBind disposes it but leaves the
     * field set, so an RxJava CompositeDisposable disposes anything added to it later right away.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Holds the count-up animator from animateAndUpdatePrice, so the next call, setPriceToFree or
     * unBind can cancel it.
     */
    private var priceAnimator: ValueAnimator? = null
    private var requestErrorDialog: TallanoDialog2? = null
    private var cancelRideDialog: TallanoDialog2? = null
    private var hurryDialog: TallanoDialog2? = null
    private var cancellationReasonsDialog: TallanoDialog2? = null
    /**
     * Child views cached by initializeViews from the binding. unBind does not reset them.
     */
    private var messageTitleTv: MaterialTextView? = null
    private var messageContentTv: MaterialTextView? = null
    private var titleTv: MaterialTextView? = null
    private var titleReallotementTv: MaterialTextView? = null
    private var hurryEnabledTv: MaterialTextView? = null
    private var hurryButton: TallanoButton? = null
    private var biddingButton: TallanoButton? = null
    private var cancellationReasonsView: SideMenuInteractor? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Only a non-null time changes the label. A null time never hides a label that is already
     * shown.
     */
    fun setScheduledPickupTime(scheduledRidePickupTime: String?) {
        scheduledRidePickupTime?.let {
            requireBinding.viewRequestRideWaitingSchedulePickupTimeTv.visible()
            requireBinding.viewRequestRideWaitingSchedulePickupTimeTv.text =
                context.getString(StringRes.request_schedule_ride_waiting_time, scheduledRidePickupTime)
        }
    }

    fun hideMessageTitle() {
        messageTitleTv?.gone()
    }

    fun showMessageTitle() {
        messageTitleTv?.visible()
    }

    fun setMessageTitle(messageTitle: String?) {
        messageTitleTv?.text = messageTitle
    }

    fun hideMessageContent() {
        messageContentTv?.gone()
    }

    fun showMessageContent() {
        messageContentTv?.visible()
    }

    fun setMessageContent(content: String?) {
        messageContentTv?.text = content
    }

    fun showRideRequestErrorMessage(message: String) {
        // Uses the same snackbar type value as the cancel-failure message.
        showMessage(2, message)
    }

    fun showScheduleRideStopReason(scheduledRideStopReason: String) {
        showMessage(0, scheduledRideStopReason)
    }

    fun showCancelRideErrorMessage() {
        // While the reasons dialog is open, the failure snackbar is raised through
        // cancellationReasonsView instead of being anchored to this view.
        if (cancellationReasonsDialog?.isShowing == true) {
            cancellationReasonsView?.createAndShowSnackBar(getString(StringRes.cab_ride_cancel_failed), 2)
        } else {
            showMessage(2, getString(StringRes.cab_ride_cancel_failed))
        }
    }

    fun showDriverNotFoundMessage() {
        showMessage(0, getString(StringRes.cab_no_driver_accepted))
    }

    private fun showMessage(type: Int, message: String) {
        // Anchored to this view at the top for 8000 ms. The lambda for the primary action is
        // empty.
        TallanoSnackbar.make(
            this,
            message,
            8000
        )
            .setGravity(Gravity.TOP)
            .setType(type)
            .setIcon(DrawableRes.uikit_ic_info_outline_24)
            .setPrimaryAction(StringRes.okay) { }
            .show()
    }

    fun showCancelRideSuccessfulMessage(successMessage: String? = null) {
        // A null message falls back to the default cancellation text.
        showMessage(0, successMessage ?: getString(StringRes.cab_ride_request_canceled_successfuly))
    }

    fun showUserAlreadyAsFriendDialog() {
        // Each call builds a new non-cancelable dialog and overwrites requestErrorDialog, so
        // dismissRequestRideErrorDialog reaches only the latest one.
        requestErrorDialog = TallanoDialog2.Builder(context)
            .title(StringRes.error)
            .description(StringRes.cab_error_ride_for_friend_already_in_ride)
            .positiveBtnMode(TallanoDialog2.ButtonMode.SECONDARY)
            .positiveBtnText(StringRes.close)
            .cancelable(false)
            .build()
        requestErrorDialog?.show()
        // The subscription joins the view-wide disposables, so it ends at unBind and not when the
        // dialog closes.
        disposables?.add(
            requestErrorDialog!!.positiveClick().subscribe {
                presenter?.onRideConfirmedForFriend()
            }
        )
    }

    fun showUserUnableToRequestForFriendDialog(errorMessage: String?) {
        requestErrorDialog = TallanoDialog2.Builder(context)
            .title(StringRes.error)
            .description(
                errorMessage ?: BrandingUtils.applyBranding(context, getString(StringRes.cab_error_ride_for_friend_unable_to_request_box))
            )
            .positiveBtnMode(TallanoDialog2.ButtonMode.SECONDARY)
            .positiveBtnText(StringRes.close)
            .cancelable(false)
            .build()
        requestErrorDialog?.show()
        disposables?.add(
            requestErrorDialog!!.positiveClick().subscribe {
                presenter?.onFriendUnableToRequestErrorCancelRideClicked()
            }
        )
    }

    fun dismissRequestRideErrorDialog() {
        requestErrorDialog?.dismiss()
    }

    fun dismissRideCancelDialog() {
        cancelRideDialog?.dismiss()
        // Dismissing the cancel dialog also closes the reasons dialog if it is showing.
        dismissCancellationReasonsDialog()
    }

    fun showWaitingGif(waitingGifUrl: String?) {
        if (context == null) return
        // Glide shows the placeholder while the GIF loads. A null URL leaves the placeholder in
        // place.
        Glide.with(context)
            .asGif()
            .load(waitingGifUrl)
            .placeholder(DrawableRes.common_illus_waiting_page)
            .into(requireBinding.viewRequestRideWaitingGifIv)
    }

    fun hidePriceView() {
        priceBinding?.tvPriceCounting?.gone()
        priceBinding?.tvPriceCurrency?.gone()
    }

    fun showPriceView() {
        priceBinding?.tvPriceCounting?.visible()
        priceBinding?.tvPriceCurrency?.visible()
    }

    fun hideHurryEnabledText() {
        hurryEnabledTv?.gone()
    }

    fun showHurryEnabledText() {
        hurryEnabledTv?.visible()
    }

    fun hidePriceCalculationErrorLayout() {
        // invisible keeps the layout's space, whereas the price texts use gone.
        priceBinding?.calculationErrorLayout?.invisible()
    }

    fun showPriceCalculationErrorLayout() {
        priceBinding?.calculationErrorLayout?.visible()
    }

    fun stopCountingPriceAnimation() {
        priceBinding?.tvPriceCounting?.let {
            // The listener is removed before stopping, so stopping the counter does not call back
            // into it.
            it.setAnimatorListener(null)
            it.stopAnimation()
        }
    }

    /**
     * Stops the counter view's own animation, then counts from 0 to the truncated price over 1000
     * ms. At the natural end it writes the formatted price and enables the hurry confirm button.
     */
    fun animateAndUpdatePrice(price: Double) {
        priceBinding?.tvPriceCounting?.let {
            it.setAnimatorListener(null)
            it.stopAnimation()
        }
        // ValueAnimator.cancel on a running animator also delivers onAnimationEnd, so the previous
        // animator's listeners are removed before it is cancelled.
        priceAnimator?.removeAllListeners()
        priceAnimator?.cancel()
        // price.toInt() truncates, so 12.75 counts 0..12, and then onAnimationEnd replaces that
        // with the formatted 12.75.
        val animator = ValueAnimator.ofInt(0, price.toInt()).apply {
            duration = 1000
            addUpdateListener {
                priceBinding?.tvPriceCounting?.text = it.animatedValue.toString()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    priceBinding?.tvPriceCounting?.text = price.formatDouble().convertToEnglishNumber()
                    // Confirm stays available only once the count has finished, unless
                    // setPriceToFree or a caller enables it earlier.
                    enableConfirmHurryPriceButton()
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
        animator.start()
        // Stored after start so the next call can detach and cancel this one.
        priceAnimator = animator
    }

    fun animateText(duration: Int?) {
        // This and the setters below drive the counter view's own animation, which is separate
        // from priceAnimator.
        priceBinding?.tvPriceCounting?.animateText(duration)
    }

    fun setPriceFormat(format: String?) {
        priceBinding?.tvPriceCounting?.setFormat(format)
    }

    fun setPriceEndValue(value: Int) {
        priceBinding?.tvPriceCounting?.setEndValue(value)
    }

    fun setPriceStartValue(value: Int) {
        priceBinding?.tvPriceCounting?.setStartValue(value)
    }

    /**
     * This method is used to set the ride price to `Free`.
     *
     * It sets the enable confirmation of the ride when the price is changed to `Free`.
     * It also stops the animation of the price counting view and sets the price
     * currency view to gone, indicating that the ride is free of charge.
     */
    fun setPriceToFree() {
        enableConfirmHurryPriceButton()
        // The cancel happens before the text is written. A cancelled ValueAnimator still delivers
        // onAnimationEnd, which writes the numeric price, and the free text set after it replaces
        // that price.
        priceAnimator?.cancel()
        priceBinding?.run {
            tvPriceCounting.stopAnimation()
            // The currency is hidden because the free text takes the place of the amount.
            tvPriceCurrency.visibility = GONE
            tvPriceCounting.text = getString(StringRes.cab_free_ride)
        }
    }

    fun stopRideWaitingCancelRequestBtnAnimation() {
        // Undoes the disable and the loading animation started in onCancelRideClicked.
        binding?.viewRequestRideWaitingCancelRequestBtn?.stopAnimating()
        binding?.viewRequestRideWaitingCancelRequestBtn?.enabled()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setWaitingGifTouchListener(touchListener: View.OnTouchListener) {
        requireBinding.viewRequestRideWaitingGifIv.setOnTouchListener(touchListener)
    }

    override fun unBind() {
        // Disposing here also ends the dialog subscriptions that were added to disposables.
        disposables?.dispose()
        // priceBinding is still set when the animator is cancelled, so its end listener can still
        // write the price and enable the hurry button before the dialog is dismissed.
        priceAnimator?.cancel()
        priceAnimator = null
        // Dismissing fires the dismiss listener set in showInHurryDialog, which disposes that
        // dialog's subscriptions.
        hurryDialog?.dismiss()
        hurryDialog = null
        priceBinding = null
        // Runs before the references below are cleared, because it reads
        // cancellationReasonsDialog.
        dismissCancellationReasonsDialog()
        cancellationReasonsView = null
        cancellationReasonsDialog = null
        binding = null
    }

    override fun setPresenter(presenter: RideWaitingPresenter) {
        this.presenter = presenter
    }

    override fun bind(binding: ViewRideWaitingBinding) {
        // binding must be set first, because initializeViews and setClickListeners read
        // requireBinding. disposables must exist before the subscriptions are added.
        this.binding = binding
        this.priceBinding = ViewRideWaitingPriceBinding.inflate(LayoutInflater.from(context))
        disposables = CompositeDisposable()
        initializeViews()
        setClickListeners()
    }

    fun setClickListeners() {
        // A short click goes through onCancelRideClicked and its optional reasons flow.
        disposables?.add(requireBinding.viewRequestRideWaitingCancelRequestBtn.clicks().subscribe { onCancelRideClicked() })
        disposables?.add(
            requireBinding.viewRequestRideWaitingCancelRequestBtn.longClicks {
                presenter?.onRideCanceledSuccessfully()
                true
            }.subscribe()
        )
        disposables?.add(
            requireBinding.viewRequestRideWaitingHurryBtn.clicks().subscribe {
                // The dialog title is whatever text showInHurryButton last set on the button.
                showInHurryDialog(hurryButton?.text.toString())
            }
        )
    }

    fun initializeViews() {
        messageTitleTv = requireBinding.viewRequestRideWaitingMessageTitleTv
        messageContentTv = requireBinding.viewRequestRideWaitingMessageContentTv
        hurryButton = requireBinding.viewRequestRideWaitingHurryBtn
        titleTv = requireBinding.viewRequestRideWaitingTitleTv
        hurryEnabledTv = requireBinding.viewRequestRideWaitingHurryEnabledTv
        titleReallotementTv = requireBinding.viewRequestRideWaitingTitleReallotementTv
        biddingButton = requireBinding.viewRequestRideWaitingBiddingBtn
    }

    fun showInHurryButton(animateLayout: Boolean, priorityOfferButtonText: String) {
        if (!animateLayout) {
            // Removing the layout transition turns off change animations for this layout from now
            // on. Passing true later does not bring them back.
            layoutTransition = null
        }
        hurryButton?.text = priorityOfferButtonText
        hurryButton?.contentDescription = priorityOfferButtonText
        hurryButton?.visible()
    }

    /**
     * This method is used to display the "In Hurry" dialog to the user.
     *
     * @param priorityOfferButtonText The text to be displayed in the dialog's title.
     *
     * It first checks if the hurryDialog is null. If it is, it creates a new TallanoDialog2 instance and sets its properties.
     * The dialog is then shown to the user.
     *
     * The method also sets up click listeners for the positive and negative buttons of the dialog,
     * as well as for two other clickable items. These click listeners are used to handle user interactions
     * such as confirming or canceling the request for priority.
     *
     * The method also notifies the presenter that the "In Hurry" dialog has been shown.
     */
    fun showInHurryDialog(priorityOfferButtonText: String) {
        // The dialog is built only once and then reused, so the title passed on later calls is
        // ignored.
        if (hurryDialog == null) {
            hurryDialog = TallanoDialog2.Builder(context)
                .title(priorityOfferButtonText)
                .positiveBtnText(StringRes.confirm)
                .positiveBtnMode(TallanoDialog2.ButtonMode.PRIMARY)
                .negativeBtnText(StringRes.dismiss)
                .negativeBtnMode(TallanoDialog2.ButtonMode.NORMAL)
                .withCustomView()
                .view(priceBinding!!.root)
                .showCancel(true)
                .cancelable(false)
                .build()
        }

        // The currency is set again on every show.
        priceBinding?.tvPriceCurrency?.text = CurrencyConfig.currency

        // These subscriptions belong to a single showing. The dismiss listener disposes them, so
        // showing the dialog again does not stack duplicate handlers.
        val dialogDisposables = CompositeDisposable()
        hurryDialog?.setOnDismissListener {
            dialogDisposables.dispose()
        }

        dialogDisposables.add(
            hurryDialog!!.positiveClick().subscribe {
                presenter?.onInHurryClick()
            }
        )

        dialogDisposables.add(
            hurryDialog!!.negativeClick().subscribe {
                presenter?.onInHurryDeclineClicked()
            }
        )

        dialogDisposables.add(
            priceBinding!!.calculationErrorLayout.clicks().subscribe {
                presenter?.onRetryPriceCalculationClicked()
            }
        )

        // cancelClick may be null. When it is not, the cancel control is treated the same as the
        // negative button.
        hurryDialog?.cancelClick()?.let {
            dialogDisposables.add(
                it.subscribe {
                    presenter?.onInHurryDeclineClicked()
                }
            )
        }
        hurryDialog?.show()
        // The presenter is told only after show has been requested.
        presenter?.onHurryDialogShown()
    }

    fun hideInHurryButton() {
        hurryButton?.gone()
    }

    fun hideInHurryDialog() {
        hurryDialog?.dismiss()
    }

    /**
     * Shows exactly one of the two title views, chosen by isRealloted, and gives it the text.
     */
    fun setTitle(title: String?, isRealloted: Boolean) {
        if (isRealloted) {
            titleReallotementTv?.text = title
            titleReallotementTv?.visible()
            titleTv?.gone()
        } else {
            titleTv?.text = title
            titleTv?.visible()
            titleReallotementTv?.gone()
        }
    }

    fun disableConfirmHurryPriceButton() {
        // Does nothing until showInHurryDialog has built the dialog.
        hurryDialog?.disablePositiveButton()
    }

    fun enableConfirmHurryPriceButton() {
        hurryDialog?.enablePositiveButton()
    }

    fun setPriceAnimatorListener(animatorListener: Animator.AnimatorListener) {
        priceBinding?.tvPriceCounting?.setAnimatorListener(animatorListener)
    }

    private fun onCancelRideClicked() {
        // With reasons enabled, the button is disabled and animated while the reasons load.
        // displayCancellationReasons turns it back on.
        if (presenter?.isRideCancellationReasonsEnabled() == true) {
            requireBinding.viewRequestRideWaitingCancelRequestBtn.disabled()
            requireBinding.viewRequestRideWaitingCancelRequestBtn.startAnimating()
            presenter?.fetchRideCancellationReasons()
        } else {
            showRideCancelDialog()
        }
    }

    fun showRideCancelDialog() {
        // The presenter is told before the dialog is built. Each call builds a new dialog whose
        // subscriptions stay in the view-wide disposables until unBind.
        presenter?.cancelRideClicked()
        cancelRideDialog = TallanoDialog2.Builder(context)
            .title(StringRes.dialog_ride_request_cancellation_title)
            .description(StringRes.cancel_ride_description)
            .negativeBtnMode(TallanoDialog2.ButtonMode.NORMAL)
            .positiveBtnMode(TallanoDialog2.ButtonMode.ERROR_OUTLINED)
            .negativeBtnText(StringRes.cancel_ride_return)
            .positiveBtnText(StringRes.cab_waiting_cancel_ride_request)
            .cancelable(true)
            .showCancel(true)
            .build()
        cancelRideDialog?.show()
        disposables?.add(cancelRideDialog!!.positiveClick().subscribe { presenter?.confirmRideCancellation() })
        disposables?.add(cancelRideDialog!!.negativeClick().subscribe { presenter?.returnOperation() })
    }

    fun setRideBiddingBadge(shouldShow: Boolean) {
        if (shouldShow) {
            biddingButton?.isBadgeVisible = true
            biddingButton?.let {
                // setBadge is reached through the BadgeHelper.BadgeManager scope opened by with.
                with(BadgeHelper.BadgeManager) {
                    it.setBadge(200)
                }
            }
        } else {
            biddingButton?.isBadgeVisible = false
        }
    }

    fun setBiddingBtnVisibility(isVisible: Boolean) {
        biddingButton?.visibility = if (isVisible) VISIBLE else GONE
    }

    fun getBiddingButton(): View {
        // Throws if the view is not bound.
        return requireBinding.viewRequestRideWaitingBiddingBtn
    }

    fun displayCancellationReasons(reasons: List<CancellationReason>) {
        // No second reasons dialog is built while one is showing. Otherwise each call creates a
        // new SideMenuInteractor and dialog.
        if (cancellationReasonsDialog?.isShowing != true) {
            cancellationReasonsView = SideMenuInteractor(context)
            cancellationReasonsDialog = RideCancellationDialogFactory.createRideCancellationReasonsDialog(
                context,
                cancellationReasonsView!!
            )
            // Going back from the reasons list returns control to the presenter. The subscription
            // is kept until unBind.
            cancellationReasonsView?.onNavigateBack()?.safeSubscription {
                presenter?.returnOperation()
            }?.let {
                disposables?.add(it)
            }
            cancellationReasonsView?.onNewCancellationInteraction {
                presenter?.onNewCancellationInteraction()
            }
            // Closing the reasons dialog also dismisses any cancel confirmation dialog.
            cancellationReasonsDialog?.setOnDismissListener {
                dismissRideCancelDialog()
            }
            cancellationReasonsView?.displayReasonList(reasons)
            cancellationReasonsDialog?.show()
            // The cancel button is restored only after the reasons dialog has been shown.
            stopRideWaitingCancelRequestBtnAnimation()
        }
    }

    fun stopCancellationDialogLoading() {
        if (cancellationReasonsDialog?.isShowing == true) {
            // Re-activates the positive button of whichever cancellation UI is open. The cancel
            // dialog calls are no-ops when no cancel dialog exists.
            cancellationReasonsView?.activePositiveButton()
        }
        cancelRideDialog?.enablePositiveButton()
        cancelRideDialog?.stopPositiveButtonLoading()
    }

    private fun dismissCancellationReasonsDialog() {
        // The reference is cleared only when the dialog was showing. A dialog closed some other
        // way keeps its reference, and later checks rely on isShowing.
        if (cancellationReasonsDialog?.isShowing == true) {
            cancellationReasonsDialog?.dismiss()
            cancellationReasonsDialog = null
        }
    }
}
