/*
 * Runs the bottom sheet that appears once a driver is assigned. It is a MotionLayout that moves
 * between a start constraint set (collapsed) and an end constraint set (expanded), built on a view
 * binding that bind() stores and unBind() clears. The presenter drives it through the show, hide,
 * update and dismiss methods. User clicks become Rx streams in bind() and go back to the presenter
 * through one shared CompositeDisposable. Dialogs and snackbars live in nullable fields so they
 * can be reused, replaced or dismissed later, and bind() must run before any method that reads
 * binding.
 */
package cab.snapp.cab.units.footer.driver_assigned_footer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.cab.R
import cab.snapp.cab.units.footer.promo_dialog.PromoDialogState
import cab.snapp.common.helper.glide.glideLoad
import cab.snapp.core.data.model.responses.CancellationDisplay
import cab.snapp.core.data.model.responses.DriverAttribute
import cab.snapp.core.data.model.responses.cancelride.ActionId
import cab.snapp.core.data.model.responses.cancelride.PreventionAction
import cab.tallano.snappuikit.TallanoButton
import cab.tallano.snappuikit.dialog.TallanoDialog2
import cab.snapp.snappuikit.searchfield.SearchField
import campaign.MapCampaign
import campaigninfo.InRideCampaignPayload
import cancellation.CancellationReasonItem
import cancelreasons.CancellationReasonsView
import cancelreasons.createRideCancellationReasonsDialog
import changedestination.ChangeDestinationDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition as GlideTransition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.jakewharton.rxbinding4.view.clicks
import currency.CurrencyHolder
import databinding.CancelRideDialogBinding
import databinding.DriverAssignedFooterBinding
import databinding.DriverAttributeItemBinding
import databinding.DriverInfoDialogBinding
import debounce.debounceClick
import extensions.disabled
import extensions.enabled
import extensions.formatLong
import extensions.getColorAttribute
import extensions.getDimensionPixelSize
import extensions.getString
import extensions.gone
import extensions.loadImageUrl
import extensions.visible
import headsup.CancellationHeadsUpDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import locale.LocaleManager
import payment.PaymentStatus
import promo.PromoDialog
import promo.PromoView
import rxsubscription.safeSubscription
import snackbar.SnappSnackbar
import theme.getDimenFromAttribute
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Serves as both a layout and the view half of a presenter pair. It keeps no ride data of its own
 * beyond a few flags for promotion timing, stop time and ride tips. Every presenter call uses ?.,
 * so user actions are simply skipped while no presenter is set.
 */
class DriverAssignedFooterView : MotionLayout, BaseViewWithBinding<DriverAssignedFooterPresenter, DriverAssignedFooterBinding> {
    /**
     * Set in bind() and cleared in unBind(). Delayed callbacks and image loads that may finish
     * after unBind read this field instead of binding, so they do nothing rather than throw.
     */
    private var viewBinding: DriverAssignedFooterBinding? = null

    private var presenter: DriverAssignedFooterPresenter? = null
    private var promoDialog: PromoDialog? = null
    private var promoView: PromoView? = null
    private var changeDestinationPendingDialog: ChangeDestinationDialog? = null
    private var changeDestinationAcceptedDialog: ChangeDestinationDialog? = null
    private var changeDestinationDeclinedDialog: ChangeDestinationDialog? = null
    private var cancelRideDialog: TallanoDialog2? = null
    /**
     * Kept so stopCancelBtnLoading can stop the dialog's cancel button animation. It is cleared
     * together with the dialog in hideCancelRideDialog and in unBind.
     */
    private var cancelRideDialogBinding: CancelRideDialogBinding? = null

    private var cancelRideReasonsDialog: TallanoDialog2? = null
    /**
     * Content of cancelRideReasonsDialog. activeCancellationReasonsPositiveButton and
     * showCancelRideErrorSnackbar only reach it while that dialog is showing.
     */
    private var cancellationReasonsView: CancellationReasonsView? = null

    private var cancellationHeadsUpDialog: CancellationHeadsUpDialog? = null

    private var driverInfoDialog: BottomSheetDialog? = null
    private var liveLocationSharedSnackbar: SnappSnackbar? = null
    private var shareLiveLocationSnackbar: SnappSnackbar? = null
    private var missedCallSnackbar: SnappSnackbar? = null
    private var rideTipSnackbar: SnappSnackbar? = null
    private var compositeDisposable: CompositeDisposable? = null
    private var timerDisposable: Disposable? = null
    /**
     * These three flags are only stored here and read back through the getter and setter pairs
     * below. This view never changes them itself, so the presenter decides when each minute's
     * promotion update counts as done.
     */
    private var promotionUpdatedAfterFirstMinute = false
    private var promotionUpdatedAfterSecondMinute = false
    private var promotionUpdatedAfterThirdMinute = false
    /**
     * Together with rideTipShown, this makes showRideTipSnackBar show a given message only once in
     * a row. A different message resets rideTipShown.
     */
    private var lastRideTipMessage = ""
    private var rideTipShown = false
    /**
     * This class only reads the flag, in updateBannerConstraints and onInterceptTouchEvent.
     * Whoever follows the motion transition must keep it in step with the start and end states, or
     * touch interception and scroll height will follow the wrong state.
     */
    var isBottomSheetExpanded = false
    /**
     * Becomes true only when the timer in startTimer reaches its duration, and false again in
     * hideDriverArrivedPromotionBar. setStopTimeVisibility shows the stop-time row only while it
     * is true.
     */
    private var stopTimeVisible = false
    /**
     * Y of the last ACTION_DOWN, in pixels relative to this view. It is moved forward each time a
     * drag is intercepted, so the next delta is measured from that point.
     */
    private var touchDownY = 0
    /**
     * True once a gesture has started inside the container or the expand layout. It is reset on UP
     * or CANCEL so each new gesture is hit-tested again.
     */
    private var touchIntercepted = false

    /**
     * Non-null access to the binding. checkNotNull throws IllegalStateException when this is read
     * before bind() or after unBind().
     */
    val binding: DriverAssignedFooterBinding
        get() = checkNotNull(viewBinding)

    /**
     * Collapsed container height used when neither the in-ride banner nor its shimmer is visible;
     * collapsedSize is used when one is. Both values are read once from resources at construction.
     */
    private val collapsedSizeWithoutBanner =
        context.getDimensionPixelSize(
            R.dimen.cab_driver_assigned_bottom_sheet_collapsed_size_without_banner
        )
    private val collapsedSize =
        context.getDimensionPixelSize(
            R.dimen.cab_driver_assigned_bottom_sheet_collapsed_size
        )

    /**
     * Main-looper handler that holds the delayed avatar start animation, so hideAvatarRing can
     * cancel it with removeCallbacks.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * The same Runnable instance is used for posting and removing, because removeCallbacks matches
     * by identity.
     */
    private val avatarStartAnimationRunnable: Runnable = Runnable {
        startAvatarAnimation()
    }

    /**
     * Each constructor installs the same transition listener, so the view reacts to its motion
     * transitions however it is created.
     */
    constructor(context: Context) : super(context) {
        setTransitionListener(TransitionListenerImpl(this))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        setTransitionListener(TransitionListenerImpl(this))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setTransitionListener(TransitionListenerImpl(this))
    }

    /**
     * Plays the avatar's start animation and, once it ends, expands the sheet with
     * transitionToEnd. The viewBinding check lets the delayed runnable and the post from bind()
     * run harmlessly after unBind.
     */
    private fun startAvatarAnimation() {
        viewBinding?.let {
            binding.rivAvatar.showStartAnimation {
                transitionToEnd()
            }
        }
    }

    /**
     * Runs from a delayed post. It checks viewBinding first because binding would throw if the
     * view was unbound in the meantime.
     */
    private fun stopAvatarLoadingIfBound() {
        viewBinding?.let {
            binding.rivAvatar.stopLoading()
        }
    }

    /**
     * Moves the root motion layout back to its start set. The toolbar's navigation click uses it,
     * and collapseBottomSheet does the same for the presenter.
     */
    private fun collapseToStart() {
        binding.root.transitionToStart()
    }

    /**
     * Disables and animates the footer's cancel button before asking the presenter, so repeated
     * taps cannot start a second request while one is pending. enableCancelButton undoes both.
     */
    private fun cancelRide() {
        binding.driverAssignedCancelRideBtn.isEnabled = false
        binding.driverAssignedCancelRideBtn.startAnimating()
        presenter?.onCancelRideClicked()
    }

    /**
     * Builds the live-location-shared snackbar on first use and caches it. The inner return hands
     * back the cache, so the trailing null is reached only when no root is available, and an
     * unbound view yields null as well.
     */
    private fun getLiveLocationSharedSnackbar(): SnappSnackbar? {
        return viewBinding?.let {
            viewBinding?.root?.let { parentView ->
                if (null == liveLocationSharedSnackbar) {
                    liveLocationSharedSnackbar =
                        SnappSnackbar.make(
                            parentView,
                            R.string.driver_assigned_liveLocation_shared_snackbar_text,
                            BaseTransientBottomBar.LENGTH_INDEFINITE
                        )
                            .setSecondaryAction(R.string.okay) { }
                            .setPrimaryAction(R.string.stop_sharing) {
                                // The primary action asks the presenter to stop sharing. The
                                // secondary okay action has an empty handler.
                                presenter?.stopSharingLiveLocation()
                            }
                            .setGravity(Gravity.TOP)
                }
                return liveLocationSharedSnackbar
            }
            null
        }
    }

    /**
     * Same lazy, cached pattern for the prompt that offers to share live location. Here the
     * secondary action calls the presenter and the primary action has an empty handler, the
     * reverse of the layout in getLiveLocationSharedSnackbar.
     */
    private fun getShareLiveLocationSnackbar(): SnappSnackbar? {
        return viewBinding?.let {
            viewBinding?.root?.let { parentView ->
                if (null == shareLiveLocationSnackbar) {
                    shareLiveLocationSnackbar =
                        SnappSnackbar.make(
                            parentView,
                            R.string.driver_assigned_liveLocation_snackbar_text,
                            BaseTransientBottomBar.LENGTH_INDEFINITE
                        )
                            .setSecondaryAction(R.string.share) {
                                presenter?.onShareLiveLocationClicked()
                            }
                            .setPrimaryAction(R.string.dismiss) { }
                            .setGravity(Gravity.TOP)
                }
                return shareLiveLocationSnackbar
            }
            return null
        }
    }

    // Shows the share-live-location snackbar once the ride tip snackbar is dismissed
    private val shareLiveLocationSnackbarCallback = object : BaseTransientBottomBar.BaseCallback<SnappSnackbar>() {
        // Runs for any dismissal of the ride tip snackbar, whether it timed out, was swiped or was
        // dismissed in code. It shows the share prompt only if that prompt is not already shown or
        // queued, so repeated callbacks do not stack copies.
        override fun onDismissed(
            transientBottomBar: SnappSnackbar?,
            event: Int
        ) {
            super.onDismissed(transientBottomBar, event)
            val snackbar = getShareLiveLocationSnackbar()
            if (snackbar != null && !snackbar.isShownOrQueued) {
                snackbar.show()
            }
        }
    }

    private fun setPromotionBarFabVisibility(isChatEnabled: Boolean) {
        if (isChatEnabled) {
            binding.driverAssignedPromotionBar.setFabVisibility(VISIBLE)
        } else {
            binding.driverAssignedPromotionBar.setFabVisibility(GONE)
        }
    }

    /**
     * Assigns layoutParams back so the scroll view requests a new layout. Changing the height
     * field alone would not re-measure it.
     */
    fun setScrollViewHeight(height: Int) {
        val layoutParams =
            binding.driverAssignedCellsScrollView.layoutParams
        layoutParams.height = height
        binding.driverAssignedCellsScrollView.layoutParams = layoutParams
    }

    /**
     * Shows the promotion bar both in the current layout and in both constraint sets. Without
     * setConstraintVisibility, the next motion transition would reapply the old visibility stored
     * in the sets. isCarBox only changes which title string is used.
     */
    fun showDriverArrivedPromotionBar(
        isChatEnabled: Boolean,
        isCarBox: Boolean = false
    ) {
        binding.driverAssignedPromotionBar.visible()
        if (isCarBox) {
            setPromotionTitle(
                resources.getString(R.string.driver_assigned_footer_driver_package_message)
            )
        } else {
            setPromotionTitle(
                resources.getString(R.string.cab_driver_assigned_footer_driver_arrived_message)
            )
        }
        setConstraintVisibility(
            R.id.driver_assigned_promotion_bar,
            VISIBLE
        )
        setPromotionBarFabVisibility(isChatEnabled)
    }

    /**
     * Does nothing unless the reasons dialog is on screen.
     */
    fun activeCancellationReasonsPositiveButton() {
        if (cancelRideReasonsDialog?.isShowing == true) {
            cancellationReasonsView?.activePositiveButton()
        }
    }

    /**
     * Either argument may be null to keep the current text. The button text is set only if the
     * trailing view really is a TallanoButton; otherwise the as? cast yields null and nothing
     * happens.
     */
    fun applyAddingStopTimeContent(
        addStopTimeTitle: String? = null,
        addStopTimeButton: String? = null
    ) {
        if (addStopTimeTitle != null) binding.stopTime.getTitleView().text =
            addStopTimeTitle

        if (addStopTimeButton != null) (binding.stopTime.getTrailingView() as? TallanoButton)?.text =
            addStopTimeButton
    }

    /**
     * Builds the fare by truncating ridePrice toward zero with toLong, then formatting it and
     * adding the currency. For example, 12500.9 becomes 12500 before formatLong. A null title
     * shows as empty text.
     */
    fun bindSufficientPayment(ridePrice: Double, title: String?, iconUrl: String?) {
        val fare = context.getString(
            R.string.fare,
            ridePrice.toLong().formatLong(),
            CurrencyHolder.currency
        )
        binding.driverAssignedPaymentSufficient.isClickable = true
        binding.driverAssignedPaymentSufficient.setOptionalIconVisibility(VISIBLE)
        binding.driverAssignedPaymentSufficient.setCaptionVisibility(VISIBLE)
        binding.driverAssignedPaymentSufficient.setOverLineVisibility(GONE)
        binding.driverAssignedPaymentSufficient.setTitleText(title ?: "")
        binding.driverAssignedPaymentSufficient.setCaptionText(fare)
        // The icon loads into a CustomTarget and is applied through viewBinding, so a load that
        // finishes after unBind does not touch a released binding. A null iconUrl is passed
        // straight to Glide.
        Glide.with(context).asDrawable().load(iconUrl).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: GlideTransition<in Drawable>?) {
                viewBinding?.driverAssignedPaymentSufficient?.setMainIconDrawable(resource)
            }

            // Nothing to release: the drawable was handed to the cell, and this target keeps no
            // reference to it.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * Writes the visibility into both the start and end constraint sets, so it survives expand and
     * collapse. It does not change the view's current visibility; callers set that separately, as
     * showDriverArrivedPromotionBar does.
     */
    fun setConstraintVisibility(viewId: Int, viewVisibility: Int) {
        getConstraintSet(R.id.start).setVisibility(viewId, viewVisibility)
        getConstraintSet(R.id.end).setVisibility(viewId, viewVisibility)
    }

    /**
     * Loading state for the payment cell: shimmer shown, cell neither enabled nor clickable.
     * updatePaymentView uses it for both Loading and Refreshing.
     */
    fun showPaymentSufficient() {
        binding.driverAssignedPaymentSufficient.showLoading(R.layout.common_cell_shimmer_medium)
        binding.driverAssignedPaymentSufficient.isEnabled = false
        binding.driverAssignedPaymentSufficient.isClickable = false
        binding.driverAssignedPaymentSufficient.setOverLineVisibility(GONE)
        binding.driverAssignedPaymentSufficient.visible()
    }

    fun showSufficientPaymentCell() {
        binding.driverAssignedPaymentSufficient.visible()
    }

    /**
     * Recomputes the layout around the banner. The first divider hides while a banner or its
     * shimmer is visible, and the scroll view is resized only when the sheet is expanded.
     */
    fun updateBannerConstraints() {
        val hasBanner = with(binding) {
            driverAssignedFooterInRideBanner.visibility == VISIBLE ||
                driverAssignedFooterInRideBannerShimmer.visibility == VISIBLE
        }
        if (hasBanner) {
            binding.driverAssignedDivider1.gone()
        } else {
            binding.driverAssignedDivider1.visible()
        }
        if (isBottomSheetExpanded) {
            setScrollViewHeight(calculateScrollViewHeight())
        }
        // The collapsed height depends on whether an in-ride banner is shown
        val collapsedHeight = if (hasBanner) collapsedSize else collapsedSizeWithoutBanner
        getConstraintSet(R.id.start).constrainHeight(R.id.container, collapsedHeight)
        // In the start set only, the cancel, share and safety buttons are translated down by
        // exactly the collapsed height. That offset stays in step with the container height when a
        // banner appears or disappears. For example, switching to the banner height moves all
        // three by the new amount.
        getConstraintSet(R.id.start).setTranslationY(
            R.id.driver_assigned_cancel_ride_btn,
            collapsedHeight.toFloat()
        )
        getConstraintSet(R.id.start).setTranslationY(
            R.id.driver_assigned_share_ride_btn,
            collapsedHeight.toFloat()
        )
        getConstraintSet(R.id.start).setTranslationY(
            R.id.driver_assigned_safety_btn,
            collapsedHeight.toFloat()
        )
    }

    /**
     * Public counterpart of collapseToStart; expandBottomSheet does the reverse with
     * transitionToEnd.
     */
    fun collapseBottomSheet() {
        binding.root.transitionToStart()
    }

    fun disableAvatarButton() {
        binding.rivAvatar.disabled()
    }

    /**
     * Only a showing dialog is dismissed, destroyed and cleared. A dialog in the field that is not
     * showing is left in place, and while the field is non-null
     * showChangeDestinationAcceptedDialog does nothing.
     */
    fun dismissChangeDestinationAcceptedDialog() {
        if ((
                changeDestinationAcceptedDialog != null &&
                    changeDestinationAcceptedDialog?.isShowing == true
                )
        ) {
            changeDestinationAcceptedDialog?.dismiss()
            changeDestinationAcceptedDialog?.onDestroy()
            changeDestinationAcceptedDialog = null
        }
    }

    /**
     * Same rule as the accepted dialog: the field is cleared only when the dialog was showing.
     */
    fun dismissChangeDestinationDeclinedDialog() {
        if ((
                changeDestinationDeclinedDialog != null &&
                    changeDestinationDeclinedDialog?.isShowing == true
                )
        ) {
            changeDestinationDeclinedDialog?.dismiss()
            changeDestinationDeclinedDialog?.onDestroy()
            changeDestinationDeclinedDialog = null
        }
    }

    /**
     * Same rule again for the pending dialog; a cleared field lets
     * showChangeDestinationPendingDialog build a new one.
     */
    fun dismissChangeDestinationPendingDialog() {
        if ((
                changeDestinationPendingDialog != null &&
                    changeDestinationPendingDialog?.isShowing == true
                )
        ) {
            changeDestinationPendingDialog?.dismiss()
            changeDestinationPendingDialog?.onDestroy()
            changeDestinationPendingDialog = null
        }
    }

    /**
     * The dismiss listener set in showDriverInfoDialog then disposes the close-button
     * subscription.
     */
    fun dismissDriverInfoDialogIfShowing() {
        driverInfoDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Goes through the getter, which builds a snackbar if none is cached. The field is then
     * cleared so the next show builds a fresh one.
     */
    fun dismissLiveLocationSharedSnackbar() {
        getLiveLocationSharedSnackbar()?.dismiss()
        liveLocationSharedSnackbar = null
    }

    fun dismissMissedCallSnackbar() {
        missedCallSnackbar?.dismiss()
        missedCallSnackbar = null
    }

    fun dismissPromoDialog() {
        promoDialog?.dismiss()
        promoDialog = null
    }

    /**
     * Same as dismissLiveLocationSharedSnackbar, for the share prompt.
     */
    fun dismissShareLiveLocationSnackbar() {
        getShareLiveLocationSnackbar()?.dismiss()
        shareLiveLocationSnackbar = null
    }

    /**
     * Only dismisses. rideTipSnackbar stays set, so showShareLiveLocationSnackbar can still check
     * it and unBind can remove its callback.
     */
    fun dismissSnackBar() {
        if ((rideTipSnackbar != null) && rideTipSnackbar?.isShown == true) {
            rideTipSnackbar?.dismiss()
        }
    }

    /**
     * Builds a new reasons view and dialog on each call, replacing the fields. Back navigation
     * closes the dialog, interactions go to the presenter, and dismissing the dialog detaches the
     * view. The back subscription goes into compositeDisposable so it ends with unBind; if
     * compositeDisposable is null it is not kept.
     */
    fun displayCancellationReasons(beforeAcceptState: List<CancellationReasonItem>) {
        val reasonsView = CancellationReasonsView(context)
        cancellationReasonsView = reasonsView

        cancelRideReasonsDialog =
            createRideCancellationReasonsDialog(
                context,
                reasonsView
            )

        cancellationReasonsView?.onNavigateBack()?.let { onNavigateBackObservable ->
            onNavigateBackObservable.safeSubscription {
                hideCancellationReasonsDialog()
            }
                ?.let { compositeDisposable?.add(it) }
        }
        cancellationReasonsView?.onNewCancellationInteraction { interaction ->
            presenter?.onNewCancellationInteraction(interaction)
        }
        cancelRideReasonsDialog?.setOnDismissListener {
            cancellationReasonsView?.onViewDetached()
        }
        cancellationReasonsView?.displayReasonList(beforeAcceptState)
    }

    fun enableAvatarButton() {
        binding.rivAvatar.enabled()
    }

    /**
     * Reads viewBinding, so a call after unBind is ignored. It reverses what cancelRide set.
     */
    fun enableCancelButton() {
        viewBinding?.driverAssignedCancelRideBtn?.stopAnimating()
        viewBinding?.driverAssignedCancelRideBtn?.isEnabled = true
    }

    fun enableChangeDestination(enable: Boolean) {
        binding.driverAssignedChangeDestinationTextCell.isEnabled = enable
    }

    fun enableOptionsButton(enable: Boolean) {
        binding.driverAssignedRideOptionIconCell.isEnabled = enable
    }

    fun expandBottomSheet() {
        binding.root.transitionToEnd()
    }

    fun getChangeDestinationView(): View {
        return binding.driverAssignedChangeDestinationTextCell
    }

    fun getInsufficientCell(): View {
        return binding.driverAssignedPaymentInsufficientBtnCell
    }

    fun getPromotionUpdatedAfterFirstMinute(): Boolean {
        return promotionUpdatedAfterFirstMinute
    }

    fun getPromotionUpdatedAfterSecondMinute(): Boolean {
        return promotionUpdatedAfterSecondMinute
    }

    fun getPromotionUpdatedAfterThirdMinute(): Boolean {
        return promotionUpdatedAfterThirdMinute
    }

    fun getRideShareCellBtn(): View {
        return binding.driverAssignedShareRideBtn
    }

    fun getTextDriverView(): SearchField {
        return binding.driverAssignedTextDriverView
    }

    /**
     * Also removes a pending start animation posted by showAvatarStartAnimation, so it does not
     * run after the ring is hidden.
     */
    fun hideAvatarRing() {
        binding.rivAvatar.hideRing()
        mainHandler.removeCallbacks(avatarStartAnimationRunnable)
    }

    /**
     * Hiding or showing either banner view always ends in updateBannerConstraints, because that is
     * where the collapsed height is chosen.
     */
    fun hideBanner() {
        binding.driverAssignedFooterInRideBanner.gone()
        updateBannerConstraints()
    }

    fun hideBannerShimmer() {
        binding.driverAssignedFooterInRideBannerShimmer.hideShimmer()
        binding.driverAssignedFooterInRideBannerShimmer.gone()
        updateBannerConstraints()
    }

    /**
     * Drops both the dialog and its binding, so the next showCancelRideDialog inflates a new one.
     */
    fun hideCancelRideDialog() {
        cancelRideDialog?.dismiss()
        cancelRideDialog = null
        cancelRideDialogBinding = null
    }

    /**
     * dismissDialog is called only while the heads-up dialog is showing; the field itself is kept.
     */
    fun hideCancellationFeeDialog() {
        cancellationHeadsUpDialog?.takeIf { it.isShowing }?.dismissDialog()
    }

    /**
     * The field is cleared only when the dialog was showing. Otherwise the old dialog stays
     * referenced until the next displayCancellationReasons or unBind.
     */
    fun hideCancellationReasonsDialog() {
        if (cancelRideReasonsDialog?.isShowing == true) {
            cancelRideReasonsDialog?.dismiss()
            cancelRideReasonsDialog = null
        }
    }

    fun hideChangeDestination() {
        binding.driverAssignedChangeDestinationTextCell.gone()
    }

    fun hideCopyRight() {
        binding.driverAssignedCopyrightTv.gone()
    }

    /**
     * Reverses showDriverArrivedPromotionBar in the view and in both constraint sets, stops the
     * arrival timer, and hides the stop-time row by clearing stopTimeVisible. Because the timer is
     * disposed, a later startTimer can subscribe again, since it checks isDisposed.
     */
    fun hideDriverArrivedPromotionBar() {
        binding.driverAssignedPromotionBar.gone()
        setConstraintVisibility(
            R.id.driver_assigned_promotion_bar,
            GONE
        )
        if (timerDisposable != null) {
            timerDisposable?.dispose()
        }
        stopTimeVisible = false
        binding.stopTime.gone()
    }

    fun hideDriverChatUnreadMsgBadge() {
        binding.driverAssignedTextDriverView.setBadgeVisible(false)
    }

    /**
     * Fades alpha to 0 over 100 ms. Visibility and size stay as they are, so the view keeps its
     * layout space and still receives touches.
     */
    fun hideFooterView() {
        animate().alpha(0.0f).setInterpolator(AccelerateInterpolator()).setDuration(100).start()
    }

    fun hideMapCampaignBanner() {
        binding.driverAssignedMapCampaignCell.setVisibility(GONE)
    }

    /**
     * Ends the loading shimmer and re-enables the cell. The caption comes back only if it has
     * text, for example after updateOptionsView set one.
     */
    fun hideOptionsLoading() {
        binding.driverAssignedRideOptionIconCell.hideLoading()
        binding.driverAssignedRideOptionIconCell.isEnabled = true
        binding.driverAssignedRideOptionIconCell.setOverLineVisibility(GONE)
        if (!binding.driverAssignedRideOptionIconCell.getCaptionText()
            .isNullOrEmpty()
        ) {
            binding.driverAssignedRideOptionIconCell.setCaptionVisibility(
                VISIBLE
            )
        } else {
            binding.driverAssignedRideOptionIconCell.setCaptionVisibility(GONE)
        }
    }

    fun hidePromoLoading() {
        promoView?.hideLoading()
    }

    fun hidePromoSaveButton() {
        promoView?.disableSubmitButton()
    }

    /**
     * Same as dismissPromoDialog. promoView is not cleared here; only the listener in
     * showPromoDialog clears it.
     */
    fun hidePromoView() {
        dismissPromoDialog()
    }

    /**
     * With chat off, the chat field and the floating call button go away and the plain call button
     * takes their place. showRideChatView does the reverse.
     */
    fun hideRideChatView() {
        binding.driverAssignedTextDriverView.gone()
        binding.driverAssignedCallDriverFloatingBtn.gone()
        binding.driverAssignedCallDriverBtn.visible()
    }

    fun hideRideTipView() {
        dismissSnackBar()
    }

    /**
     * When hidden, the badge image is reset to resource 0, so no old icon remains. A null or empty
     * url falls back to the default avatar without a network load.
     */
    fun loadDriverAvatar(
        imageUrl: String?,
        isDeaf: Boolean
    ) {
        if (isDeaf) {
            binding.civDriverBadge.setImageResource(R.drawable.ic_deaf_28)
            binding.civDriverBadge.visible()
        } else {
            binding.civDriverBadge.setImageResource(0)
            binding.civDriverBadge.gone()
        }
        if (!imageUrl.isNullOrEmpty()) {
            binding.rivAvatar.loadImageUrl(
                imageUrl,
                R.drawable.common_illus_driver_avatar,
                true
            )
        } else {
            binding.rivAvatar.setImageResource(R.drawable.common_illus_driver_avatar)
        }
    }

    /**
     * Loads into the banner view with a cross-fade. Glide ties the request to that view, so a new
     * call replaces an earlier load still in progress.
     */
    fun loadInRideBannerResource(inRideBannerUrl: String) {
        Glide.with(binding.driverAssignedFooterInRideBanner)
            .load(inRideBannerUrl)
            .fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.driverAssignedFooterInRideBanner)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchDownY = ev.y.toInt()

            MotionEvent.ACTION_MOVE -> {
                // The slop is read on each move from the system configuration, already scaled to
                // the screen density.
                val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                val currentY = ev.y.toInt()
                val deltaY = currentY - touchDownY
                val isScrollingUp = deltaY < 0

                if (abs(deltaY) > touchSlop) { // if scrolling vertically enough
                    if (isBottomSheetExpanded) {
                        if (!isScrollingUp && binding.driverAssignedCellsScrollView.scrollY == 0) {
                            // Resetting the start point makes later deltas relative to where the
                            // interception happened.
                            touchDownY = currentY
                            return true
                        }
                    } else {
                        if (isScrollingUp) { // if user is scrolling up
                            touchDownY = currentY
                            return true
                        }
                    }
                }
            }
        }
        // Down events and small moves are never intercepted, so taps still reach the buttons and
        // cells.
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                touchIntercepted = false
                return super.onTouchEvent(event)
            }
        }
        if (!touchIntercepted) {
            // getHitRect gives each child's bounds in this parent's coordinates, which match
            // event.x and event.y.
            val rect = Rect()
            val rect1 = Rect()
            binding.container.getHitRect(rect)
            binding.driverAssignedExpandLayout.getHitRect(rect1)
            touchIntercepted = rect.contains(
                event.x.roundToInt(),
                event.y.roundToInt()
            ) || rect1.contains(event.x.roundToInt(), event.y.roundToInt())
        }
        return if (touchIntercepted) super.onTouchEvent(event) else false
    }

    fun setCallButtonEnabled(enable: Boolean) {
        binding.driverAssignedCallDriverBtn.isEnabled = enable
        binding.driverAssignedCallDriverFloatingBtn.isEnabled = enable
    }

    fun setChatHint(hint: Int) {
        binding.driverAssignedTextDriverView.setHint(hint)
    }

    fun setDriverName(driverName: String?) {
        binding.driverAssignedDriverName.text = driverName
    }

    /**
     * A null or empty url leaves the plate image as it was.
     */
    fun setPlateNumber(plateNumberUrl: String?) {
        if (!plateNumberUrl.isNullOrEmpty()) {
            binding.driverAssignedPlateNumber.glideLoad(plateNumberUrl) { }
        }
    }

    fun setPromotionUpdatedAfterFirstMinute(updated: Boolean) {
        promotionUpdatedAfterFirstMinute = updated
    }

    fun setPromotionUpdatedAfterSecondMinute(updated: Boolean) {
        promotionUpdatedAfterSecondMinute = updated
    }

    fun setPromotionUpdatedAfterThirdMinute(updated: Boolean) {
        promotionUpdatedAfterThirdMinute = updated
    }

    /**
     * setServiceTypeName and setVehicleType share one slot. Each shows its own text view and hides
     * the other, so the last call wins.
     */
    fun setServiceTypeName(serviceTypeName: String?) {
        binding.driverAssignedServiceTypeName.visible()
        binding.driverAssignedCarType.gone()
        binding.driverAssignedServiceTypeName.text = serviceTypeName
    }

    /**
     * Needs both the caller's flag and stopTimeVisible. Before the timer ends, or after the
     * promotion bar is hidden, the row stays gone whatever isEnabled is.
     */
    fun setStopTimeVisibility(isEnabled: Boolean) {
        if (isEnabled && stopTimeVisible) binding.stopTime.visible()
        else binding.stopTime.gone()
    }

    fun setVehicleType(vehicleType: String?) {
        binding.driverAssignedServiceTypeName.gone()
        binding.driverAssignedCarType.visible()
        binding.driverAssignedCarType.text = vehicleType
        binding.driverAssignedCarType.contentDescription = vehicleType
    }

    fun showAvatarLoading() {
        binding.rivAvatar.showLoading()
    }

    /**
     * Posts startAvatarAnimation to run after 2000 ms on the main looper; hideAvatarRing cancels
     * it if it has not yet run.
     */
    fun showAvatarStartAnimation() {
        mainHandler.postDelayed(
            avatarStartAnimationRunnable,
            2000L
        )
    }

    /**
     * The banner is shown only while the promotion bar is not visible. While the bar is visible,
     * this call changes nothing.
     */
    fun showBanner() {
        if (binding.driverAssignedPromotionBar.visibility != View.VISIBLE) {
            binding.driverAssignedFooterInRideBanner.visible()
            updateBannerConstraints()
        }
    }

    /**
     * Hides the real banner first, so only the shimmer counts toward hasBanner in
     * updateBannerConstraints. Like showBanner, it does nothing while the promotion bar is
     * visible.
     */
    fun showBannerShimmer() {
        if (binding.driverAssignedPromotionBar.visibility != View.VISIBLE) {
            hideBanner()
            binding.driverAssignedFooterInRideBannerShimmer.visible()
            binding.driverAssignedFooterInRideBannerShimmer.showShimmer(true)
            updateBannerConstraints()
        }
    }

    fun showCampaignBanner(mapCampaign: MapCampaign) {
        // Casts the payload to InRideCampaignPayload and throws ClassCastException if it is
        // another type.
        val inRideInfo = mapCampaign.inRideInfo.asWithInfo().payload as InRideCampaignPayload
        binding.driverAssignedMapCampaignCell.let { cell ->
            val metaData = inRideInfo.metaData?.bannerData ?: ""
            // The title is the banner title followed directly by the metadata bannerData, or by
            // nothing when that is null. For example, "Win" and " 10%" show "Win 10%". The
            // secondary icon sends the whole campaign to the presenter.
            cell.setTitleText(
                inRideInfo.bannerTitle + metaData
            )
            cell.setCaptionVisibility(VISIBLE)
            cell.setCaptionText(inRideInfo.bannerDescription)
            cell.setSecondaryIconClickListener {
                presenter?.onCampaignClicked(mapCampaign)
            }
            val iconSize =
                getDimenFromAttribute(cell.context, R.attr.iconSizeSmall)
            cell.context.glideLoad(
                inRideInfo.bannerImageUrl,
                iconSize.toInt(),
                false,
                { drawable -> cell.setMainIconDrawable(drawable) },
                { }
            )
            cell.setVisibility(VISIBLE)
        }
    }

    /**
     * Reuses the kept dialog if it exists and is hidden, and in that case ignores the new
     * subtitleResId. Otherwise it inflates a new binding, wires close and dismiss to
     * hideCancelRideDialog and the cancel button to the presenter, and builds a full-screen,
     * cancelable dialog.
     */
    fun showCancelRideDialog(subtitleResId: Int) {
        val dialog = cancelRideDialog
        if (dialog != null && dialog.isShowing.not()) {
            dialog.show()
            return
        }
        cancelRideDialogBinding = CancelRideDialogBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        cancelRideDialogBinding?.dialogDriverAssignedCancelRideSubTitleTv?.setText(
            subtitleResId
        )
        cancelRideDialogBinding?.dialogDriverAssignedCancelRideCloseImg?.setOnClickListener {
            hideCancelRideDialog()
        }
        cancelRideDialogBinding?.dialogDriverAssignedDismissBtn?.setOnClickListener {
            hideCancelRideDialog()
        }
        cancelRideDialogBinding?.dialogDriverAssignedCancelRideBtn?.setOnClickListener {
            presenter?.onCancelRideClicked()
        }
        // The !! relies on the binding assigned earlier in this same call.
        cancelRideDialog = (
            TallanoDialog2.Builder(context)
                .withCustomView()
                .view(cancelRideDialogBinding!!.root)
                .negativeBtnMode(TallanoDialog2.ButtonMode.NORMAL)
                .fullScreen(true)
                .cancelable(true)
                .showOnBuild(true) as TallanoDialog2.CustomViewBuilder
            ).build()
    }

    /**
     * While the reasons dialog is up, the error goes into that dialog's own snackbar, since a
     * snackbar on this footer would sit in the window beneath the dialog. Otherwise the footer's
     * error snackbar is used.
     */
    fun showCancelRideErrorSnackbar(stringResId: Int) {
        if (cancelRideReasonsDialog?.isShowing == true) {
            cancellationReasonsView?.createAndShowSnackBar(
                getString(stringResId),
                2
            )
        } else {
            showErrorSnackbar(context.getString(stringResId))
        }
    }

    /**
     * Error snackbar at the top for 8000 ms, with an okay action whose handler is empty.
     */
    fun showErrorSnackbar(message: String) {
        SnappSnackbar.make(
            this,
            message,
            8000
        )
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setPrimaryAction(R.string.okay) { }
            .show()
    }

    /**
     * When the presenter reports a penalized cancellation, the fee heads-up message replaces
     * stringResId. Both variants last 5000 ms, and only the fee variant has an okay action.
     */
    fun showCancelRideSnackbar(stringResId: Int) {
        if (presenter?.shouldShowPenalizedCancellationMessage() == true) {
            SnappSnackbar.make(
                this,
                R.string.cancellation_fee_heads_Up_message,
                5000
            )
                .setGravity(Gravity.TOP)
                .setType(SnappSnackbar.TYPE_NORMAL)
                .setPrimaryAction(R.string.okay) { }
                .show()
        } else {
            SnappSnackbar.make(
                this,
                context.getString(stringResId),
                5000
            )
                .setGravity(Gravity.TOP)
                .setType(SnappSnackbar.TYPE_NORMAL)
                .show()
        }
    }

    /**
     * Builds the heads-up dialog with four callbacks: one changes the ride reason, two both report
     * a dismiss, and one routes prevention actions through onPreventionActionClicked. The instance
     * is kept so stopCancelBtnLoading and hideCancellationFeeDialog can reach it.
     */
    fun showCancellationHeadsUpDialog(
        cancellationDisplay: CancellationDisplay,
        actions: List<PreventionAction>?
    ) {
        cancellationHeadsUpDialog = CancellationHeadsUpDialog(
            context,
            {
                presenter?.onChangeRideReason()
            },
            {
                presenter?.onCancellationHeadsUpDismiss()
            },
            {
                presenter?.onCancellationHeadsUpDismiss()
            },
            {
                onPreventionActionClicked(it)
            }
        ).apply {
            setDisplay(cancellationDisplay, actions)
        }
    }

    fun showChangeDestination() {
        binding.driverAssignedChangeDestinationTextCell.visible()
    }

    /**
     * Created and shown only when the field is null, so repeated calls do nothing while one
     * exists. The matching dismiss method clears the field. Each of the three show methods passes
     * its own type code to setType.
     */
    fun showChangeDestinationAcceptedDialog(dialogListener: ChangeDestinationDialog.DialogListener) {
        if (changeDestinationAcceptedDialog == null) {
            changeDestinationAcceptedDialog = ChangeDestinationDialog(context)
                .setDialogListener(dialogListener)
                .setType(101)
            changeDestinationAcceptedDialog?.show()
        }
    }

    fun showChangeDestinationDeclinedDialog(dialogListener: ChangeDestinationDialog.DialogListener) {
        if (changeDestinationDeclinedDialog == null) {
            changeDestinationDeclinedDialog = ChangeDestinationDialog(context)
                .setDialogListener(dialogListener)
                .setType(102)
            changeDestinationDeclinedDialog?.show()
        }
    }

    fun showChangeDestinationPendingDialog(dialogListener: ChangeDestinationDialog.DialogListener) {
        if (changeDestinationPendingDialog == null) {
            changeDestinationPendingDialog = ChangeDestinationDialog(context)
                .setDialogListener(dialogListener)
                .setType(100)
            changeDestinationPendingDialog?.show()
        }
    }

    fun showCopyRight() {
        binding.driverAssignedCopyrightTv.visible()
    }

    fun showDriverChatUnreadMsgBadge() {
        binding.driverAssignedTextDriverView.setBadgeVisible(true)
        binding.driverAssignedTextDriverView.setBadge(
            500,
            getString(R.string.text_driver_badge_new_message)
        )
    }

    /**
     * Builds a new bottom sheet on each call from a freshly inflated layout. Attributes become
     * rows in llAttributes, with a divider added before every row except the first, so n
     * attributes give n rows and n-1 dividers. For example, three attributes produce row, divider,
     * row, divider, row.
     */
    fun showDriverInfoDialog(
        modalTitle: String?,
        driverName: String,
        photoUrl: String?,
        attributes: List<DriverAttribute>
    ) {
        val sheetBinding = DriverInfoDialogBinding.inflate(LayoutInflater.from(context))

        sheetBinding.tvTitle.text = modalTitle.orEmpty()
        sheetBinding.tvDriverName.text = driverName

        // Load avatar
        if (!photoUrl.isNullOrBlank()) {
            sheetBinding.ivAvatar.loadImageUrl(
                photoUrl,
                R.drawable.common_illus_driver_avatar,
                true
            )
        } else {
            // A blank url uses the neutral borderless illustration, while the non-blank path
            // passes the regular avatar drawable to loadImageUrl.
            sheetBinding.ivAvatar.setImageResource(R.drawable.common_illus_driver_avatar_neutral_borderless)
        }

        // Populate attribute rows
        attributes.forEachIndexed { index, attribute ->
            if (index > 0) {
                // Dividers attach straight to the list (attachToRoot true). Rows inflate detached
                // and are added right after, which keeps the order divider then row.
                LayoutInflater.from(context).inflate(
                    R.layout.item_driver_attribute_divider,
                    sheetBinding.llAttributes,
                    true
                )
            }
            val itemBinding = DriverAttributeItemBinding.inflate(
                LayoutInflater.from(context),
                sheetBinding.llAttributes,
                false
            )
            itemBinding.ivAttributeIcon.loadImageUrl(
                attribute.iconUrl,
                R.drawable.common_illus_driver_avatar
            )
            itemBinding.tvAttributeText.text = attribute.text.orEmpty()
            sheetBinding.llAttributes.addView(itemBinding.root)
        }

        // The sheet opens fully expanded and skips the collapsed state, so dragging it down hides
        // it in one step. Its parent container is made transparent so only the inflated layout's
        // own background is drawn.
        driverInfoDialog = BottomSheetDialog(context).apply {
            setContentView(sheetBinding.root)
            (sheetBinding.root.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            // Cancelling by back press or outside touch informs the presenter. A close-button
            // dismiss does not.
            setOnCancelListener { presenter?.onDriverInfoDialogCancelled() }
            show()
        }

        // This click subscription is not in compositeDisposable. The dialog's dismiss listener
        // disposes it, and that listener also runs after a cancel.
        sheetBinding.ivClose.clicks()
            .subscribe { dismissDriverInfoDialogIfShowing() }
            .also { disposable ->
                driverInfoDialog?.setOnDismissListener { disposable.dispose() }
            }
    }

    fun showErrorSnackbar(stringResId: Int) {
        showErrorSnackbar(context.getString(stringResId))
    }

    fun showFooterView() {
        animate().alpha(1.0f).setInterpolator(AccelerateInterpolator()).setDuration(100).start()
    }

    fun showFreeRide() {
        binding.driverAssignedPaymentFreeTxtCell.visible()
    }

    /**
     * Creates a new dialog on each call and keeps no reference to it. Its two callbacks report the
     * dismissal and a call request with the phone number captured here.
     */
    fun showHardOfHearingDialog(
        isChatEnabled: Boolean,
        driverName: String,
        driverPhotoUrl: String?,
        driverPhoneNumber: String
    ) {
        HardOfHearingDialog(
            context,
            isChatEnabled,
            driverName,
            driverPhotoUrl,
            {
                presenter?.onHardOfHearingDismissed()
            },
            {
                presenter?.onHardOfHearingCallClicked(driverPhoneNumber)
            }
        ).show()
    }

    /**
     * Not shown again while already shown or queued, so repeated calls produce one snackbar.
     */
    fun showLiveLocationSharedSnackbar() {
        getLiveLocationSharedSnackbar()
            ?.takeIf { snackBar -> !snackBar.isShownOrQueued }
            ?.show()
    }

    /**
     * Replaces any current missed-call snackbar. In a right-to-left locale, a count of 1 uses its
     * own string. Every other case formats count and an empty second argument into the general
     * string; for example, count 3 puts 3 in the count slot. Okay dismisses the snackbar on click
     * and tells the presenter.
     */
    fun showMissedCallSnackbar(
        count: Int,
        localeManager: LocaleManager
    ) {
        viewBinding?.let {
            viewBinding?.root?.let { parentView ->
                dismissMissedCallSnackbar()
                var message: String
                if (localeManager.getLocaleHolder().savedLocale.isRtl) {
                    if (count == 1) {
                        message =
                            getString(R.string.in_app_call_you_have_one_missed_call)
                    } else {
                        message =
                            getString(
                                R.string.in_app_call_you_have_missed_call,
                                count,
                                ""
                            )
                    }
                } else {
                    message =
                        getString(
                            R.string.in_app_call_you_have_missed_call,
                            count,
                            ""
                        )
                }
                missedCallSnackbar = SnappSnackbar.make(
                    parentView,
                    message,
                    BaseTransientBottomBar.LENGTH_INDEFINITE
                )
                    .setPrimaryAction(
                        R.string.okay,
                        dismissOnClick = true
                    ) {
                        presenter?.onMissedCallOkay()
                    }
                    .setGravity(Gravity.TOP)
                missedCallSnackbar?.show()
            }
        }
    }

    /**
     * The caption is hidden during loading, and hideOptionsLoading restores it only when it has
     * text.
     */
    fun showOptionsLoading() {
        binding.driverAssignedRideOptionIconCell.showLoading(R.layout.common_cell_shimmer_medium)
        binding.driverAssignedRideOptionIconCell.isEnabled = false
        binding.driverAssignedRideOptionIconCell.setOverLineVisibility(GONE)
        binding.driverAssignedRideOptionIconCell.setCaptionVisibility(GONE)
    }

    /**
     * Closes any open promo dialog first, so only one exists. The same instance also serves as
     * promoView for later loading, error and button calls. Dismiss and cancel both clear the two
     * fields before telling the presenter, so later promo calls do nothing until a new dialog is
     * shown.
     */
    fun showPromoDialog(
        promoDefaultValue: String?,
        dialogState: PromoDialogState
    ) {
        dismissPromoDialog()
        promoDialog =
            PromoDialog.getInstance(
                this.context,
                promoDefaultValue,
                dialogState,
                null,
                object : PromoDialog.PromoDialogListener {
                    override fun onDismiss(promoCode: String?) {
                        promoDialog = null
                        promoView = null
                        presenter?.onDismissPromo(promoCode)
                    }

                    override fun onCancel(promoCode: String?) {
                        promoDialog = null
                        promoView = null
                        presenter?.onCancelPromo(promoCode)
                    }

                    override fun onRemoveVoucherClicked(prevPromo: String?) {
                        /* Nothing To do*/
                    }

                    override fun onSubmitClicked(promoCode: String) {
                        presenter?.onSubmitPromoClicked(promoCode)
                    }
                },
                false
            )
        promoView = promoDialog
        promoDialog?.show()
        presenter?.onPromoScreenShowed()
    }

    /**
     * Resource id 0 is not a valid resource and is ignored. The String overload below ignores null
     * or empty text the same way.
     */
    fun showPromoError(errorMsg: Int) {
        if (errorMsg != 0) {
            promoView?.showError(errorMsg)
        }
    }

    fun showPromoError(errorMsg: String?) {
        if (!errorMsg.isNullOrEmpty()) {
            promoView?.showError(errorMsg)
        }
    }

    fun showPromoLoading() {
        promoView?.showLoading()
    }

    fun showPromoSaveButton() {
        promoView?.enableSubmitButton()
    }

    /**
     * Success snackbar at the top for 5000 ms, after which the presenter is asked to hide the
     * promo code input and the keyboard.
     */
    fun showPromoSucceed() {
        SnappSnackbar.make(
            this,
            R.string.cab_voucher_submited,
            5000
        ).setType(SnappSnackbar.TYPE_SUCCESS)
            .setGravity(Gravity.TOP)
            .show()
        presenter?.hidePromoCodeAndKeyboard()
    }

    fun showRideChatView() {
        binding.driverAssignedTextDriverView.visible()
        binding.driverAssignedCallDriverFloatingBtn.visible()
        binding.driverAssignedCallDriverBtn.gone()
    }

    /**
     * A message is shown at most once until a different one arrives; the same text again is
     * ignored even after its snackbar is gone. For example, tips A, A, B, A show A, then B, then A
     * again. Tips with an action stay until dismissed, while those without last 5000 ms.
     */
    fun showRideTipSnackBar(
        message: String,
        buttonLabel: Int,
        buttonListener: View.OnClickListener,
        hasAction: Boolean
    ) {
        if (lastRideTipMessage != message) rideTipShown = false
        if (!rideTipShown) {
            rideTipShown = true
            lastRideTipMessage = message
            val duration = if (hasAction) BaseTransientBottomBar.LENGTH_INDEFINITE else 5000
            rideTipSnackbar =
                SnappSnackbar.make(
                    this,
                    message,
                    duration
                )
                    .setGravity(Gravity.TOP)

            if (hasAction) {
                // The action passes this footer view, not the snackbar button, to the caller's
                // listener.
                rideTipSnackbar?.setPrimaryAction(
                    buttonLabel
                ) { buttonListener.onClick(this) }
            }
            rideTipSnackbar?.show()
        }
    }

    fun showShareLiveLocationSnackbar() {
        // While a ride tip is shown or queued, the share prompt waits and is shown by the callback
        // when the tip is dismissed. Otherwise it is shown now, unless it is already shown or
        // queued.
        if ((rideTipSnackbar != null) && rideTipSnackbar?.isShownOrQueued == true) {
            rideTipSnackbar?.addCallback(shareLiveLocationSnackbarCallback)
        } else {
            getShareLiveLocationSnackbar()
                ?.takeIf { snackBar ->
                    !snackBar.isShownOrQueued
                }?.also {
                    getShareLiveLocationSnackbar()?.show()
                }
        }
    }

    fun startChangeDestinationLoading() {
        binding.driverAssignedChangeDestinationTextCell.showLoading(R.layout.common_cell_shimmer_medium)
        binding.driverAssignedChangeDestinationTextCell.setOverLineVisibility(GONE)
        binding.driverAssignedChangeDestinationTextCell.setCaptionVisibility(GONE)
        binding.driverAssignedChangeDestinationTextCell.isEnabled = false
    }

    /**
     * duration is in seconds. Below 60 s, the arrival promotion bar shows at once. Unless a timer
     * is already running, ticks then arrive each second from 0, ticks above duration are filtered
     * out, and the tick equal to duration sets stopTimeVisible and shows the bar. For example, 90
     * shows nothing at first and shows the bar at tick 90, while 30 shows it immediately and again
     * at tick 30. A negative duration shows the bar at once but never passes the filter, so stop
     * time never becomes visible.
     */
    fun startTimer(
        duration: Int,
        isChatEnabled: Boolean
    ) {
        if (duration.toDuration(DurationUnit.SECONDS) < 60.toDuration(DurationUnit.SECONDS)) {
            showDriverArrivedPromotionBar(isChatEnabled)
            hideRideTipView()
        }
        if ((timerDisposable == null) || timerDisposable?.isDisposed == true) {
            // The subscription goes into compositeDisposable so unBind ends it, and errors are
            // dropped by the empty onError.
            timerDisposable =
                Flowable.interval(0, 1, TimeUnit.SECONDS)
                    .filter { tick: Long ->
                        tick <= duration
                    }
                    .map { tick: Long ->
                        tick.toInt()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureLatest()
                    .subscribeBy(
                        onError = { },
                        onNext = { elapsedSeconds: Int ->
                            if (elapsedSeconds >= duration) {
                                stopTimeVisible = true
                                showDriverArrivedPromotionBar(isChatEnabled)
                                hideRideTipView()
                            }
                        }
                    )
                    .also { disposable ->
                        compositeDisposable?.add(
                            disposable
                        )
                    }
        }
    }

    /**
     * Waits 500 ms before stopping the avatar loading. The delayed call checks viewBinding, so it
     * does nothing if unBind ran in between.
     */
    fun stopAvatarLoading() {
        binding.rivAvatar.postDelayed({
            stopAvatarLoadingIfBound()
        }, 500)
    }

    /**
     * Stops loading on whichever cancel button started it: the heads-up dialog's button if that
     * dialog is showing, otherwise the cancel-ride dialog's button.
     */
    fun stopCancelBtnLoading() {
        val cancellationDialog = cancellationHeadsUpDialog
        if (null != cancellationDialog && cancellationDialog.isShowing) {
            cancellationDialog.cancelButtonStopLoading()
        } else {
            cancelRideDialogBinding?.dialogDriverAssignedCancelRideBtn?.stopAnimating()
        }
    }

    /**
     * Mirror of startChangeDestinationLoading. The caption comes back only when it has text, as in
     * hideOptionsLoading.
     */
    fun stopChangeDestinationLoading() {
        binding.driverAssignedChangeDestinationTextCell.hideLoading()
        binding.driverAssignedChangeDestinationTextCell.isEnabled = true
        binding.driverAssignedChangeDestinationTextCell.setOverLineVisibility(GONE)
        if (!binding.driverAssignedChangeDestinationTextCell.getCaptionText()
            .isNullOrEmpty()
        ) {
            binding.driverAssignedChangeDestinationTextCell.setCaptionVisibility(VISIBLE)
        } else {
            binding.driverAssignedChangeDestinationTextCell.setCaptionVisibility(GONE)
        }
    }

    /**
     * Captures the current layout and animates the next change under this view with bounds and
     * fade transitions. Callers must change the views right after this call for the change to be
     * animated.
     */
    fun transitionLayouts(transitionListener: Transition.TransitionListener?) {
        val transition = TransitionSet()
            .addTransition(ChangeBounds())
            .addTransition(Fade())
            .apply {
                transitionListener?.let {
                    addListener(it)
                }
            }

        TransitionManager.beginDelayedTransition(this, transition)
    }

    /**
     * Releases what bind and later calls set up: the reasons dialog, every subscription in
     * compositeDisposable (the click streams and the timer), the snackbar callback, and both
     * bindings. Afterwards binding throws, while methods that read viewBinding do nothing. A
     * disposed CompositeDisposable disposes anything added to it later, which is why bind creates
     * a new one.
     */
    override fun unBind() {
        hideCancellationReasonsDialog()
        cancellationReasonsView = null
        cancelRideReasonsDialog = null
        compositeDisposable?.dispose()
        rideTipSnackbar?.removeCallback(shareLiveLocationSnackbarCallback)
        viewBinding = null
        cancelRideDialogBinding = null
    }

    /**
     * Sets all three action buttons to gone in both constraint sets, then turns some back on.
     * Boarded: safety if it is available and supported, otherwise share if enabled, and never
     * cancel. Not boarded: cancel always, plus safety when available and supported, with share
     * staying hidden. For example, boarded with no safety and share enabled shows only share.
     */
    fun updateActionButtonBasedOnBoardedStatus(
        isBoarded: Boolean,
        isSafetyServiceAvailable: Boolean,
        isSafetyServiceSupportedForServiceType: Boolean,
        isShareRideEnabled: Boolean
    ) {
        setConstraintVisibility(
            R.id.driver_assigned_cancel_ride_btn,
            GONE
        )
        setConstraintVisibility(
            R.id.driver_assigned_share_ride_btn,
            GONE
        )
        setConstraintVisibility(
            R.id.driver_assigned_safety_btn,
            GONE
        )

        if (isBoarded) {
            if (isSafetyServiceAvailable && isSafetyServiceSupportedForServiceType) {
                setConstraintVisibility(
                    R.id.driver_assigned_safety_btn,
                    VISIBLE
                )
            } else if (isShareRideEnabled) {
                setConstraintVisibility(
                    R.id.driver_assigned_share_ride_btn,
                    VISIBLE
                )
            }
        } else {
            setConstraintVisibility(
                R.id.driver_assigned_cancel_ride_btn,
                VISIBLE
            )
            if (isSafetyServiceAvailable && isSafetyServiceSupportedForServiceType) {
                setConstraintVisibility(
                    R.id.driver_assigned_safety_btn,
                    VISIBLE
                )
            }
        }
    }

    /**
     * Accepted state: no label, secondary tint, the new address as caption, and the cell disabled
     * so the destination cannot be changed again.
     */
    fun updateChangeDestinationViewAccepted(changedDestinationAddress: String) {
        binding.driverAssignedChangeDestinationTextCell.setLabelVisibility(GONE)
        binding.driverAssignedChangeDestinationTextCell.setMainIconTint(
            getColorAttribute(R.attr.colorSecondary)
        )
        binding.driverAssignedChangeDestinationTextCell.setCaptionVisibility(VISIBLE)
        binding.driverAssignedChangeDestinationTextCell.setCaptionText(
            changedDestinationAddress
        )
        binding.driverAssignedChangeDestinationTextCell.isEnabled = false
    }

    /**
     * Pending state: pending label, neutral tint, no caption, and the cell disabled until it moves
     * to accepted or rejected.
     */
    fun updateChangeDestinationViewToPending() {
        binding.driverAssignedChangeDestinationTextCell.setLabelVisibility(VISIBLE)
        binding.driverAssignedChangeDestinationTextCell
            .setLabel(R.string.change_destination_pending_status)
        binding.driverAssignedChangeDestinationTextCell.setMainIconTint(
            getColorAttribute(R.attr.colorOnSurfaceMedium)
        )
        binding.driverAssignedChangeDestinationTextCell.setCaptionVisibility(GONE)
        binding.driverAssignedChangeDestinationTextCell.isEnabled = false
    }

    /**
     * Rejected state: label and caption are cleared and the cell is enabled again so a new change
     * can be requested.
     */
    fun updateChangeDestinationViewToRejected() {
        binding.driverAssignedChangeDestinationTextCell.setLabelVisibility(GONE)
        binding.driverAssignedChangeDestinationTextCell.setLabel("")
        binding.driverAssignedChangeDestinationTextCell.setCaptionVisibility(GONE)
        binding.driverAssignedChangeDestinationTextCell.setMainIconTint(
            getColorAttribute(R.attr.colorOnSurfaceMedium)
        )
        binding.driverAssignedChangeDestinationTextCell.isEnabled = true
    }

    /**
     * Joins the options with a separator made of the comma resource plus a space, added before
     * every item except the first, so three items get two separators. An empty list leaves the old
     * caption text unchanged but still makes it visible, and uses the neutral tint.
     */
    fun updateOptionsView(optionsList: List<String>) {
        var optionsString = ""
        for (item in optionsList) {
            if (optionsString.isNotEmpty()) {
                optionsString += getString(R.string.comma, "") + " "
            }
            optionsString += item
        }
        binding.driverAssignedRideOptionIconCell.setCaptionVisibility(VISIBLE)
        if (optionsString.isNotEmpty()) {
            binding.driverAssignedRideOptionIconCell.setCaptionText(optionsString)
            binding.driverAssignedRideOptionIconCell.setMainIconTint(
                getColorAttribute(R.attr.colorSecondary)
            )
        } else {
            binding.driverAssignedRideOptionIconCell.setMainIconTint(
                getColorAttribute(R.attr.colorOnSurfaceMedium)
            )
        }
    }

    /**
     * First hides all three payment cells and returns the sufficient cell to its idle, enabled,
     * clickable state. It then shows at most one cell for the status; a null or unlisted status
     * leaves all three hidden. Sufficient and SufficientHighlighted look the same,
     * SufficientNeutral uses the neutral title colour, and SufficientLocked is also unclickable
     * and hides the optional icon.
     */
    fun updatePaymentView(status: PaymentStatus?) {
        binding.driverAssignedPaymentSufficient.gone()
        binding.driverAssignedPaymentSufficient.hideLoading()
        binding.driverAssignedPaymentSufficient.isEnabled = true
        binding.driverAssignedPaymentSufficient.setOverLineVisibility(GONE)
        binding.driverAssignedPaymentSufficient.isClickable = true
        binding.driverAssignedPaymentInsufficientBtnCell.gone()
        binding.driverAssignedPaymentFreeTxtCell.gone()
        binding.driverAssignedPaymentSufficient.gone()
        when (status) {
            is PaymentStatus.Loading -> {
                showPaymentSufficient()
            }

            is PaymentStatus.Refreshing -> {
                showPaymentSufficient()
            }

            is PaymentStatus.Free -> {
                showFreeRide()
            }

            is PaymentStatus.Sufficient -> {
                showSufficientPaymentCell()
                bindSufficientPayment(status.ridePrice, status.title, status.iconUrl)
                binding.driverAssignedPaymentSufficient.setTitleTextColor(getColorAttribute(R.attr.colorSuccess))
            }

            is PaymentStatus.SufficientLocked -> {
                showSufficientPaymentCell()
                bindSufficientPayment(status.ridePrice, status.title, status.iconUrl)
                binding.driverAssignedPaymentSufficient.isClickable = false
                binding.driverAssignedPaymentSufficient.setOptionalIconVisibility(GONE)
                binding.driverAssignedPaymentSufficient.setTitleTextColor(getColorAttribute(R.attr.colorOnSurface))
            }

            is PaymentStatus.SufficientNeutral -> {
                showSufficientPaymentCell()
                bindSufficientPayment(status.ridePrice, status.title, status.iconUrl)
                binding.driverAssignedPaymentSufficient.setTitleTextColor(getColorAttribute(R.attr.colorOnSurface))
            }

            is PaymentStatus.SufficientHighlighted -> {
                showSufficientPaymentCell()
                bindSufficientPayment(status.ridePrice, status.title, status.iconUrl)
                binding.driverAssignedPaymentSufficient.setTitleTextColor(getColorAttribute(R.attr.colorSuccess))
            }

            is PaymentStatus.Insufficient,
            is PaymentStatus.InsufficientDebt,
            is PaymentStatus.InsufficientBlocked -> {
                // The cast requires all three insufficient statuses to be
                // PaymentStatus.PaymentInfo. The fare is truncated to a whole number, as in
                // bindSufficientPayment.
                val paymentInfo = status as PaymentStatus.PaymentInfo
                binding.driverAssignedPaymentInsufficientBtnCell.visible()
                val fare = context.getString(
                    R.string.fare,
                    paymentInfo.ridePrice.toLong().formatLong(),
                    CurrencyHolder.currency
                )
                binding.driverAssignedPaymentInsufficientBtnCell.setTitleText(paymentInfo.description)
                binding.driverAssignedPaymentInsufficientBtnCell.setTitleTextColor(
                    getColorAttribute(R.attr.colorError)
                )
                binding.driverAssignedPaymentInsufficientBtnCell.setCaptionVisibility(VISIBLE)
                binding.driverAssignedPaymentInsufficientBtnCell.setCaptionText(fare)
                // Padding comes from the spaceMedium theme attribute and is passed as both padding
                // arguments.
                val buttonPadding = getDimenFromAttribute(context, R.attr.spaceMedium)
                binding.driverAssignedPaymentInsufficientBtnCell.setButtonPadding(buttonPadding, buttonPadding)
                binding.driverAssignedPaymentInsufficientBtnCell.setOverLineVisibility(GONE)
                binding.driverAssignedPaymentInsufficientBtnCell.setButtonVisibility(VISIBLE)
                Glide.with(context).asDrawable().load(paymentInfo.iconUrl).into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: GlideTransition<in Drawable>?) {
                        viewBinding?.driverAssignedPaymentInsufficientBtnCell?.setMainIconDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
                // Every insufficient update asks the presenter to handle the change-payment
                // showcase.
                presenter?.handleShowChangePaymentShowcase()
            }

            else -> {}
        }
    }

    /**
     * Voucher set: check icon and secondary tint. Otherwise: chevron icon and neutral tint.
     */
    fun updateVoucherView(voucherSet: Boolean) {
        if (voucherSet) {
            binding.driverAssignedVoucherCodeIconCell.setOptionalIcon(
                R.drawable.uikit_ic_check_circle_24
            )
            binding.driverAssignedVoucherCodeIconCell.setMainIconTint(
                getColorAttribute(R.attr.colorSecondary)
            )
        } else {
            binding.driverAssignedVoucherCodeIconCell.setOptionalIcon(
                R.drawable.uikit_ic_chevron_arrow_next_24
            )
            binding.driverAssignedVoucherCodeIconCell.setMainIconTint(
                getColorAttribute(R.attr.colorOnSurfaceMedium)
            )
        }
    }

    /**
     * A null title or description returns at once. Otherwise the bar is shown if hidden, and only
     * a pair that is both non-empty replaces its text. For example, title "Hi" with an empty
     * description shows the bar but keeps its existing title.
     */
    fun showPromotionBarContent(title: String?, description: String?, isChatEnabled: Boolean) {
        if (title == null || description == null) return
        if (binding.driverAssignedPromotionBar.visibility != VISIBLE) {
            showDriverArrivedPromotionBar(isChatEnabled)
            hideRideTipView()
        }
        if (title.isEmpty()) return
        if (description.isEmpty()) return
        binding.driverAssignedPromotionBar.setTitleText(title)
        binding.driverAssignedPromotionBar.setDescriptionTextVisibility(VISIBLE)
        binding.driverAssignedPromotionBar.setDescriptionText(description)
    }

    fun setPromotionTitle(title: String?) {
        if (title != null) {
            binding.driverAssignedPromotionBar.setTitleText(title)
        }
    }

    /**
     * Pixel height between the toolbar area and divider2. The top is toolbar y + barrier2 y +
     * toolbar height; the bottom is divider2 y minus its height. For example, toolbar y 0 and
     * height 56, barrier2 y 120, and divider2 y 900 with height 2 give 900 - 2 - 176 = 722. It
     * uses current laid-out positions, so it is only meaningful after layout.
     */
    fun calculateScrollViewHeight(): Int {
        return with(binding) {
            val topToolbar =
                driverAssignedTallanoToolbar.y + barrier2.y + driverAssignedTallanoToolbar.height
            (driverAssignedDivider2.y - driverAssignedDivider2.height - topToolbar).toInt()
        }
    }

    /**
     * Maps a heads-up prevention action to the presenter; call-or-text passes true, while the
     * footer call buttons pass false. Any other id, including null, throws
     * NoWhenBranchMatchedException before the reasons dialog is dismissed.
     */
    fun onPreventionActionClicked(id: ActionId?) {
        when (id) {
            ActionId.CHANGE_DESTINATION -> presenter?.onChangeDestinationClicked()
            ActionId.EDIT_RIDE_OPTIONS -> presenter?.onOptionsClicked()
            ActionId.CALL_OR_TEXT_THE_DRIVER -> presenter?.onCallDriverClicked(true)
            else -> throw NoWhenBranchMatchedException()
        }
        cancelRideReasonsDialog?.dismiss()
    }

    override fun bind(binding: DriverAssignedFooterBinding?) {
        viewBinding = binding
        viewBinding?.driverAssignedCopyrightTv?.text =
            getString(R.string.tallano_map_copyright)
        // A new CompositeDisposable on every bind, because unBind disposes the previous one.
        compositeDisposable = CompositeDisposable().apply {
            // The cast throws if the stop-time trailing view is not a TallanoButton.
            // applyAddingStopTimeContent uses a safe cast for the same view.
            add((this@DriverAssignedFooterView.binding.stopTime.getTrailingView() as TallanoButton)
                .clicks()
                .subscribe {
                    presenter?.onStopTimeClicked()
                })
        }
        compositeDisposable?.add(
            this@DriverAssignedFooterView.binding.driverAssignedRideOptionIconCell.clicks()
                .subscribe {
                    presenter?.onOptionsClicked()
                }
        )
        compositeDisposable?.add(
            this@DriverAssignedFooterView.binding.driverAssignedTextDriverView.editText.clicks()
                .subscribe {
                    presenter?.onChatClicked()
                }
        )
        compositeDisposable?.add(
            this@DriverAssignedFooterView.binding.driverAssignedVoucherCodeIconCell.clicks()
                .subscribe {
                    presenter?.onVoucherClicked()
                }
        )
        compositeDisposable?.add(
            this@DriverAssignedFooterView.binding.driverAssignedChangeDestinationTextCell.clicks()
                .subscribe {
                    presenter?.onChangeDestinationClicked()
                }
        )
        compositeDisposable?.add(
            this@DriverAssignedFooterView.binding.driverAssignedPaymentInsufficientBtnCell.clicks()
                .subscribe {
                    presenter?.onInsufficientPaymentClicked()
                }
        )
        // The insufficient cell reports two separate events: a click on the whole cell and a click
        // on its inner button.
        compositeDisposable?.add(
            this@DriverAssignedFooterView.binding.driverAssignedPaymentInsufficientBtnCell.buttonClick()
                .subscribe {
                    presenter?.onInsufficientButtonClicked()
                }
        )
        compositeDisposable?.add(
            this@DriverAssignedFooterView.binding.driverAssignedPaymentSufficient.clicks()
                .subscribe {
                    presenter?.onSufficientPaymentClicked()
                }
        )
        compositeDisposable?.add(
            this@DriverAssignedFooterView.binding.driverAssignedCallDriverBtn.clicks()
                .debounceClick()
                .subscribe {
                    presenter?.onCallDriverClicked(false)
                }
        )
        compositeDisposable?.add(
            this@DriverAssignedFooterView.binding.driverAssignedCallDriverFloatingBtn.clicks()
                .debounceClick()
                .subscribe {
                    presenter?.onCallDriverClicked(false)
                }
        )
        compositeDisposable?.add(
            this@DriverAssignedFooterView.binding.driverAssignedCancelRideBtn.clicks()
                .debounceClick()
                .subscribe {
                    cancelRide()
                }
        )
        compositeDisposable?.add(
            this@DriverAssignedFooterView.binding.driverAssignedShareRideBtn.clicks()
                .subscribe {
                    presenter?.onShareRideClicked()
                }
        )
        compositeDisposable?.add(
            this@DriverAssignedFooterView.binding.driverAssignedSafetyBtn.clicks()
                .subscribe {
                    presenter?.onSafetyClicked()
                }
        )
        this@DriverAssignedFooterView.binding.driverAssignedPromotionBar.setOnFabClickListener {
            presenter?.onPromotionFabClicked()
        }
        compositeDisposable?.add(
            this@DriverAssignedFooterView.binding.driverAssignedExpandLine.clicks()
                .subscribe {
                    presenter?.onExpandLineClicked()
                }
        )
        this@DriverAssignedFooterView.binding.driverAssignedTallanoToolbar.setNavigationOnClickListener {
            collapseToStart()
        }
        this@DriverAssignedFooterView.binding.driverAssignedMapCampaignCell.setOnClickListener {
            presenter?.onMapCampaignClicked()
        }
        compositeDisposable?.add(
            this@DriverAssignedFooterView.binding.rivAvatar.clicks()
                .debounceClick()
                .subscribe {
                    presenter?.onAvatarClicked()
                }
        )
        this@DriverAssignedFooterView.binding.driverAssignedFooterInRideBanner.setOnClickListener {
            presenter?.onInRideBannerClicked()
        }

        // Here binding is the parameter, not the property, so a null argument skips these steps
        // instead of throwing. The start animation is posted to the root's queue and runs after
        // the current work finishes.
        binding?.rivAvatar?.disabled()
        binding?.root?.post {
            startAvatarAnimation()
        }
    }

    /**
     * May receive null. Every presenter call uses ?., so a null presenter makes user actions do
     * nothing.
     */
    override fun setPresenter(driverAssignedFooterPresenter: DriverAssignedFooterPresenter?) {
        presenter = driverAssignedFooterPresenter
    }

    companion object
}
