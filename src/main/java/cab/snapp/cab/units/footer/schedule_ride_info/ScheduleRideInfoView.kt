/*
 * Drives a MotionLayout bottom sheet that shows a scheduled ride's time, service type, price,
 * voucher and cancel cells. bind stores the binding and subscribes to cell and cancel-dialog
 * clicks, forwarding them to the presenter; every subscription goes into one CompositeDisposable
 * that unBind disposes. The presenter calls the public setters back to fill cells, stop loading
 * states and show snackbars. The touch overrides use isExpanded and hit tests on the container and
 * handle to decide which drags move the sheet. bind must run before any method that reads binding,
 * because binding throws while _binding is null.
 */
package cab.snapp.cab.units.footer.schedule_ride_info

import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.StringRes
import androidx.constraintlayout.motion.widget.MotionLayout
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.cab.R
import cab.tallano.snappuikit.dialog.TallanoDialog2
import currency.CurrencyConfig
import databinding.ScheduleRideInfoBinding
import dialogs.CancelDialogFactory
import extensions.formatLong
import extensions.getString
import io.reactivex.disposables.CompositeDisposable
import messages.valueOrFallback
import pricing.getNotPredictedPriceValueSpannable
import pricing.getPriceValueSpannable
import scheduleride.ScheduleRideInfoPresenter
import scheduleride.ScheduleRideInfoTransitionListener
import snackbar.SnappSnackbar
import kotlin.math.abs
import kotlin.math.roundToInt

class ScheduleRideInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr), BaseViewWithBinding<ScheduleRideInfoPresenter, ScheduleRideInfoBinding> {

    /**
     * Created fresh in each bind and disposed then nulled in unBind, so subscriptions from one
     * binding do not outlive it.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Every presenter call uses a safe call, so clicks that arrive before setPresenter are dropped
     * silently.
     */
    private var presenter: ScheduleRideInfoPresenter? = null

    private var _binding: ScheduleRideInfoBinding? = null

    /**
     * Throws NullPointerException if read before bind or after unBind, and every setter below goes
     * through it.
     */
    val binding: ScheduleRideInfoBinding
        get() = _binding!!

    /**
     * Chooses which drag direction onInterceptTouchEvent steals; it is written from outside this
     * class, since nothing here assigns it.
     */
    internal var isExpanded = false
    /**
     * Latched on the first non-up event of a gesture and cleared on up or cancel, so a gesture
     * that starts outside the container stays ignored even if it later moves inside.
     */
    private var touchInsideContainer = false

    /**
     * Y of the last down or intercepted move, in whole pixels, used as the base for the next drag
     * delta.
     */
    private var lastTouchY = 0

    /**
     * Built on first access, which happens at the latest in bind when its button streams are
     * subscribed; the same dialog is reused across later binds.
     */
    private val cancelDialogLazy: Lazy<TallanoDialog2> = lazy {
        CancelDialogFactory(context, this).create()
    }
    private val cancelScheduleRideDialog: TallanoDialog2
        get() = cancelDialogLazy.value

    private val transitionListener = ScheduleRideInfoTransitionListener(this)

    init {
        // Registered once here and removed in unBind.
        setTransitionListener(transitionListener)
    }

    override fun unBind() {
        removeTransitionListener(transitionListener)
        // Disposing stops all click subscriptions; the instance is then dropped so the next bind
        // starts with a new one.
        disposables?.let { compositeDisposable ->
            compositeDisposable.dispose()
            compositeDisposable.clear()
        }
        disposables = null
        _binding = null
    }

    override fun bind(binding: ScheduleRideInfoBinding) {
        _binding = binding
        disposables = CompositeDisposable()
        // The shimmer stays until setServiceInfo or hideServiceCellPriceLoading calls hideLoading.
        this.binding.viewScheduleRideInfoServiceTypeCell.setLoadingViewResource(R.layout.item_service_type_cell_shimmer)
        this.binding.viewScheduleRideInfoServiceTypeCell.showLoadingView()
        disposables?.add(
            this.binding.viewScheduleRideInfoTimeCell
                .buttonClick()
                .subscribe { presenter?.onEditTimeClicked() }
        )
        disposables?.add(
            this.binding.viewScheduleRideInfoReturnToRequestPageBtn.clicks()
                .subscribe {
                    presenter?.onReturnClicked()
                }
        )
        disposables?.add(
            this.binding.viewScheduleRideInfoCancelRideCell.clicks()
                .subscribe {
                    // Repeated taps while the dialog is open neither reopen it nor report the
                    // click to the presenter twice.
                    if (!cancelScheduleRideDialog.isShowing) {
                        cancelScheduleRideDialog.show()
                        presenter?.onCancelScheduledRideClicked()
                    }
                }
        )
        disposables?.add(
            this.binding.viewScheduleRideInfoUseVoucherCell.clicks()
                .subscribe {
                    presenter?.onVoucherClicked()
                }
        )
        // The navigation button is nullable; when it is absent no subscription is made. A tap
        // collapses the sheet the same way collapseBottomSheet does.
        this.binding.viewScheduleRideInfoToolbar.navigationIconButton?.clicks()
            ?.subscribe {
                this.binding.root.transitionToStart()
            }
            ?.let { disposables?.add(it) }
        // Each dialog click stream may be null, so only real subscriptions are added to
        // disposables where unBind can dispose them.
        cancelScheduleRideDialog.cancelClick()?.subscribe {
            cancelScheduleRideDialog.dismiss()
        }?.let { disposables?.add(it) }
        cancelScheduleRideDialog.positiveClick()?.subscribe {
            // The dialog stays open with its positive button and the cancel cell both loading
            // until the presenter calls stopScheduleRideCancelBtnLoading, which clears both, or
            // dismissScheduleCancelDialog.
            cancelScheduleRideDialog.showPositiveButtonLoading()
            presenter?.onCancelScheduledRideConfirmClick()
            this.binding.viewScheduleRideInfoCancelRideCell
                .showLoading(R.layout.common_cell_shimmer_medium)
        }?.let { disposables?.add(it) }
        cancelScheduleRideDialog.negativeClick()?.subscribe {
            cancelScheduleRideDialog.dismiss()
        }?.let { disposables?.add(it) }
    }

    override fun setPresenter(presenter: ScheduleRideInfoPresenter) {
        this.presenter = presenter
    }

    fun setScheduleRideTime(selectedTime: String) {
        // Swaps the overline for a caption holding the chosen time and makes the cell clickable
        // again.
        binding.viewScheduleRideInfoTimeCell.setOverLineVisibility(View.GONE)
        binding.viewScheduleRideInfoTimeCell.setCaptionVisibility(View.VISIBLE)
        binding.viewScheduleRideInfoTimeCell.isEnabled = true
        binding.viewScheduleRideInfoTimeCell.isClickable = true
        binding.viewScheduleRideInfoTimeCell.setCaptionText(selectedTime)
    }

    fun collapseBottomSheet() {
        binding.root.transitionToStart()
    }

    fun stopScheduleRideCancelBtnLoading() {
        binding.viewScheduleRideInfoCancelRideCell.hideLoading()
        cancelScheduleRideDialog.stopPositiveButtonLoading()
    }

    fun showRideCancelledMessage(message: String) {
        SnappSnackbar
            .make(
                this,
                message,
                Snackbar.LENGTH_LONG
            )
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_NORMAL)
            .setPrimaryAction(
                R.string.got_it,
            ) {}
            .show()
    }

    fun showSetScheduleSuccessful() {
        // Uses a custom duration of 8000 ms rather than a Snackbar constant; only the secondary
        // action reaches the presenter.
        SnappSnackbar
            .make(
                this,
                R.string.schedule_ride_info_set_success_message,
                8000,
            )
            .setType(SnappSnackbar.TYPE_NORMAL)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(R.string.okay) {}
            .setSecondaryAction(R.string.schedule_ride_info_go_to_history) {
                presenter?.onGoToHistoryClicked()
            }
            .show()
    }

    fun showError(@StringRes error: Int) {
        // Resolves the resource and reuses the String overload so both paths show the same error
        // style.
        showError(getString(error))
    }

    fun showError(errorMessage: String) {
        // The message passes through valueOrFallback before display.
        SnappSnackbar
            .make(
                this,
                errorMessage.valueOrFallback(this),
                Snackbar.LENGTH_LONG
            )
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setPrimaryAction(
                R.string.got_it,
            ) {}
            .show()
    }

    fun scheduleRideServicePriceInfo(priceLowerBound: Long, priceUpperBound: Long) {
        // Only when both bounds are zero is the free-ride label shown; if just one is zero the
        // range is still printed with that zero.
        if (priceLowerBound == 0L && priceUpperBound == 0L) {
            binding.viewScheduleRideInfoServiceTypeCell.setInformationText(getString(R.string.cab_free_ride))
        } else {
            val currency = CurrencyConfig.getCurrency()
            binding.viewScheduleRideInfoServiceTypeCell.setInformationText(
                getPriceValueSpannable(
                    context,
                    if (presenter?.isCurrentLocalRtl() == true) {
                        priceUpperBound.formatLong() + " " + getString(R.string.dash) + " " + priceLowerBound.formatLong()
                    } else {
                        priceLowerBound.formatLong() + " " + getString(R.string.dash) + " " + priceUpperBound.formatLong()
                    },
                    currency
                )
            )
        }
    }

    fun setPriceWithNotPredictedMessage(notPredicted: String) {
        val price = getNotPredictedPriceValueSpannable(context, notPredicted)
        binding.viewScheduleRideInfoServiceTypeCell.setInformationText(price)
    }

    fun hideServiceCellPriceLoading() {
        binding.viewScheduleRideInfoServiceTypeCell.hideLoading()
    }

    fun setServiceInfo(
        selectedServiceName: String?,
        selectedServiceImgUrl: String?,
        selectedServiceDescription: String?
    ) {
        // A null or empty name or description leaves the cell's previous text unchanged, while a
        // null or empty image URL loads the fallback drawable.
        if (selectedServiceName != null && selectedServiceName.isNotEmpty()) {
            binding.viewScheduleRideInfoServiceTypeCell.setTitleText(selectedServiceName)
        }
        if (selectedServiceImgUrl != null && selectedServiceImgUrl.isNotEmpty()) {
            binding.viewScheduleRideInfoServiceTypeCell
                .delegateIconLoading { imageView, paddingHandler ->
                    imageView.load(selectedServiceImgUrl)
                }
        } else {
            binding.viewScheduleRideInfoServiceTypeCell
                .delegateIconLoading { imageView, paddingHandler ->
                    imageView.setImageResource(R.drawable.ic_service_type_fallback)
                }
        }
        if (selectedServiceDescription != null && selectedServiceDescription.isNotEmpty()) {
            binding.viewScheduleRideInfoServiceTypeCell.setDescriptionText(selectedServiceDescription)
        }
        // Clears the shimmer started in bind.
        binding.viewScheduleRideInfoServiceTypeCell.hideLoading()
    }

    // Takes over vertical drags beyond the touch slop: downward ones when expanded and the content is
    // scrolled to the top, upward ones when collapsed.
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only records the start point; a down is never intercepted, so children still
                // receive the gesture.
                lastTouchY = event.y.toInt()
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                val viewConfiguration = ViewConfiguration.get(context)
                val touchSlop = viewConfiguration.scaledTouchSlop
                val currentY = event.y.toInt()
                // lastTouchY moves only when a drag is intercepted, so small moves add up. With a
                // slop of 8, a down at 500, then moves to 505 and 510, the second move has a delta
                // of 10 and is taken.
                val deltaY = currentY - lastTouchY
                val isGoingUp = deltaY < 0
                if (abs(deltaY) > touchSlop) {
                    if (isExpanded) {
                        // When expanded, only a downward drag with the scroll content at its top
                        // is stolen; otherwise the content keeps scrolling.
                        if (isGoingUp.not() && binding.viewScheduleRideScrollableContent.scrollY == 0) {
                            lastTouchY = currentY
                            return true
                        }
                    } else {
                        // When collapsed, any upward drag past the slop is stolen so the sheet can
                        // expand.
                        if (isGoingUp) {
                            lastTouchY = currentY
                            return true
                        }
                    }
                }
                return false
            }
        }
        return false
    }

    // Only gestures that start on the container or the handle area drive the transition.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Up and cancel always reach MotionLayout and reset the latch, so a drag already in
        // progress can finish its transition.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            touchInsideContainer = false
            return super.onTouchEvent(event)
        }

        if (!touchInsideContainer) {
            val hitRect = Rect()
            val handleTransitionRect = Rect()
            binding.viewScheduleRideContainer.getHitRect(hitRect)
            binding.viewScheduleRideInfoHandleTransitionBackgroundView.getHitRect(handleTransitionRect)
            // A point inside either the container or the handle background counts; coordinates are
            // rounded to the nearest pixel.
            touchInsideContainer = hitRect.contains(event.x.roundToInt(), event.y.roundToInt()) || handleTransitionRect.contains(event.x.roundToInt(), event.y.roundToInt())
        }
        // Outside both areas the event is not consumed and the transition is not driven.
        return touchInsideContainer && super.onTouchEvent(event)
    }

    internal fun setScrollViewHeight(height: Int) {
        val layoutParams = binding.viewScheduleRideScrollableContent.layoutParams
        layoutParams.height = height
        // Reassigning the params is what makes the view apply the new height on the next layout.
        binding.viewScheduleRideScrollableContent.layoutParams = layoutParams
    }

    internal fun calculateScrollViewHeight(): Int {
        // Sums the current laid-out heights, so it gives 0 before layout. For example 120 plus 96
        // gives 216.
        val voucherCellHeight = binding.viewScheduleRideInfoUseVoucherCell.height
        val cancellationCellHeight = binding.viewScheduleRideInfoCancelRideCell.height
        return voucherCellHeight + cancellationCellHeight
    }

    fun dismissScheduleCancelDialog() {
        // Lets the presenter close the dialog once the cancel request settles.
        cancelScheduleRideDialog.dismiss()
    }
}
