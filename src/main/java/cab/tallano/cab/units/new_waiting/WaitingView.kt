/*
 * Shows the screen of a pending ride request and turns the user's taps and drags into calls on a
 * WaitingPresenter, while the presenter drives what the screen shows. bind must run before any
 * method that reads safeBinding. It stores the layout binding, inflates a separate price layout
 * that becomes the hurry dialog's content, and wires click streams into a CompositeDisposable that
 * unBind disposes. Touch interception and the MotionLayout transition listener share
 * cancelButtonVisible and touchInsideBackground, so the completed transition state decides which
 * drags the layout takes over. The hurry, cancel, cancellation-reason and error dialogs are kept
 * in fields so that repeated calls reuse or skip them, and their click subscriptions are disposed
 * either when the dialog is dismissed or at unBind.
 */
package cab.tallano.cab.units.new_waiting

import F6.DrawableRes
import F6.IdRes
import F6.StringRes
import G6.CancellationReasonsDialogFactory
import G6.CancellationReasonsView
import H6.AdvCRReason
import K6.ViewWaitingBinding
import K6.ViewWaitingPriceBinding
import K7.WaitingPresenter
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.longClicks
import P9.applyBranding
import androidx.constraintlayout.motion.widget.MotionLayout
import S8.safeSubscription
import snackbar.TallanoSnackbar
import app.ui.animation.convertToEnglishNumber
import extensions.disabled
import extensions.enabled
import extensions.formatDouble
import extensions.getString
import extensions.gone
import extensions.invisible
import extensions.visible
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import cab.tallano.arch.protocol.BaseViewWithBinding
import cab.tallano.snappuikit.TallanoButton
import cab.tallano.snappuikit.dialog.TallanoDialog2
import cab.tallano.snappuikit.dialog.TallanoDialog2.ButtonMode
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.abs
import kotlin.math.roundToInt

class WaitingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MotionLayout(context, attrs), BaseViewWithBinding<WaitingPresenter, ViewWaitingBinding> {

    private var presenter: WaitingPresenter? = null
    private var binding: ViewWaitingBinding? = null
    private var priceBinding: ViewWaitingPriceBinding? = null
    private var disposables: CompositeDisposable? = null

    /**
     * Counts the shown price up from MIN_ANIMATION_PRICE. It is kept so that a new count,
     * setPriceToFree or unBind can cancel the running one.
     */
    private var priceAnimator: ValueAnimator? = null
    /**
     * Holds only the latest dialog built by the two request-for-friend error methods, and
     * dismissRequestRideErrorDialog closes that one.
     */
    private var requestRideErrorDialog: TallanoDialog2? = null
    /**
     * Rebuilt on each showRideCancelDialog call unless the previous dialog is still showing.
     */
    private var rideCancelDialog: TallanoDialog2? = null

    /**
     * Built lazily by showInHurryDialog and reused until unBind dismisses it and clears it.
     */
    private var hurryDialog: TallanoDialog2? = null
    private var cancellationReasonsDialog: TallanoDialog2? = null
    /**
     * Becomes true when a transition completes at IdRes.end and false when one completes at
     * IdRes.start. onInterceptTouchEvent reads it to choose which drag direction to take from the
     * children.
     */
    private var cancelButtonVisible = false

    /**
     * Cached by initializeViews so that later setters do not go through the binding.
     */
    private var messageContentTv: MaterialTextView? = null
    private var titleTv: MaterialTextView? = null
    private var reallotmentTitleTv: MaterialTextView? = null
    private var hurryEnabledTv: MaterialTextView? = null
    private var hurryButton: TallanoButton? = null

    private var cancellationReasonsView: CancellationReasonsView? = null

    /**
     * Throws NullPointerException before bind or after unBind, so every caller must run only while
     * the view is bound.
     */
    private val safeBinding get() = binding!!

    /**
     * Y of the last ACTION_DOWN, or of the last intercepted move, and drag distance is measured
     * from it.
     */
    private var lastTouchY = 0
    /**
     * Set once a gesture touches waitingBackground, and onTouchEvent passes events to MotionLayout
     * only while it is true.
     */
    var touchInsideBackground = false

    /**
     * Decides whether the layout takes a vertical drag away from its children. Example: with a
     * touch slop of 24, a down at y=500 and a move to y=470 gives a distance of 30, which exceeds
     * 24 and is upward. While collapsed the layout intercepts and lastTouchY becomes 470.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastTouchY = event.y.toInt()
            MotionEvent.ACTION_MOVE -> {
                val minDistance = ViewConfiguration.get(context).scaledTouchSlop
                val currentY = event.y.toInt()
                val isUpwardGesture = currentY - lastTouchY < 0
                // Moves inside the slop neither intercept nor update lastTouchY, so the distance
                // keeps growing from the down point until it passes the slop.
                if (abs(currentY - lastTouchY) > minDistance) {
                    if (cancelButtonVisible) {
                        // Expanded: intercept a downward drag only while the content is scrolled to the top
                        if (isUpwardGesture || safeBinding.waitingNSV.scrollY != 0)
                            return false
                        lastTouchY = currentY
                        return true
                    } else {
                        // Collapsed: only an upward drag is taken over, and downward drags stay
                        // with the children.
                        if (!isUpwardGesture)
                            return false
                        lastTouchY = currentY
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Up and cancel always reach MotionLayout and clear the flag, so each gesture must start again
     * on the background. Other events are dropped until one lands inside the background. After
     * that the rest of the gesture reaches MotionLayout even if the finger leaves the background.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            touchInsideBackground = false
            return super.onTouchEvent(event)
        }
        if (!touchInsideBackground) {
            val rect = Rect()
            // getHitRect fills the rectangle in the coordinates of the background's parent, and
            // those are compared with this view's event coordinates.
            safeBinding.waitingBackground.getHitRect(rect)
            if (rect.contains(event.x.roundToInt(), event.y.roundToInt()))
                touchInsideBackground = true
        }
        return touchInsideBackground && super.onTouchEvent(event)
    }

    /**
     * Tears down in an order where each step still finds the fields it reads. The hurry dialog's
     * own per-show subscriptions are disposed by its dismiss listener.
     */
    override fun unBind() {
        disposables?.dispose()
        priceAnimator?.cancel()
        priceAnimator = null
        hurryDialog?.dismiss()
        hurryDialog = null
        priceBinding = null
        // Runs before the reasons fields are cleared, because it checks cancellationReasonsDialog
        // to decide whether to dismiss.
        dismissCancellationReasonsDialog()
        cancellationReasonsView = null
        cancellationReasonsDialog = null
        // Cleared last, and after this every method that uses safeBinding throws.
        binding = null
    }

    /**
     * Inflates a fresh price layout and a new disposable container on each bind, so nothing from a
     * previous bind's listeners is reused.
     */
    override fun bind(binding: ViewWaitingBinding?) {
        this.binding = binding
        priceBinding = ViewWaitingPriceBinding.inflate(LayoutInflater.from(context))
        disposables = CompositeDisposable()
        // Both calls read safeBinding, so they must follow the assignment of binding.
        initializeViews()
        setClickListeners()
    }

    override fun setPresenter(presenter: WaitingPresenter?) {
        this.presenter = presenter
    }

    fun initializeViews() {
        messageContentTv = safeBinding.viewRequestRideWaitingMessageContentTv
        hurryButton = safeBinding.viewRequestRideWaitingHurryBtn
        titleTv = safeBinding.viewRequestRideWaitingTitleTv
        hurryEnabledTv = safeBinding.viewRequestRideWaitingHurryEnabledTv
        reallotmentTitleTv = safeBinding.viewRequestRideWaitingTitleReallotementTv
    }

    @SuppressLint("CheckResult")
    fun setClickListeners() {
        // These subscriptions live in disposables and end at unBind.
        disposables?.add(safeBinding.viewRequestRideWaitingCancelRequestBtn.clicks().subscribe {
            handleCancelRideRequest()
        })
        // The presenter call runs inside the handler, and returning true marks the long press as
        // consumed, so Android does not also deliver a normal click for it.
        disposables?.add(safeBinding.viewRequestRideWaitingCancelRequestBtn.longClicks {
            presenter?.onCancelRideLongClicked()
            true
        }.subscribe())
        disposables?.add(safeBinding.viewRequestRideWaitingHurryBtn.clicks().subscribe {
            presenter?.onHurryButtonClicked()
        })

        // Registered on each bind. It tracks whether the sheet rests in its end state, which
        // onInterceptTouchEvent and scrollToCancelButton depend on.
        setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                // No necessary impl
            }

            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int
            ) {
                // No necessary impl
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
                // No necessary impl
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                if (currentId == IdRes.end) {
                    cancelButtonVisible = true
                    // After expansion the scroll content is moved to its bottom so the cancel
                    // button is in view.
                    scrollToCancelButton()
                } else if (currentId == IdRes.start) {
                    cancelButtonVisible = false
                }
                // Clearing the flag after any completed transition makes the next gesture start
                // again on the background before MotionLayout receives it.
                touchInsideBackground = false
            }
        })
    }

    fun getBiddingButton(): View = safeBinding.waitingBiddingBtn

    /**
     * A null time leaves the text view as it was, and this method never hides it.
     */
    fun setScheduledPickupTime(scheduledRidePickupTime: String?) {
        if (scheduledRidePickupTime == null)
            return
        safeBinding.viewRequestRideWaitingSchedulePickupTimeTv.visible()
        safeBinding.viewRequestRideWaitingSchedulePickupTimeTv.text =
            context.getString(
                StringRes.request_schedule_ride_waiting_time,
                scheduledRidePickupTime
            )
    }

    /**
     * Shows only the three-stop group and leaves the two-stop group's visibility unchanged.
     */
    fun setStops(origin: String?, destination: String?, secondDestination: String?) {
        safeBinding.waitingOriginTV.text = origin
        safeBinding.waitingDestinationTV.text = destination
        safeBinding.waitingSecondDestinationTV.text = secondDestination
        safeBinding.waitingStopsGroup.visible()
    }

    /**
     * Shows only the origin-destination group and does not touch the three-stop group.
     */
    fun setStops(origin: String?, destination: String?) {
        safeBinding.waitingOriginTV.text = origin
        safeBinding.waitingDestinationTV.text = destination
        safeBinding.waitingOriginDestinationGroup.visible()
    }

    /**
     * Exactly one of the two title views is visible afterwards, and it carries the title.
     */
    fun setTitle(title: String?, isRealloted: Boolean) {
        if (isRealloted) {
            reallotmentTitleTv?.text = title
            reallotmentTitleTv?.visible()
            titleTv?.gone()
        } else {
            titleTv?.text = title
            titleTv?.visible()
            reallotmentTitleTv?.gone()
        }
    }

    fun setMessageTitle(messageTitle: String?) {
        // Implementation Not needed here
    }

    fun hideMessageTitle() {
        // Implementation Not needed here
    }

    fun showMessageTitle() {
        // Implementation Not needed here
    }

    /**
     * Writes through the view cached by initializeViews, while show and hide reach the same view
     * through the binding.
     */
    fun setMessageContent(content: String?) {
        messageContentTv?.text = content
    }

    fun showMessageContent() {
        safeBinding.viewRequestRideWaitingMessageContentTv.visible()
    }

    fun hideMessageContent() {
        safeBinding.viewRequestRideWaitingMessageContentTv.gone()
    }

    fun showHurryEnabledText() {
        hurryEnabledTv?.visible()
    }

    fun hideHurryEnabledText() {
        hurryEnabledTv?.gone()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setWaitingGifTouchListener(touchListener: View.OnTouchListener) {
        safeBinding.viewRequestRideWaitingGifIv.setOnTouchListener(touchListener)
    }

    /**
     * The price setters act on the counting view in priceBinding, which is the hurry dialog's
     * content, and each does nothing while unbound.
     */
    fun setPriceFormat(priceFormat: String?) {
        priceBinding?.tvPriceCounting?.setFormat(priceFormat)
    }

    fun setPriceStartValue(priceStartValue: Int) {
        priceBinding?.tvPriceCounting?.setStartValue(priceStartValue)
    }

    fun setPriceEndValue(priceEndValue: Int) {
        priceBinding?.tvPriceCounting?.setEndValue(priceEndValue)
    }

    fun showPriceView() {
        priceBinding?.tvPriceCounting?.visible()
        priceBinding?.tvPriceCurrency?.visible()
    }

    fun hidePriceView() {
        priceBinding?.tvPriceCounting?.gone()
        priceBinding?.tvPriceCurrency?.gone()
    }

    /**
     * Unlike the setters above, this writes into the main layout through safeBinding, not the
     * hurry dialog's price layout.
     */
    fun setPrice(price: String) {
        safeBinding.waitingPrice.text = price
        safeBinding.waitingPriceGroup.visible()
    }

    /**
     * Stops the counting view's own animation and its listener first so they cannot overwrite the
     * text this animator writes.
     */
    fun animateAndUpdatePrice(targetPrice: Double) {
        priceBinding?.tvPriceCounting?.setAnimatorListener(null)
        priceBinding?.tvPriceCounting?.stopAnimation()
        // Cancelling a running ValueAnimator also runs its onAnimationEnd. The previous target's
        // final text is therefore written, and the confirm button enabled, before the new count
        // starts.
        priceAnimator?.cancel()
        priceAnimator =
            ValueAnimator.ofInt(MIN_ANIMATION_PRICE, targetPrice.toInt()).setDuration(1000L)
        priceAnimator?.addUpdateListener { animation ->
            priceBinding?.tvPriceCounting?.text =
                animation.animatedValue.toString().convertToEnglishNumber()
        }
        priceAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Implementation Not needed here
            }

            // The confirm button is enabled only once the count finishes, so the user confirms the
            // final price.
            override fun onAnimationEnd(animation: Animator) {
                priceBinding?.tvPriceCounting?.text =
                    targetPrice.formatDouble().convertToEnglishNumber()
                enableConfirmHurryPriceButton()
            }

            override fun onAnimationCancel(animation: Animator) {
                // Implementation Not needed here
            }

            override fun onAnimationRepeat(animation: Animator) {
                // Implementation Not needed here
            }
        })
        priceAnimator?.start()
    }

    fun animateText(priceType: Int?) {
        priceBinding?.tvPriceCounting?.animateText(priceType)
    }

    /**
     * Clearing the listener before stopping keeps the stop from reaching the previous listener.
     */
    fun stopCountingPriceAnimation() {
        priceBinding?.tvPriceCounting?.setAnimatorListener(null)
        priceBinding?.tvPriceCounting?.stopAnimation()
    }

    fun setPriceAnimatorListener(animatorListener: Animator.AnimatorListener) {
        priceBinding?.tvPriceCounting?.setAnimatorListener(animatorListener)
    }

    fun setBiddingBtnVisibility(isVisible: Boolean) {
        // Implementation Not needed here
    }

    fun setRideBiddingBadge(shouldShow: Boolean) {
        // Implementation Not needed here
    }

    /**
     * The cancel runs before the text is set. The old animator's end callback, which writes its
     * target price, therefore fires first, and the free-ride text then replaces it.
     */
    fun setPriceToFree() {
        enableConfirmHurryPriceButton()
        priceAnimator?.cancel()
        priceBinding?.let {
            it.tvPriceCounting.stopAnimation()
            it.tvPriceCurrency.visibility = View.GONE
            it.tvPriceCounting.text = getString(StringRes.cab_free_ride)
        }
    }

    fun showPriceCalculationErrorLayout() {
        priceBinding?.calculationErrorLayout?.visible()
    }

    /**
     * invisible keeps the layout's space, unlike gone.
     */
    fun hidePriceCalculationErrorLayout() {
        priceBinding?.calculationErrorLayout?.invisible()
    }

    /**
     * Each call subscribes anew in its own container, which the dismiss listener disposes, so
     * clicks stop reaching the presenter once the dialog closes.
     */
    @SuppressLint("CheckResult")
    fun showInHurryDialog(priorityOfferButtonText: String) {
        // Built once per bind and reused. Its content is the priceBinding root from the bind at the
        // time it was built.
        if (hurryDialog == null) {
            hurryDialog =
                TallanoDialog2.Builder(context)
                    .title(priorityOfferButtonText)
                    .positiveBtnText(StringRes.confirm)
                    .positiveBtnMode(ButtonMode.PRIMARY)
                    .negativeBtnText(StringRes.dismiss)
                    .negativeBtnMode(ButtonMode.NORMAL)
                    .withCustomView()
                    .view(priceBinding!!.root)
                    .showCancel(true)
                    .cancelable(false)
                    .build()
        }
        val disposable = CompositeDisposable()
        hurryDialog?.setOnDismissListener { disposable.dispose() }

        disposable.add(hurryDialog!!.positiveClick()!!.subscribe {
            presenter?.onHurryDialogConfirmClicked()
        })

        disposable.add(hurryDialog!!.negativeClick()!!.subscribe {
            presenter?.onHurryDialogNegativeClicked()
        })

        // A tap on the calculation-error layout asks the presenter to estimate the price again.
        disposable.add(priceBinding!!.calculationErrorLayout.clicks().subscribe {
            presenter?.updateRideEstimatedPrice()
        })

        hurryDialog?.cancelClick()?.let { cancel ->
            disposable.add(cancel.subscribe {
                presenter?.onHurryDialogCloseClicked()
            })
        }

        hurryDialog?.show()
        // The presenter is told only after show has been called.
        presenter?.onHurryDialogShown()
    }

    /**
     * Does nothing until showInHurryDialog has built the dialog, and the same holds for
     * disableConfirmHurryPriceButton.
     */
    fun enableConfirmHurryPriceButton() {
        hurryDialog?.enablePositiveButton()
    }

    fun disableConfirmHurryPriceButton() {
        hurryDialog?.disablePositiveButton()
    }

    fun hideInHurryDialog() {
        hurryDialog?.dismiss()
    }

    fun showInHurryButton(
        showWithAnimation: Boolean,
        priorityOfferButtonText: String,
    ) {
        if (!showWithAnimation) {
            // Setting layoutTransition to null removes this container's automatic layout
            // animations, and a later call with true does not restore them.
            layoutTransition = null
        }
        hurryButton?.text = priorityOfferButtonText
        hurryButton?.contentDescription = priorityOfferButtonText
        hurryButton?.visible()
    }

    fun hideInHurryButton() {
        hurryButton?.gone()
    }

    fun showRideCancelDialog() {
        // Skips the call while a cancel dialog is already showing, so repeated taps do not stack
        // dialogs or repeat cancelRideClicked.
        if (rideCancelDialog == null || rideCancelDialog?.isShowing == false) {
            presenter?.cancelRideClicked()
            rideCancelDialog = TallanoDialog2.Builder(context)
                .title(StringRes.dialog_ride_request_cancellation_title)
                .description(StringRes.cancel_ride_description)
                .negativeBtnMode(ButtonMode.NORMAL)
                .positiveBtnMode(ButtonMode.ERROR_OUTLINED)
                .negativeBtnText(StringRes.cancel_ride_return)
                .positiveBtnText(StringRes.cab_waiting_cancel_ride_request)
                .cancelable(true)
                .showCancel(true)
                .build()
            rideCancelDialog?.show()
            // These subscriptions live in a container per dialog, disposed when that dialog is
            // dismissed.
            val cancelDisposable = CompositeDisposable()
            rideCancelDialog?.setOnDismissListener { cancelDisposable.dispose() }
            cancelDisposable.add(rideCancelDialog!!.positiveClick()!!.subscribe {
                presenter?.confirmCancellationRequest()
            })
            cancelDisposable.add(rideCancelDialog!!.negativeClick()!!.subscribe {
                presenter?.onDismissCancelRideDialogClicked()
            })
        }
    }

    fun dismissRideCancelDialog() {
        rideCancelDialog?.dismiss()
        dismissCancellationReasonsDialog()
    }

    fun dismissRequestRideErrorDialog() {
        requestRideErrorDialog?.dismiss()
    }

    /**
     * The close subscription goes into the view-wide disposables, so it lasts until unBind rather
     * than until the dialog closes.
     */
    fun showUserAlreadyAsFriendDialog() {
        requestRideErrorDialog = TallanoDialog2.Builder(context)
            .title(StringRes.error)
            .description(StringRes.cab_error_ride_for_friend_already_in_ride)
            .positiveBtnMode(ButtonMode.SECONDARY)
            .positiveBtnText(StringRes.close)
            .cancelable(false)
            .build()
        requestRideErrorDialog?.show()
        disposables?.add(requestRideErrorDialog!!.positiveClick()!!.subscribe {
            presenter?.closeErrorDialogButtonClicked()
        })
    }

    fun showUserUnableToRequestForFriendDialog(errorMessage: String?) {
        requestRideErrorDialog = TallanoDialog2.Builder(context)
            .title(StringRes.error)
            .description(
                errorMessage ?: context.applyBranding(
                    getString(StringRes.cab_error_ride_for_friend_unable_to_request_box)
                )
            )
            .positiveBtnMode(ButtonMode.SECONDARY)
            .positiveBtnText(StringRes.close)
            .cancelable(false)
            .build()
        requestRideErrorDialog?.show()
        disposables?.add(requestRideErrorDialog!!.positiveClick()!!.subscribe {
            presenter?.closeErrorDialogButtonClicked()
        })
    }

    fun showScheduleRideStopReason(scheduledRideStopReason: String) {
        showSnackBar(0, scheduledRideStopReason)
    }

    fun showRideRequestErrorMessage(message: String) {
        showSnackBar(2, message)
    }

    fun showDriverNotFoundMessage() {
        showSnackBar(
            0,
            getString(StringRes.cab_no_driver_accepted)
        )
    }

    fun showCancelRideSuccessfulMessage(message: String? = null) {
        showSnackBar(
            0,
            message ?: getString(StringRes.cab_ride_request_canceled_successfuly)
        )
    }

    /**
     * While the reasons dialog is showing, the failure snack bar is raised through its view
     * instead of on this layout.
     */
    fun showCancelRideErrorMessage() {
        if (cancellationReasonsDialog != null && cancellationReasonsDialog?.isShowing == true) {
            cancellationReasonsView?.createAndShowSnackBar(
                getString(StringRes.cab_ride_cancel_failed),
                2
            )
        } else {
            showSnackBar(
                2,
                getString(StringRes.cab_ride_cancel_failed)
            )
        }
    }

    fun showWaitingGif(waitingGifUrl: String?) {

        if (context == null) return
        // The placeholder illustration is shown until the GIF loads.
        Glide.with(context)
            .asGif()
            .load(waitingGifUrl)
            .placeholder(DrawableRes.common_illus_waiting_page)
            .into(safeBinding.viewRequestRideWaitingGifIv)
    }

    /**
     * Skips the call while a reasons dialog is showing. Otherwise it builds a new view and dialog,
     * and both are discarded on dismissal.
     */
    fun displayCancellationReasons(reasons: List<AdvCRReason>) {
        if (cancellationReasonsDialog == null || cancellationReasonsDialog?.isShowing == false) {
            cancellationReasonsView = CancellationReasonsView(context)
            cancellationReasonsDialog =
                CancellationReasonsDialogFactory.createRideCancellationReasonsDialog(
                    context,
                    cancellationReasonsView!!
                )
            val reasonsDisposable = CompositeDisposable()
            cancellationReasonsView?.onNavigateBack()?.let { observable ->
                observable.safeSubscription {
                    dismissCancellationReasonsDialog()
                }?.let { reasonsDisposable.add(it) }
            }
            cancellationReasonsView?.onNewCancellationInteraction {
                presenter?.hideTallanoPlusDiscountTextOnInteraction()
            }

            // Clearing both fields here lets the next call build a fresh dialog, and disposing
            // ends the back-navigation subscription.
            cancellationReasonsDialog?.setOnDismissListener {
                reasonsDisposable.dispose()
                cancellationReasonsView = null
                cancellationReasonsDialog = null
            }

            // Pass the reasons to the view
            cancellationReasonsView?.displayReasonList(reasons)
        }
    }

    /**
     * Re-enables the positive buttons of both the reasons dialog and the plain cancel dialog.
     */
    fun stopCancellationDialogLoading() {
        if (cancellationReasonsDialog != null && cancellationReasonsDialog?.isShowing == true)
            cancellationReasonsView?.activePositiveButton()
        rideCancelDialog?.enablePositiveButton()
        rideCancelDialog?.stopPositiveButtonLoading()
    }

    fun stopRideWaitingCancelRequestBtnAnimation() {
        // Uses binding?, so the call does nothing while unbound. It undoes the disabling and
        // animation started in handleCancelRideRequest.
        binding?.viewRequestRideWaitingCancelRequestBtn?.stopAnimating()
        binding?.viewRequestRideWaitingCancelRequestBtn?.enabled()
    }

    /**
     * With cancellation reasons enabled, the cancel button stays disabled and animating until
     * stopRideWaitingCancelRequestBtnAnimation runs, which blocks repeated fetches. Otherwise the
     * plain confirmation dialog opens.
     */
    fun handleCancelRideRequest() {
        if (presenter?.isRideCancellationReasonsEnabled() == true) {
            safeBinding.viewRequestRideWaitingCancelRequestBtn.disabled()
            safeBinding.viewRequestRideWaitingCancelRequestBtn.startAnimating()
            presenter?.fetchRideCancellationReasons()
        } else {
            showRideCancelDialog()
        }
    }

    private fun scrollToCancelButton() {
        // Posted so the scroll runs after the expanded layout is laid out. It reads binding?, so a
        // scroll that runs after unBind does nothing.
        post { binding?.waitingNSV?.fullScroll(View.FOCUS_DOWN) }
    }

    private fun dismissCancellationReasonsDialog() {
        // Dismissal also runs the dismiss listener set in displayCancellationReasons, which clears
        // the view, the dialog and the subscription.
        if (cancellationReasonsDialog != null && cancellationReasonsDialog!!.isShowing) {
            cancellationReasonsDialog?.dismiss()
            cancellationReasonsDialog = null
        }
    }

    private fun showSnackBar(metaData: Int, message: String?) {
        // Shown at the top of this layout with an info icon. The okay action has an empty handler,
        // so pressing it runs no code here.
        TallanoSnackbar.make(this, message, 8000)
            .setGravity(Gravity.TOP)
            .setType(metaData)
            .setIcon(DrawableRes.uikit_ic_info_outline_24)
            .setPrimaryAction(StringRes.okay) { }
            .show()
    }

    companion object {
        const val MIN_ANIMATION_PRICE = 0
    }
}
