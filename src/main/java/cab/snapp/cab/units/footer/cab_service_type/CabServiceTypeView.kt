/*
 * Footer view of the ride-request screen, covering category pages, the voucher and ride-options
 * tabs, the request and schedule buttons, price banners and the ride-for-friend, promo, free-ride,
 * error and price-detail dialogs. Clicks are debounced, checked against short-lived blocker flags
 * and the buttons' loading animations, then forwarded to the presenter set through setPresenter;
 * the presenter calls back into the public show/hide methods. The categories background height is
 * animated by one shared ValueAnimator, always cancelled before a new one starts, using pixel
 * sizes that initCategoryViewHeight must load first. Subscriptions live in compositeDisposable,
 * which onDetachedFromWindow clears, and unBind drops the bindings.
 */
package cab.snapp.cab.units.footer.cab_service_type

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import branding.applyBranding
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.cab.R
import cab.snapp.cab.databinding.CabServiceTypeBinding
import cab.snapp.cab.databinding.FreeRideDialogBinding
import cab.snapp.cab.databinding.RideForFriendDialogBinding
import cab.snapp.cab.databinding.SurgeDiscountDialogBinding
import cab.snapp.cab.units.footer.cab_service_type.pricewidget.ModalAction
import cab.snapp.cab.units.footer.cab_service_type.pricewidget.banner.PriceBanner2
import cab.snapp.cab.units.footer.cab_service_type.pricewidget.modal.PriceModal2
import cab.snapp.cab.units.footer.cab_service_type.pricewidget.modal.PriceModalRowType
import cab.snapp.cab.units.footer.promo_dialog.PromoContract
import cab.snapp.cab.units.footer.promo_dialog.PromoDialog
import cab.snapp.cab.units.footer.promo_dialog.PromoDialogState
import cab.snapp.common.helper.cellphone.CellphoneFormat
import cab.snapp.common.helper.cellphone.CellphoneHelper
import cab.snapp.core.data.model.responses.AvailableDay
import cab.snapp.core.data.model.responses.PhoneNumberDetailsEntity
import cab.tallano.snappuikit.dialog.TallanoDialog2
import snackbar.SnappSnackbar
import cab.snapp.snappuikit.tab.SnappTabLayout
import clickutils.debounceClick
import clickutils.notifyAfterClickDelay
import coachmark.CoachMark
import com.bumptech.glide.Glide
import com.google.android.material.R as MaterialR
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import extensions.enabled
import extensions.getDimensionPixelSize
import extensions.getString
import extensions.gone
import extensions.invisible
import extensions.visible
import io.reactivex.disposables.CompositeDisposable
import strings.valueOrFallback
import theme.getColorFromAttribute
import theme.resolve
import kotlin.math.min

/**
 * Acts as the listener for the ride-for-friend dialog, so its close, confirm, phone-book and
 * outside-touch events return here and are forwarded to the presenter after collapsing the
 * categories background.
 */
class CabServiceTypeView : ConstraintLayout, BaseViewWithBinding<CabServiceTypePresenter, CabServiceTypeBinding>,
    RideForFriendDialogClickListener {

    /**
     * Kept as a field so unBind can remove exactly the listener that bind added; using unBind
     * before bind leaves it uninitialized and throws.
     */
    private lateinit var tabSelectedListener: TabLayout.OnTabSelectedListener
    /**
     * Set by a schedule-ride click so the voucher and options tabs ignore taps for a moment; the
     * delayed callback in setRideOptionsClicksBlocker resets it.
     */
    private var rideOptionsClicksBlocker = false
    /**
     * Set by an action-button or tab click so a schedule-ride tap arriving right after is ignored;
     * cleared by the callback given to notifyAfterClickDelay.
     */
    private var scheduleRideClicksBlocker = false
    /**
     * Set by a schedule-ride click so handleActionClick ignores the request button for a moment.
     */
    private var requestRideClicksBlocker = false
    private var presenter: CabServiceTypePresenter? = null
    /**
     * Null until bind and after unBind; public code reaches it through binding, which throws while
     * it is null.
     */
    private var _binding: CabServiceTypeBinding? = null
    var rideForFriendInformationDialog: RideForFriendInformationDialog? = null
    var promoContract: PromoContract? = null
    private var promoDialog: PromoDialog? = null
    /**
     * Replaced with a freshly inflated layout on every showFriendInformationDialog call and nulled
     * in unBind.
     */
    private var _dialogBinding: RideForFriendDialogBinding? = null

    val binding: CabServiceTypeBinding get() = _binding!!
    private val dialogBinding: RideForFriendDialogBinding get() = _dialogBinding!!
    /**
     * Shared by every click stream, blocker reset and dialog button subscription of this view, and
     * also handed to the ride-for-friend dialog; cleared on detach.
     */
    var compositeDisposable = CompositeDisposable()

    // Category height management
    private var categoryItemHeight = 0
    /**
     * Pixel sizes from here down stay zero until initCategoryViewHeight runs, so every height
     * animation targets 0 if it is skipped.
     */
    private var categoryViewPagerHeight = 0
    private var viewPagerTopMargin = 0
    private var footerHeight = 0
    private var tabLayoutHeight = 0
    private var backgroundBaseHeight = 0
    /**
     * The single animator driving the categories background height; each starter cancels it
     * through cancelAnimators before replacing it.
     */
    private var animator: ValueAnimator? = null

    // Error layout heights
    private var collapsedBackgroundHeight = 0
    /**
     * Heights used by the error layouts; backgroundExtraHeight and expandedBackgroundHeight are
     * sums of these computed once in initCategoryViewHeight.
     */
    private var categoryErrorViewHeight = 0
    private var priceErrorViewHeight = 0
    private var backgroundTopHeight = 0
    private var backgroundBottomHeight = 0
    private var backgroundExtraHeight = 0

    // Expanded background height
    private var expandedBackgroundHeight = 0

    // Height calculation constants
    private val categoryExpandRatio: Float = 2f / 3
    /**
     * Number of base rows counted by calculateBackgroundHeight.
     */
    private val collapsedVisibleRows = 2
    /**
     * Cap, in items, on how much list height a collapse may keep; see
     * getRecyclerViewCollapsedHeight.
     */
    private val maxVisibleItems = 2.5f
    /**
     * Smallest item count used when expanding, and the item count a collapse keeps after the
     * ride-for-friend dialog closes.
     */
    private val collapseItemCount = 2
    /**
     * Collapse to exactly one item's height; the default of collapseCategoriesBackground.
     */
    private val fullCollapseRatio: Float = 1.0f
    /**
     * Also reused as the alpha given to a disabled voucher-tab item.
     */
    private val partialCollapseRatio: Float = 0.6f

    private var freeRideDialog: TallanoDialog2? = null
    /**
     * Built when the view is constructed, so it holds the view's own context; a picked time goes
     * through handleScheduleTimeSelected rather than straight to the presenter.
     */
    private val scheduleTimePicker = AvailableTimesBottomSheet(context) { date, hour, minute, dayIndex ->
        handleScheduleTimeSelected(date, hour, minute, dayIndex)
    }

    private var requestRideErrorDialog: TallanoDialog2? = null
    /**
     * Holds the price-detail dialog while it is open so a second one is not stacked on top and so
     * onDetachedFromWindow can dismiss it.
     */
    private var tooltipDetailDialog: TallanoDialog2? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Handles the click event for the action button in the cab service type view.
     * - Ignores the click while the request ride click blocker is active
     * - Ignores the click while the schedule ride or action button is animating
     * - Blocks schedule ride button clicks when requesting immediate ride
     * - Initiates the ride request process through the presenter
     */
    private fun handleActionClick() {
        // The `!= false` checks treat a null binding the same as a running animation, so a click
        // arriving after unBind is dropped instead of reaching the presenter.
        if (requestRideClicksBlocker ||
            _binding?.viewCabServiceTypeScheduleRideBtn?.isAnimationRunning != false ||
            _binding?.viewCabServiceTypeActionButton?.isAnimationRunning != false
        ) {
            return
        }
        // Briefly blocks the schedule-ride button so the two ride buttons cannot both fire from
        // one burst of taps.
        setScheduleRideClicksBlocker(true)
        presenter?.onActionClicked()
    }

    /**
     * Forwards the selected schedule ride time to the presenter unless a ride is already requested.
     */
    private fun handleScheduleTimeSelected(date: Long, hour: Int, minute: Int, dayIndex: Int) {
        // Comparing with false also drops the selection when there is no presenter, because null
        // is not false.
        if (presenter?.isRideRequested == false) {
            presenter?.onConfirmScheduleRideTimeClick(date, hour, minute, dayIndex)
        }
    }

    override fun unBind() {
        cancelTooltipsSnackBar()
        cancelAnimators()
        // Must run before _binding is nulled, since it reads through the throwing binding getter.
        binding.viewCabServiceTypeVoucherOptionTab.removeOnTabSelectedListener(tabSelectedListener)
        _binding = null
        rideForFriendInformationDialog = null
        _dialogBinding = null
    }

    override fun bind(binding: CabServiceTypeBinding?) {
        this._binding = binding
        binding?.viewCabServiceTypeMapboxCopyrightTv?.text = getString(R.string.tallano_map_copyright)
        // Safe calls let a null binding skip the subscription; a subscription that is created is
        // kept in compositeDisposable so detaching ends it.
        _binding?.viewCabServiceTypeActionButton?.clicks()
            ?.debounceClick()
            ?.subscribe {
                handleActionClick()
            }?.let { compositeDisposable.add(it) }

        // Unlike the action button this uses the throwing getter, so bind needs a non-null binding
        // from here on.
        compositeDisposable.add(
            this.binding.viewCabServiceTypeScheduleRideBtn.clicks().debounceClick()
                .subscribe {
                    // Skips the click while a recent action or tab click still holds
                    // scheduleRideClicksBlocker.
                    if (!scheduleRideClicksBlocker) onScheduleRideButtonClicked()
                }
        )

        this.binding.cabServiceTypePriceErrorView.viewCabServiceTypePriceErrorRetryBtn.setOnClickListener {
            presenter?.onPriceErrorRetryClicked()
        }
        this.binding.cabServiceTypeCategoryErrorView.viewCabServiceTypeCategoryErrorRetryBtn.setOnClickListener {
            presenter?.onCategoryErrorRetryClicked()
        }
        // Consume touches on the categories background
        this.binding.viewCabServiceTypeCategoriesBackground.setOnTouchListener { _, _ -> true }
        // Start action button animation
        binding?.viewCabServiceTypeActionButton?.startAnimating()

        // Setup voucher and ride options tabs
        binding?.viewCabServiceTypeVoucherOptionTab?.addItems(
            listOf(
                SnappTabLayout.TabItem(
                    getString(R.string.cab_promo_code_title, ""),
                    R.drawable.uikit_ic_voucher_24
                ),
                SnappTabLayout.TabItem(
                    getString(R.string.cab_service_type_ride_options),
                    R.drawable.uikit_ic_filter_list_24
                )
            )
        )

        // Forcing LTR keeps the voucher tab first on screen in right-to-left locales too, so
        // visual order matches the positions 0 and 1.
        binding?.viewCabServiceTypeVoucherOptionTab?.layoutDirection = View.LAYOUT_DIRECTION_LTR

        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            // Reselection gets the same handling as selection, so tapping the tab that is already
            // selected opens the promo dialog or the options again.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (rideOptionsClicksBlocker || _binding?.viewCabServiceTypeScheduleRideBtn?.isAnimationRunning == true) return
                // Either tab click briefly blocks the schedule-ride button, as the action button
                // does.
                setScheduleRideClicksBlocker(true)

                when (tab?.position) {
                    0 -> presenter?.onPromoClicked()
                    1 -> presenter?.onOptionsClicked()
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Ignored while a schedule-ride click is recent or its button is still animating.
                if (rideOptionsClicksBlocker || _binding?.viewCabServiceTypeScheduleRideBtn?.isAnimationRunning == true) return
                setScheduleRideClicksBlocker(true)
                when (tab?.position) {
                    0 -> presenter?.onPromoClicked()
                    1 -> presenter?.onOptionsClicked()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        }
        binding?.viewCabServiceTypeVoucherOptionTab?.addOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * Initialize category height calculations
     */
    fun initCategoryViewHeight() {
        // Loads every pixel size in one place; call this before any collapse, expand or
        // error-layout animation, which read these fields.
        context?.let {
            categoryItemHeight = getDimensionPixelSize(it, R.dimen._85rdp)
            categoryViewPagerHeight = getDimensionPixelSize(it, R.dimen._72rdp)
            viewPagerTopMargin = getDimensionPixelSize(it, R.dimen._8rdp)
            footerHeight = getDimensionPixelSize(it, R.dimen._90rdp)
            tabLayoutHeight = getDimensionPixelSize(it, R.dimen._56rdp)
            backgroundBaseHeight = getDimensionPixelSize(it, R.dimen._86rdp)
            backgroundTopHeight = getDimensionPixelSize(it, R.dimen._56rdp)
            backgroundBottomHeight = getDimensionPixelSize(it, R.dimen._56rdp)
            priceErrorViewHeight = getDimensionPixelSize(it, R.dimen._210rdp)
            categoryErrorViewHeight = getDimensionPixelSize(it, R.dimen._95rdp)
        }

        // Precompute all heights
        collapsedBackgroundHeight = tabLayoutHeight + categoryViewPagerHeight + viewPagerTopMargin + footerHeight
        backgroundExtraHeight = backgroundTopHeight + backgroundBottomHeight + footerHeight
        // The expanded height stacks both error views under the tab bar and above the footer, and
        // is the target of showServiceTypePriceErrorLayout.
        expandedBackgroundHeight = tabLayoutHeight + footerHeight + priceErrorViewHeight + categoryErrorViewHeight
    }

    /**
     * Sets alpha for a specific tab item in the voucher option tab layout
     * @param alpha The alpha value to set (0.0f - 1.0f)
     * @param position The position of the tab item to modify
     */
    private fun setVoucherTabItemAlpha(alpha: Float, position: Int) {
        // Reaches into the tab layout's first child, the strip that holds one view per tab; if the
        // structure differs the safe calls make this a silent no-op.
        binding.viewCabServiceTypeVoucherOptionTab.getChildAt(0)
            ?.let { it as? ViewGroup }
            ?.getChildAt(position)
            ?.alpha = alpha
    }

    /**
     * Collapse categories background with optional item count parameter
     *
     * @param maxItemCount Optional parameter specifying how many items to collapse to.
     *                  Defaults to 1.0 if not provided.
     */
    fun collapseCategoriesBackground(maxItemCount: Float = fullCollapseRatio) {
        // Returns quietly after unBind rather than letting the binding getter below throw.
        _binding ?: return
        // The target is the fixed collapsed part plus list rows for maxItemCount items; with the
        // default 1.0 and an 85-unit item it is collapsedBackgroundHeight + 85.
        val collapsedHeight = (collapsedBackgroundHeight + getRecyclerViewCollapsedHeight(maxItemCount).toFloat()).toInt()
        cancelAnimators()
        // Starts from the current measured height, so an interrupted expand or collapse continues
        // from where the view is rather than jumping.
        animator = ValueAnimator.ofInt(binding.viewCabServiceTypeCategoriesBackground.measuredHeight, collapsedHeight)
            .apply {
                addUpdateListener {
                    setCategoriesBackgroundHeight(animatedValue as Int)
                }
                duration = 250L
                start()
            }
    }

    /**
     * Expand categories background based on item count
     */
    fun expandCategoriesBackground(itemCount: Int) {
        // Fewer than two items still opens room for two, so an itemCount of 0 or 1 gives the same
        // height as 2.
        val safeItemCount = itemCount.coerceAtLeast(collapseItemCount)
        val displayMetrics = DisplayMetrics()
        context?.let {
            // The cast requires the view's context to be an Activity; any other context makes it
            // throw.
            val windowManager = (it as Activity).windowManager
            val display = windowManager.defaultDisplay
            display.getMetrics(displayMetrics)
            // Caps the expanded background at two thirds of the screen; on a 2000-pixel-high
            // display the cap is about 1333 pixels.
            val maxExpandedHeight = displayMetrics.heightPixels * categoryExpandRatio
            val collapsedHeight = collapsedBackgroundHeight.toFloat()
            // Item rows plus the collapsed part, then capped: with 100-pixel items and a 300-pixel
            // collapsed part, 5 items give 800, while 15 items would give 1800 and are cut to the
            // 1333 cap.
            val targetHeight = min(safeItemCount.toFloat() * categoryItemHeight + collapsedHeight, maxExpandedHeight).toInt()
            cancelAnimators()
            animator = ValueAnimator.ofInt(binding.viewCabServiceTypeCategoriesBackground.measuredHeight, targetHeight)
            animator?.apply {
                addUpdateListener { setCategoriesBackgroundHeight(animatedValue as Int) }
                duration = 250L
                start()
            }
        }
    }

    /**
     * Calculates the height for recycler view in collapsed state
     */
    fun getRecyclerViewCollapsedHeight(maxItemCount: Float): Int = if (maxItemCount <= maxVisibleItems) {
        // Fractional counts are allowed, so 1.5 items shows half of the second row; with an
        // 85-pixel item, 1.0 gives 85, 2.0 gives 170 and 2.5 gives 212.
        maxItemCount * categoryItemHeight
    } else {
        // Any count above 2.5 is capped, so 3 or 10 items both give 2.5 rows, 212 pixels with an
        // 85-pixel item.
        categoryItemHeight * maxVisibleItems
    }.toInt()


    /**
     * Called on every animation frame; assigning the params back, rather than only editing them,
     * is what makes the view lay itself out again at the new height.
     */
    fun setCategoriesBackgroundHeight(height: Int) = with(binding) {
        val params = viewCabServiceTypeCategoriesBackground.layoutParams
        params.height = height
        viewCabServiceTypeCategoriesBackground.layoutParams = params
    }

    /**
     * Calculates the total background height for categories
     */
    fun calculateBackgroundHeight(): Int = collapsedVisibleRows * backgroundBaseHeight + backgroundExtraHeight

    /**
     * Cancel all running animations
     *
     * Note: always cancelAnimators() before calling animator.start()
     */
    fun cancelAnimators() {
        // Cancelling alone leaves the update listener attached; removing it also keeps a stopped
        // animator from writing heights again.
        animator?.cancel()
        animator?.removeAllUpdateListeners()
    }

    override fun onDetachedFromWindow() {
        // Dismisses an open price-detail dialog so it does not outlive the view.
        tooltipDetailDialog?.dismiss()
        presenter?.onViewDetached()
        super.onDetachedFromWindow()
        // clear rather than dispose, so the same CompositeDisposable can accept new subscriptions
        // if the view is bound and attached again.
        compositeDisposable.clear()
    }

    fun setCategoryViewPagerAdapter(adapter: CategoryPagerAdapter) =
        binding.viewCabServiceTypeCategoriesViewPager.setAdapter(adapter)

    fun scrollToCategory(position: Int, smoothScroll: Boolean) =
        binding.viewCabServiceTypeCategoriesViewPager.setCurrentItem(position, smoothScroll)

    /**
     * Returns the [CoachMark] options of [RideForFriendInformationDialog].
     */
    fun getRideForFriendDialogCoachMarkOptions(): CoachMark? = rideForFriendInformationDialog?.getCoachMarkOptions(this)

    /**
     * Changes the category tab layout direction to LTR layout direction
     */
    fun changeCategoryTabLayoutDirectionToLTR() = with(binding.viewCabServiceTypeCategoriesTabLayout) {
        // Keeps category tabs in left-to-right order regardless of the locale's direction.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    /**
     * Start the cab service type action button animation
     */
    fun startCabServiceTypeActionBtnAnimation() = binding.viewCabServiceTypeActionButton.startAnimating()

    /**
     * Disable tab at specified position and update its appearance
     * @param index The position of the tab to disable
     */
    fun disableTabAt(index: Int) {
        // The tab is disabled through the tab layout and then drawn at 0.6 alpha; enableTabAt
        // undoes both.
        binding.viewCabServiceTypeVoucherOptionTab.disableTab(index)
        setVoucherTabItemAlpha(partialCollapseRatio, index)
    }

    /**
     * Enable tab at specified position and update its appearance
     * @param index The position of the tab to enable
     */
    fun enableTabAt(index: Int) {
        binding.viewCabServiceTypeVoucherOptionTab.enableTab(index)
        // Restores full opacity to match the re-enabled state.
        setVoucherTabItemAlpha(1f, index)
    }

    fun stopCabServiceTypeActionBtnAnimation() = binding.viewCabServiceTypeActionButton.stopAnimating()

    /**
     * Enables the cab service type action button
     */
    fun enableCabServiceTypeActionBtn() {
        // Only re-enables the button; stopping its loading animation is a separate call.
        binding.viewCabServiceTypeActionButton.enabled()
    }

    fun onDismissScheduleRideTimePickerDialog() {
        scheduleTimePicker.dismiss()
    }

    fun showScheduleRideBtn() {
        binding.viewCabServiceTypeScheduleRideBtn.visible()
    }

    fun hideScheduleRideBtn() {
        binding.viewCabServiceTypeScheduleRideBtn.gone()
    }

    /**
     * A schedule-ride click briefly blocks both the request button and the voucher and options
     * tabs, then shows the button as loading until the presenter answers.
     */
    fun onScheduleRideButtonClicked() {
        setRequestRideClicksBlocker(true)
        setRideOptionsClicksBlocker(true)
        // Disabled while loading; enableScheduleRideBtn or showScheduleRideAvailableTimes turn it
        // back on.
        binding.viewCabServiceTypeScheduleRideBtn.enabled(false)
        binding.viewCabServiceTypeScheduleRideBtn.startAnimating()
        presenter?.onScheduleRideClicked()
    }

    private fun setScheduleRideClicksBlocker(isEnable: Boolean) {
        // Passing false only lowers the flag; passing true also queues a reset through
        // notifyAfterClickDelay.
        scheduleRideClicksBlocker = isEnable
        if (isEnable) {
            // The reset's disposable joins compositeDisposable so it is released with the view's
            // other subscriptions on detach.
            val disposable = notifyAfterClickDelay { scheduleRideClicksBlocker = false }
            compositeDisposable.add(disposable)
        }
    }

    fun enableScheduleRideBtn() {
        binding.viewCabServiceTypeScheduleRideBtn.let {
            it.stopAnimating()
            it.enabled()
        }
    }

    fun showScheduleRideAvailableTimes(availableTimes: List<AvailableDay>) {
        // The picker opens only when the presenter exists and reports no ride requested yet;
        // otherwise the button stays disabled and loading.
        if (presenter?.isRideRequested == false) {
            scheduleTimePicker.show(availableTimes)
            binding.viewCabServiceTypeScheduleRideBtn.let {
                it.enabled()
                it.stopAnimating()
            }
        }
    }

    /**
     * Requires the view's parent to give it FrameLayout params; any other type makes the cast
     * throw.
     */
    fun setTopMargin(marginValue: Int) {
        (layoutParams as FrameLayout.LayoutParams).let { tempLayoutParams ->
            tempLayoutParams.topMargin = marginValue
            // Reassigning the params makes the new top margin take effect on the next layout pass.
            layoutParams = tempLayoutParams
        }
    }

    fun updateVoucherView(voucherSet: Boolean) {
        if (voucherSet) {
            // A set voucher rebuilds tab 0 with a check icon as its secondary icon; clearing it
            // removes only that icon and keeps the title and main icon.
            binding.viewCabServiceTypeVoucherOptionTab.updateTab(
                0,
                SnappTabLayout.TabItem(
                    getString(R.string.cab_promo_code_title, ""),
                    R.drawable.uikit_ic_voucher_24,
                    R.drawable.uikit_ic_check_circle_24
                )
            )
        } else {
            binding.viewCabServiceTypeVoucherOptionTab.removeSecondaryIcon(0)
        }
    }

    fun updateOptionView(optionsCount: Int) {
        // A positive count becomes a badge on tab 1; zero or a negative count removes the badge.
        if (optionsCount > 0) {
            binding.viewCabServiceTypeVoucherOptionTab.updateTab(
                1,
                SnappTabLayout.TabItem(
                    getString(R.string.cab_service_type_ride_options),
                    R.drawable.uikit_ic_filter_list_24,
                    badgeCount = optionsCount.toString().toInt()
                )
            )
        } else {
            binding.viewCabServiceTypeVoucherOptionTab.removeBadge(1)
        }
    }

    fun showActionLayout() {
        binding.viewCabServiceTypeActionButton.visible()
    }

    fun hideActionLayout() {
        binding.viewCabServiceTypeActionButton.gone()
    }

    fun showOptionsLayout() {
        // rideOptionsGroup is also toggled by the error and shimmer methods below, so a later call
        // there can override this.
        binding.rideOptionsGroup.visible()
    }

    fun hideOptionsLayout() {
        binding.rideOptionsGroup.gone()
    }

    private fun setRideOptionsClicksBlocker(isEnable: Boolean) {
        // Same pattern as setScheduleRideClicksBlocker, guarding the voucher and options tabs.
        rideOptionsClicksBlocker = isEnable
        if (isEnable) {
            val disposable = notifyAfterClickDelay { rideOptionsClicksBlocker = false }
            compositeDisposable.add(disposable)
        }
    }

    private fun setRequestRideClicksBlocker(isEnable: Boolean) {
        // Same pattern again, guarding handleActionClick.
        requestRideClicksBlocker = isEnable
        if (isEnable) {
            val disposable = notifyAfterClickDelay { requestRideClicksBlocker = false }
            compositeDisposable.add(disposable)
        }
    }

    fun enableRideForFriendButton() {
        // Stops the dialog's confirm loading and lets it be tapped again;
        // disableRideForFriendButton does the reverse while a request is in flight.
        rideForFriendInformationDialog?.apply {
            enablePositiveButton()
            stopPositiveButtonLoading()
        }
    }

    /**
     * Returns Unit when no dialog exists, so the expression body has one type in both cases.
     */
    fun hideFriendInformationDialog() = rideForFriendInformationDialog?.dismiss() ?: Unit

    fun disableRideForFriendButton() {
        rideForFriendInformationDialog?.apply {
            disablePositiveButton()
            showPositiveButtonLoading()
        }
    }

    fun setMapBoxCopyRightVisibility(showCopyright: Boolean) {
        // invisible rather than gone keeps the label's space, so the layout around it does not
        // shift.
        if (showCopyright) {
            binding.viewCabServiceTypeMapboxCopyrightTv.visible()
        } else {
            binding.viewCabServiceTypeMapboxCopyrightTv.invisible()
        }
    }

    fun hidePriceBanner() {
        // The price banner lives in the tooltips container, so hiding the tooltip hides the
        // banner.
        hideTooltip()
    }

    fun cancelTooltipsSnackBar() {
        // Stops a slide in progress; unBind calls this before the binding is dropped.
        binding.viewCabServiceTypeServiceTypesTooltipsSnackbar.animate().cancel()
    }

    fun hideTooltip() {
        // Clears the pending start and end actions and cancels any running slide before setting up
        // the hide.
        binding.viewCabServiceTypeServiceTypesTooltipsSnackbar.animate()
            .withStartAction(null)
            .withEndAction(null)
            .cancel()
        // Without layout params the margin cast below would fail, so the container is left as it
        // is.
        if (binding.viewCabServiceTypeServiceTypesTooltipsSnackbar.layoutParams == null) {
            return
        }
        binding.viewCabServiceTypeServiceTypesTooltipsSnackbar.removeAllViews()
        // Slides down by its own height plus its bottom margin so it ends fully below its resting
        // place, then becomes gone.
        binding.viewCabServiceTypeServiceTypesTooltipsSnackbar.animate()
            .translationY(
                binding.viewCabServiceTypeServiceTypesTooltipsSnackbar.measuredHeight.toFloat() +
                    (binding.viewCabServiceTypeServiceTypesTooltipsSnackbar.layoutParams as ConstraintLayout.LayoutParams).bottomMargin
            )
            .withEndAction { _binding?.viewCabServiceTypeServiceTypesTooltipsSnackbar?.gone() }.start()
    }

    fun showPriceBanner(banner: PriceBanner2) {
        binding.viewCabServiceTypeServiceTypesTooltipsSnackbar.animate()
            .withStartAction(null)
            .withEndAction(null)
            .cancel()
        val tooltipsSnackbar = binding.viewCabServiceTypeServiceTypesTooltipsSnackbar
        tooltipsSnackbar.removeAllViews()
        // The snackbar is never shown on its own; its view is placed inside the container, which
        // slides in, so it stays until hideTooltip or the next banner replaces it.
        val snackbar = SnappSnackbar.make(tooltipsSnackbar, banner.text, Snackbar.LENGTH_INDEFINITE)
            .setIcon(R.drawable.uikit_ic_info_outline_24)
        // An action is attached only when there is both non-blank text and a real action; a None
        // action hides the button even if text exists.
        if (banner.actionText.isNotBlank() && banner.action != ModalAction.None) {
            snackbar.setPrimaryAction(banner.actionText, clickListener = {
                presenter?.onPriceBannerActionClicked(banner)
            })
        }
        tooltipsSnackbar.addView(snackbar.view)
        // Slides back to translation 0, its resting place, and becomes visible as the slide
        // begins.
        tooltipsSnackbar.animate()
            .translationY(0f)
            .withStartAction { tooltipsSnackbar.visible() }
            .start()
    }

    fun showErrorSnackbar(message: Int) = showSnackbarError(context.getString(message))

    fun showSnackbarError(message: String?) {
        // 8000 is read as a duration in milliseconds, about eight seconds, instead of one of the
        // predefined lengths.
        SnappSnackbar.make(this, message.valueOrFallback(this), 8000)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(
                R.string.okay,
                clickListener = { }
            ).show()
    }

    fun showSnackbarInfo(message: String) {
        SnappSnackbar.make(this, message, 8000)
            .setType(SnappSnackbar.TYPE_NORMAL)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(
                R.string.okay,
                clickListener = {
                }
            ).show()
    }

    /**
     * Collapses the categories fully, fills a fresh dialog layout with the initial name and
     * number, then shows the dialog, reusing its instance across calls.
     */
    fun showFriendInformationDialog(
        cellphoneHelper: CellphoneHelper,
        rideForFriendInitialName: String?,
        rideForFriendInitialNumber: String?,
        serviceTypeName: String?,
        onShowListener: DialogInterface.OnShowListener?,
        isScheduleRide: Boolean,
        phoneNumberDetails: PhoneNumberDetailsEntity,
    ) {
        collapseCategoriesBackground(fullCollapseRatio)
        _dialogBinding = RideForFriendDialogBinding.inflate(LayoutInflater.from(context))
        dialogBinding.run {
            rffNameEt.setText(rideForFriendInitialName)
            // A null or empty number leaves the phone field untouched; otherwise it is shown in
            // national format.
            rideForFriendInitialNumber?.takeIf { it.isNotEmpty() }?.let {
                rffPhoneNumberInputLayout.setPhoneText(cellphoneHelper.cellphoneForDisplay(it, CellphoneFormat.NATIONAL))
            }
        }
        if (rideForFriendInformationDialog == null) {
            rideForFriendInformationDialog = RideForFriendInformationDialog()
        }
        // Passing this makes the view the dialog's click listener, and the shared
        // compositeDisposable lets its subscriptions end on detach.
        rideForFriendInformationDialog?.showRideForFriendDialog(
            dialogBinding,
            serviceTypeName,
            compositeDisposable,
            this,
            onShowListener,
            isScheduleRide,
            cellphoneHelper,
            phoneNumberDetails,
        )
    }

    override fun setPresenter(cabServiceTypePresenter: CabServiceTypePresenter) {
        this.presenter = cabServiceTypePresenter
    }

    /**
     * Hide the shimmer loading
     * Stops the shimmer animation and hides the shimmer layout
     */
    fun hideShimmer() {
        // Hidden first, then its animation stopped; showShimmer does the reverse order.
        binding.viewCabServiceTypeShimmerFrameLayout.gone()
        binding.viewCabServiceTypeShimmerFrameLayout.hideShimmer()
    }

    /**
     * Show the shimmer loading
     * Makes the shimmer layout visible and starts the shimmer animation
     */
    fun showShimmer() {
        binding.viewCabServiceTypeShimmerFrameLayout.visible()
        binding.viewCabServiceTypeShimmerFrameLayout.showShimmer(true)
    }

    /**
     * Shows and hides the voucher success snackbar.
     */
    fun showAndHideVoucherSuccessSnackBar() {
        // Icon tint uses the theme's primary color attribute, falling back to a fixed color when
        // the attribute does not resolve.
        SnappSnackbar.make(this, R.string.cab_voucher_submited, 5000)
            .setType(SnappSnackbar.TYPE_SUCCESS)
            .setGravity(Gravity.TOP)
            .setIconTintColor(context.resolve(R.attr.colorPrimary)?.resourceId ?: R.color.colorPrimary)
            .show()
    }

    override fun onDialogClosed(name: String?, cellphone: String?) {
        // Closing the dialog leaves room for two items rather than the single item used while it
        // was open.
        collapseCategoriesBackground(collapseItemCount.toFloat())
        presenter?.onRideForFriendClosed(name, cellphone)
    }

    override fun onConfirmClicked(name: String?, cellphone: String?, isScheduleRide: Boolean) {
        // The ride-for-friend confirm goes to the same presenter entry as the action button, with
        // the entered name, number and schedule flag.
        presenter?.onActionClicked(name, cellphone, isScheduleRide)
    }

    override fun onPhoneBookClicked() {
        presenter?.onPhoneBookClicked()
    }

    override fun onTouchOutSideToCancelRFFDialog() {
        // Same two-item collapse as onDialogClosed, but without notifying the presenter.
        collapseCategoriesBackground(collapseItemCount.toFloat())
    }

    /**
     * Opens a URL in an external web browser or URL handler
     * This function safely handles the opening of a URL by checking if there's an app available
     * that can handle the intent before attempting to launch it
     *
     * @param url The URL to open
     *
     * Empty or blank URLs are ignored
     */
    fun openPriceWidgetUrl(url: String) {
        // Blank URLs return before any intent is built.
        if (url.isBlank()) return
        context?.let {
            val packageManager = it.packageManager ?: return
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Starting only when some activity resolves the intent avoids an
            // ActivityNotFoundException when no app handles the URL.
            if (intent.resolveActivity(packageManager) != null) {
                it.startActivity(intent)
            }
        }
    }

    /**
     * Dismisses the request ride error dialog if it exists
     */
    fun dismissRequestRideErrorDialog() {
        requestRideErrorDialog?.dismiss()
    }

    fun closeBottomSheet() = Unit

    fun dismissFreeRideDialog() {
        // Calls both dismiss and cancel on the same dialog.
        freeRideDialog?.dismiss()
        freeRideDialog?.cancel()
    }

    fun showFreeRideDialog(title: String?, message: String?) {
        // A second call while the dialog is showing does nothing, so the existing title and
        // message stay.
        if (freeRideDialog?.isShowing == true) return

        // This local binding shadows the view's binding property for the rest of the method and
        // holds the dialog layout.
        val binding = FreeRideDialogBinding.inflate(LayoutInflater.from(context)).apply {
            dialogFreeRideTitle.text = title
            dialogFreeRideSubTitle.text = message
            dialogFreeRideCloseImg.setOnClickListener {
                freeRideDialog?.dismiss()
            }
        }

        // showOnBuild(true) shows the dialog as soon as it is built, so no separate show call
        // follows.
        freeRideDialog = TallanoDialog2.Builder(context)
            .positiveBtnMode(TallanoDialog2.ButtonMode.SECONDARY)
            .positiveBtnText(R.string.cab_service_type_dialogs_got_it_btn)
            .withCustomView()
            .view(binding.root)
            .fullScreen(true)
            .cancelable(true)
            .showOnBuild(true)
            .build()
        // The "got it" button only dismisses; its subscription is tracked so detaching ends it.
        freeRideDialog?.positiveClick()
            ?.subscribe {
                freeRideDialog?.dismiss()
            }?.let { compositeDisposable.add(it) }
    }

    fun setFriendContact(number: String?, cellphoneHelper: CellphoneHelper) {
        // No-op when the ride-for-friend dialog has not been created yet.
        rideForFriendInformationDialog?.setPhoneNumber(number, cellphoneHelper)
    }

    fun showRideRequestErrorMessage(message: String) {
        SnappSnackbar.make(this, message, 8000)
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setIcon(R.drawable.uikit_ic_info_outline_24)
            .setPrimaryAction(
                R.string.okay,
                clickListener = { }
            ).show()
    }

    fun showVoucherAppliedSuccessfullySnackBar() {
        // The cancel action lets the user remove the voucher just applied via the presenter.
        SnappSnackbar.make(this, R.string.cab_applied_voucher_submitted, 5000)
            .setType(SnappSnackbar.TYPE_SUCCESS)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(R.string.cab_cancel_applied_voucher, clickListener = {
                presenter?.onCancelVoucherClicked()
            })
            .show()
    }

    fun showVoucherRemoveSuccessSnackBar(promoCode: String?) {
        SnappSnackbar.make(this, R.string.cab_voucher_removed, 5000)
            .setType(SnappSnackbar.TYPE_SUCCESS)
            .setGravity(Gravity.TOP)
            .apply {
                // Undo is offered only when a promo code is known; with null the snackbar shows
                // without an action.
                if (promoCode != null) {
                    setPrimaryAction(
                        R.string.cab_undo_remove_voucher,
                        clickListener = {
                            presenter?.onUndoVoucherRemoval(promoCode)
                        }
                    )
                }
            }.show()
    }

    fun showBoxRequestForFriendError() {
        val failedMessage = getString(R.string.box_request_for_friend_error, "")
        // Branding is applied to the text before it is shown as an error snackbar.
        val brandedMessage = context.applyBranding(failedMessage)
        showSnackbarError(brandedMessage)
    }

    /**
     * Shows a snackbar informing the user that their ride has been canceled by the driver.
     */
    fun showCancelRideMessage(message: String?) {
        // A null message falls back to a fixed string; an empty one is shown as it is.
        val text = message ?: getString(R.string.cab_ride_canceled_by_driver, "")
        SnappSnackbar.make(
            this,
            text,
            8000
        )
            .setGravity(Gravity.TOP)
            .setPrimaryAction(getString(R.string.okay, ""), clickListener = {
            })
            .addCallback(object : BaseTransientBottomBar.BaseCallback<SnappSnackbar>() {
                // Runs however the snackbar goes away, by timeout, action or swipe, so the
                // presenter learns the message was seen in every case.
                override fun onDismissed(transientBottomBar: SnappSnackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    presenter?.onCancelRideMessageSeen()
                }
            })
            .show()
    }

    /**
     * Displays the given error message in a snackbar.
     */
    fun showErrorView(stringResId: Int) {
        // Bails out when there is no context to resolve the string.
        context ?: return
        SnappSnackbar.make(this, getString(stringResId), 8000)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(R.string.okay, clickListener = {})
            .show()
    }

    fun showServiceTypePriceErrorLayout() {
        // The price error keeps the category tabs and ride options on screen, swaps the pager for
        // the price error view, and shows the tab divider.
        hideShimmer()
        binding.viewCabServiceTypeCategoriesViewPager.gone()
        binding.rideOptionsGroup.visible()
        binding.viewCabServiceTypeCategoriesTabLayout.visible()
        binding.cabServiceTypePriceErrorView.run {
            root.visible()
        }
        binding.cabServiceTypeCategoryErrorView.root.gone()
        binding.viewCabServiceTypeTabDivider.visible()
        cancelAnimators()
        // Grows the background to the precomputed expanded height that fits both error views.
        animator = ValueAnimator.ofInt(binding.viewCabServiceTypeCategoriesBackground.measuredHeight, expandedBackgroundHeight)
            .apply {
                addUpdateListener {
                    setCategoriesBackgroundHeight(animatedValue as Int)
                }
                duration = 250L
                start()
            }
    }

    fun showServiceTypeCategoryErrorLayout() {
        hideShimmer()
        binding.viewCabServiceTypeCategoriesTabLayout.gone()
        binding.viewCabServiceTypeCategoriesViewPager.gone()
        binding.cabServiceTypePriceErrorView.root.gone()
        binding.rideOptionsGroup.gone()
        binding.viewCabServiceTypeActionButton.gone()
        binding.viewCabServiceTypeMapboxCopyrightTv.gone()
        binding.cabServiceTypeCategoryErrorView.root.run {
            visible()
        }
    }

    fun hideServiceTypeCategoryErrorLayout() {
        showShimmer()
        binding.viewCabServiceTypeCategoriesTabLayout.gone()
        binding.viewCabServiceTypeCategoriesViewPager.gone()
        binding.cabServiceTypePriceErrorView.root.gone()
        binding.rideOptionsGroup.gone()
        binding.cabServiceTypeCategoryErrorView.root.gone()
        binding.viewCabServiceTypeMapboxCopyrightTv.visible()
        binding.viewCabServiceTypeActionButton.visible()
    }

    fun hideServiceTypePriceErrorLayout() {
        // Reverses showServiceTypePriceErrorLayout: pager back, divider hidden, both error views
        // gone.
        binding.viewCabServiceTypeCategoriesViewPager.visible()
        binding.rideOptionsGroup.visible()
        binding.viewCabServiceTypeCategoriesTabLayout.visible()
        binding.cabServiceTypePriceErrorView.run {
            root.gone()
        }
        binding.cabServiceTypeCategoryErrorView.root.gone()
        binding.viewCabServiceTypeTabDivider.gone()
        cancelAnimators()
        // Shrinks back to the fixed two-row height rather than an item-based one.
        animator = ValueAnimator.ofInt(binding.viewCabServiceTypeCategoriesBackground.measuredHeight, calculateBackgroundHeight())
            .apply {
                addUpdateListener {
                    setCategoriesBackgroundHeight(animatedValue as Int)
                }
                duration = 250L
                start()
            }
    }

    fun showUserAlreadyAsFriendDialog() {
        // Overwrites any earlier error dialog reference, so dismissRequestRideErrorDialog reaches
        // only the most recent one.
        requestRideErrorDialog = TallanoDialog2.Builder(context)
            .title(R.string.error)
            .description(R.string.cab_error_ride_for_friend_already_in_ride)
            .positiveBtnMode(TallanoDialog2.ButtonMode.SECONDARY)
            .positiveBtnText(R.string.close)
            .cancelable(false)
            .build()
        requestRideErrorDialog?.show()
        compositeDisposable.add(
            requestRideErrorDialog!!.positiveClick()!!.subscribe {
                requestRideErrorDialog?.dismiss()
            }
        )
    }

    fun showUserUnableToRequestForFriendDialog(errorMessage: String?) {
        requestRideErrorDialog = TallanoDialog2.Builder(context)
            .title(R.string.error)
            .description(errorMessage ?: context.applyBranding(getString(R.string.cab_error_ride_for_friend_unable_to_request_box)))
            .positiveBtnMode(TallanoDialog2.ButtonMode.SECONDARY)
            .positiveBtnText(R.string.close)
            .cancelable(false)
            .build()
        requestRideErrorDialog?.show()
        compositeDisposable.add(
            requestRideErrorDialog!!.positiveClick()!!.subscribe {
                requestRideErrorDialog?.dismiss()
            }
        )
    }

    /**
     * Shows the category tabs, view pager and ride options and hides the shimmer
     */
    fun showTabAndViewPagerLayout() {
        binding.viewCabServiceTypeCategoriesTabLayout.visible()
        binding.viewCabServiceTypeCategoriesViewPager.visible()
        binding.rideOptionsGroup.visible()
        // Content is shown before the shimmer is hidden so the area does not appear blank in
        // between.
        hideShimmer()
    }

    /**
     * Hides error layouts and category content and shows the shimmer
     */
    fun hideTabAndViewPagerLayout() {
        binding.cabServiceTypeCategoryErrorView.root.gone()
        binding.cabServiceTypePriceErrorView.root.gone()
        binding.viewCabServiceTypeCategoriesTabLayout.gone()
        binding.viewCabServiceTypeCategoriesViewPager.gone()
        binding.rideOptionsGroup.gone()
        // Both error views are hidden too, so this works as a reset from either error state.
        showShimmer()
    }

    fun showPromoSaveButton() {
        // The four promo helpers act only while a promo dialog is open; its cancel and dismiss
        // callbacks null promoContract, making them no-ops afterwards.
        promoContract?.enableSubmitButton()
    }

    fun hidePromoSaveButton() {
        promoContract?.disableSubmitButton()
    }

    fun showPromoLoading() {
        promoContract?.showLoading()
    }

    fun hidePromoLoading() {
        promoContract?.hideLoading()
    }

    fun showPromoDialog(
        promoDefaultValue: String?,
        serviceTypePhotoUrl: String?,
        appliedVoucherCancellationOptionAvailable: Boolean,
        dialogState: PromoDialogState,
    ) {
        // Only one promo dialog exists at a time; an open one is dismissed before the new one is
        // created.
        if (promoDialog != null) {
            dismissPromoDialog()
        }
        promoDialog = PromoDialog.getInstance(
            context,
            promoDefaultValue,
            dialogState,
            serviceTypePhotoUrl,
            object : PromoDialog.PromoDialogListener {
                override fun onCancel(voucherCode: String?) {
                    // Both references are dropped before the presenter is told, so presenter calls
                    // that reach back here see no open dialog; cancel passes true, dismiss false.
                    promoDialog = null
                    promoContract = null
                    presenter?.onClosePromoDialog(voucherCode, true)
                }

                override fun onDismiss(voucherCode: String?) {
                    promoDialog = null
                    promoContract = null
                    presenter?.onClosePromoDialog(voucherCode, false)
                }

                override fun onSubmitClicked(promoCode: String) {
                    presenter?.onPromoSaveClicked(promoCode)
                }

                override fun onRemoveVoucherClicked(oldVoucherCode: String?) {
                    presenter?.onPromoRemoveVoucherClicked(oldVoucherCode)
                }
            },
            appliedVoucherCancellationOptionAvailable
        )
        // The dialog also serves as the contract, so the loading and submit-button helpers drive
        // it directly.
        promoContract = promoDialog
        promoDialog?.show()
        // Reported after show, so the presenter learns the promo screen is on screen.
        presenter?.onPromoScreenShowed()
    }

    fun dismissPromoDialog() {
        // Only the dialog reference is cleared here; promoContract is nulled by the dialog's own
        // cancel or dismiss callback.
        promoDialog?.dismiss()
        promoDialog = null
    }

    fun isPromoDialogVisible() = promoDialog?.isShowing ?: false

    /**
     * Reports only VISIBLE, so an invisible or gone error view both count as not shown.
     */
    fun isPriceErrorLayoutShown() = binding.cabServiceTypePriceErrorView.root.visibility == View.VISIBLE

    /**
     * Show intercity popup.
     *
     * @param isScheduleRide whether the ride is booked for later or not.
     */
    fun showIntercityPopUp(isScheduleRide: Boolean) {
        val context = context
        // The first callback stops the action button's loading; the second disables whichever
        // button matches isScheduleRide, and the third re-enables that same button.
        IntercityDialog(
            context,
            { stopCabServiceTypeActionBtnAnimation() },
            {
                if (isScheduleRide) {
                    binding.viewCabServiceTypeScheduleRideBtn.enabled(false)
                } else {
                    binding.viewCabServiceTypeActionButton.enabled(false)
                }
            },
            {
                if (isScheduleRide) {
                    enableScheduleRideBtn()
                } else {
                    enableCabServiceTypeActionBtn()
                }
            }
        ).show()
    }

    fun showTooltipDetailDialog(modal: PriceModal2, onAction: (ModalAction) -> Unit) {
        // Nothing happens while an earlier price-detail dialog is still showing.
        if (tooltipDetailDialog?.isShowing != true) {
            // Declared before the dialog exists so the click lambdas can capture it; it is filled
            // in once builder.build() returns.
            var dialog: TallanoDialog2? = null
            // Every action dismisses the dialog first and then passes the action to the caller.
            val clickListener: (ModalAction) -> Unit = { modalAction ->
                dialog?.dismiss()
                onAction(modalAction)
            }
            val view = SurgeDiscountDialogBinding.inflate(LayoutInflater.from(context)).apply {
                dialogSurgeDiscountTitleTv.text = modal.title
                dialogSurgeDiscountSubTitleTv.text = modal.description
                dialogSurgeDiscountCloseImg.visibility = if (modal.dismissible) View.VISIBLE else View.GONE

                // A blank main icon URL falls back to the description icon; if both are blank the
                // image is hidden.
                val url = modal.iconUrl.takeIf { it.isNotBlank() } ?: modal.descriptionIconUrl
                dialogSurgeDiscountImg.apply {
                    // A horizontal scale of -1 mirrors the icon when the modal asks for it.
                    scaleX = if (modal.shouldFlipIcon) -1f else 1f
                    if (url.isBlank()) {
                        gone()
                    } else {
                        Glide.with(this).load(url).into(this)
                    }
                }

                modal.rows.forEach { row ->
                    val rowView = LinearLayout(context).apply {
                        // Hyperlink rows stack text and link vertically; every other row type
                        // places icon, text and link side by side.
                        orientation = if (row.type == PriceModalRowType.HYPER_LINK) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL
                        setPadding(0, getDimensionPixelSize(context, R.dimen._4rdp), 0, getDimensionPixelSize(context, R.dimen._4rdp))
                        if (row.type == PriceModalRowType.BANNER) {
                            // Only banner rows get a background and text color, both resolved from
                            // theme attributes named by the row.
                            setBackgroundColor(context.getColorFromAttribute(row.color.backgroundColor))
                        }
                    }

                    // Description rows never show an icon, and other rows show one only when the
                    // URL is not blank.
                    if (row.type != PriceModalRowType.DESCRIPTION && row.iconUrl.isNotBlank()) {
                        val image = ImageView(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                getDimensionPixelSize(context, R.dimen._24rdp),
                                getDimensionPixelSize(context, R.dimen._24rdp)
                            )
                            scaleX = if (row.shouldFlipIcon) -1f else 1f
                            Glide.with(this).load(row.iconUrl).into(this)
                        }
                        rowView.addView(image)
                    }

                    val text = MaterialTextView(context).apply {
                        text = row.text
                        setTextAppearance(MaterialR.style.TextAppearance_MaterialComponents_Body2)
                        if (row.type == PriceModalRowType.BANNER) {
                            setTextColor(context.getColorFromAttribute(row.color.childColor))
                        }
                        // In a horizontal row the text takes weight 1 and zero width, so it fills
                        // the space left after the icon and link; vertically it spans the full
                        // width.
                        layoutParams = when (rowView.orientation) {
                            LinearLayout.HORIZONTAL -> LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                            else -> LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        }
                    }
                    rowView.addView(text)

                    // Same rule as the price banner: a link is added only with both non-blank text
                    // and an action other than None.
                    if (row.actionText.isNotBlank() && row.action != ModalAction.None) {
                        val actionText = MaterialTextView(context).apply {
                            text = row.actionText
                            minHeight = getDimensionPixelSize(context, R.dimen._48rdp)
                            gravity = Gravity.CENTER_VERTICAL
                            setTextAppearance(MaterialR.style.TextAppearance_MaterialComponents_Body2)
                            setTextColor(context.getColorFromAttribute(R.attr.colorSecondary))
                            paintFlags = (paintFlags or Paint.UNDERLINE_TEXT_FLAG)
                            setOnClickListener {
                                clickListener(row.action)
                            }
                        }
                        rowView.addView(actionText)
                    }

                    dialogSurgeDiscountRows.addView(rowView)
                }
            }

            val primary = modal.primaryButton
            val secondary = modal.secondaryButton

            val builder = TallanoDialog2.Builder(context).withCustomView()
                .view(view.root)
                .fullScreen(true)
                .cancelable(modal.dismissible)
                .showOnBuild(true)

            // The primary button, when present, runs its action through clickListener, which
            // dismisses first.
            if (primary != null) {
                builder.positiveBtnText(primary.text)
                    .positiveBtnMode(TallanoDialog2.ButtonMode.PRIMARY)
                    .positiveBtnClickListener { clickListener(primary.action) }
            }

            if (secondary != null) {
                // The secondary button only dismisses; its action is never passed to onAction.
                builder.negativeBtnText(secondary.text)
                    .negativeBtnMode(TallanoDialog2.ButtonMode.NORMAL_OUTLINED)
                    .negativeBtnClickListener {
                        dialog?.dismiss()
                    }
            }

            // showOnBuild(true) means the dialog is already visible when build returns.
            dialog = builder.build()
            tooltipDetailDialog = dialog

            view.dialogSurgeDiscountCloseImg.setOnClickListener {
                dialog?.dismiss()
            }
            dialog?.setOnDismissListener {
                // Clears the field only when it still points to this dialog, so the dismissal of
                // an older dialog cannot drop a newer one.
                if (tooltipDetailDialog === dialog) {
                    tooltipDetailDialog = null
                }
            }
        }
    }

    /**
     * Shows the Tallano Rose booking confirmation dialog
     */
    fun showTallanoRoseConfirmationDialog(positiveBtnClickListener: () -> Unit) {
        showTallanoRoseBookingConfirmationDialog(context, positiveBtnClickListener)
    }
}
