/*
 * Footer view for booking a scheduled ride, holding a pickup-time cell, a service cell with a
 * price range, a voucher and options tab row, and a request button. bind() must run before any
 * method that reads binding, and unBind() ends that window by dismissing dialogs, disposing click
 * subscriptions and dropping the binding. User actions reach the presenter only through null-safe
 * calls, so events that arrive before setPresenter are dropped. The time picker and the terms
 * dialog are built once, when the view is constructed. The promo and price dialogs are built again
 * each time they are shown.
 */
package cab.snapp.cab.units.footer.schedule_ride_service_type

import com.jakewharton.rxbinding3.view.clicks
import availabletimes.AvailableTimesBottomSheet
import currency.CurrencyConfig
import databinding.PriceInfoDialogBinding
import databinding.ScheduleRideServiceTypeBinding
import extensions.disabled
import extensions.enabled
import extensions.formatLong
import extensions.getString
import extensions.hideSoftKeyboard
import helpers.PriceSpannableUtils
import helpers.debounceClick
import io.reactivex.disposables.CompositeDisposable
import messages.valueOrFallback
import promodialog.PromoDialog
import resources.R
import scheduleride.ScheduleRideServiceTypePresenter
import scheduleride.VoucherTabSelectedListener
import snackbar.SnappSnackbar
import terms.TermsAndConditionsDialog
import theme.ThemeUtils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.cab.units.footer.promo_dialog.PromoDialogState
import cab.tallano.core.data.model.responses.AvailableDay
import cab.tallano.snappuikit.dialog.TallanoDialog2
import cab.snapp.snappuikit.tab.SnappTabLayout

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar

@Suppress("TooManyFunctions", "AnnotationSpacing")
class ScheduleRideServiceTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<ScheduleRideServiceTypePresenter, ScheduleRideServiceTypeBinding> {
    /**
     * Stays null until setPresenter runs; every use goes through ?. so calls made before then do
     * nothing.
     */
    private var presenter: ScheduleRideServiceTypePresenter? = null
    private var _binding: ScheduleRideServiceTypeBinding? = null
    /**
     * Throws a NullPointerException if it is read before bind() or after unBind(), because it
     * dereferences _binding with !!.
     */
    private val binding: ScheduleRideServiceTypeBinding
        get() = _binding!!
    /**
     * Created fresh in each bind() and disposed and nulled in unBind(); it holds only the click
     * subscriptions made in bind().
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Created in the constructor from the view's context, so it outlives bind/unBind cycles; the
     * first callback ignores its four arguments.
     */
    private val termsDialog = TermsAndConditionsDialog(
        context,
        { _, _, _, _ ->
            presenter?.onViewCanceled()
            // Reports a cancel to the presenter before reporting the agreement, in that order.
            presenter?.onAgreeAction()
        },
        { presenter?.onViewCanceled() },
        { presenter?.onViewShowed() }
    )

    /**
     * Swaps the time cell to a shimmer, hides its texts and button, and turns off enabled and
     * clickable so no time request can be made while times load.
     */
    fun startTimeCellLoading() {
        binding.viewScheduleRideServiceTypeTimeCell.showLoading(R.layout.common_cell_shimmer_medium)
        binding.viewScheduleRideServiceTypeTimeCell.setOverLineVisibility(GONE)
        binding.viewScheduleRideServiceTypeTimeCell.setCaptionVisibility(GONE)
        binding.viewScheduleRideServiceTypeTimeCell.setTitleVisibility(GONE)
        binding.viewScheduleRideServiceTypeTimeCell.setButtonVisibility(GONE)
        binding.viewScheduleRideServiceTypeTimeCell.isEnabled = false
        binding.viewScheduleRideServiceTypeTimeCell.isClickable = false
    }

    /**
     * Reverses startTimeCellLoading, except that the overline stays hidden in both states.
     */
    fun stopTimeCellLoading() {
        binding.viewScheduleRideServiceTypeTimeCell.hideLoading()
        binding.viewScheduleRideServiceTypeTimeCell.setOverLineVisibility(GONE)
        binding.viewScheduleRideServiceTypeTimeCell.setCaptionVisibility(VISIBLE)
        binding.viewScheduleRideServiceTypeTimeCell.setTitleVisibility(VISIBLE)
        binding.viewScheduleRideServiceTypeTimeCell.setButtonVisibility(VISIBLE)
        binding.viewScheduleRideServiceTypeTimeCell.isEnabled = true
        binding.viewScheduleRideServiceTypeTimeCell.isClickable = true
    }

    fun showScheduleRideAvailableTimes(availableTimes: List<AvailableDay>) {
        // Clears the loading state first so the cell is usable again once the sheet appears.
        stopTimeCellLoading()
        availableTimesSheet.show(availableTimes)
    }

    fun hideScheduleRideAvailableTimes() {
        // The result is compared with true, so a null result is treated as not showing and nothing
        // is dismissed.
        if (availableTimesSheet.isShowing() == true) availableTimesSheet.dismiss()
    }

    /**
     * Changes only the caption and the enabled state; title and button visibility stay as the last
     * loading call left them.
     */
    fun setScheduleRideTime(selectedTime: String) {
        binding.viewScheduleRideServiceTypeTimeCell.setOverLineVisibility(GONE)
        binding.viewScheduleRideServiceTypeTimeCell.setCaptionVisibility(VISIBLE)
        binding.viewScheduleRideServiceTypeTimeCell.isEnabled = true
        binding.viewScheduleRideServiceTypeTimeCell.isClickable = true
        binding.viewScheduleRideServiceTypeTimeCell.setCaptionText(selectedTime)
    }

    fun showPriceSnackbar(
        message: String,
        title: String,
        description: String,
        imageUrl: String
    ) {
        // Kept in a field so unBind() can dismiss it; with LENGTH_INDEFINITE it stays on screen
        // until dismissed.
        snackbar = SnappSnackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
            .setType(SnappSnackbar.TYPE_NORMAL)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(R.string.learn_more) {
                // "Learn more" opens the price dialog with the same title, description and image
                // that were passed to the snackbar.
                showScheduleRidePriceInfoDialog(
                    title,
                    description,
                    imageUrl
                )
            }
            .setTopOffset(
                ThemeUtils.getDimensionFromThemeAttribute(
                    context,
                    R.attr.spaceMedium,
                    0f
                ).toInt()
            )
        snackbar?.show()
    }

    fun showScheduleRidePriceInfoDialog(title: String, description: String, imageUrl: String?) {
        // Returns early while a price dialog is already on screen, so repeated taps do not stack
        // dialogs.
        if (priceInfoDialog?.isShowing == true) return
        val priceBinding = PriceInfoDialogBinding.inflate(LayoutInflater.from(context))
        priceBinding.viewScheduleRidePriceInfoTitleTv.text = title
        priceBinding.viewScheduleRidePriceInfoSubTitleTv.text = description
        // The image is loaded only when a URL is given; otherwise the image view keeps whatever
        // the layout sets.
        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(context)
                .asDrawable()
                .load(imageUrl)
                .into(priceBinding.viewScheduleRidePriceInfoImg)
        }
        priceBinding.viewScheduleRidePriceInfoCloseImg.setOnClickListener {
            priceInfoDialog?.dismiss()
        }
        // Built with showOnBuild(true), so no separate show() call follows.
        priceInfoDialog = TallanoDialog2.Builder(context)
            .positiveBtnMode(TallanoDialog2.ButtonMode.SECONDARY)
            .positiveBtnText(R.string.cab_service_type_dialogs_got_it_btn)
            .withCustomView()
            .view(priceBinding.root)
            .fullScreen(true)
            .cancelable(true)
            .showOnBuild(true)
            .build()
        // The positive button forwards to the presenter's cancellation-rule handler.
        priceInfoDialog?.positiveClick()?.subscribe {
            presenter?.onShowCancellationRuleClick()
        }
    }

    /**
     * Relabels the action button as an edit request and leaves it disabled.
     */
    fun editActionButtonTitle() {
        binding.viewCabServiceTypeActionButton.disabled()
        binding.viewCabServiceTypeActionButton.text = getString(R.string.schedule_ride_edit_request)
    }

    fun hideServiceCellPriceLoading() {
        binding.viewScheduleRideServiceTypeServiceType.hideLoading()
    }

    /**
     * Only a range of 0 to 0 counts as a free ride; if just one bound is zero, the range is still
     * shown.
     */
    fun scheduleRideServicePriceInfo(priceLowerBound: Long, priceUpperBound: Long) {
        if (priceUpperBound == 0L && priceLowerBound == 0L) {
            binding.viewScheduleRideServiceTypeServiceType
                .setInformationText(getString(R.string.cab_free_ride))
            return
        }

        // show price value range
        binding.viewScheduleRideServiceTypeServiceType.setInformationText(
            PriceSpannableUtils.getPriceValueSpannable(
                context,
                if (presenter?.isCurrentLocalRtl() == true) {
                    "${priceUpperBound.formatLong()} ${getString(R.string.dash)} ${priceLowerBound.formatLong()}"
                } else {
                    "${priceLowerBound.formatLong()} ${getString(R.string.dash)} ${priceUpperBound.formatLong()}"
                },
                CurrencyConfig.getCurrency()
            )
        )
    }

    /**
     * Replaces the price range with the not-predicted message, styled by PriceSpannableUtils.
     */
    fun setPriceWithNotPredictedMessage(notPredicted: String) {
        val priceValueSpannable = PriceSpannableUtils.getNotPredictedPriceValueSpannable(
            context,
            notPredicted
        )
        binding.viewScheduleRideServiceTypeServiceType.setInformationText(priceValueSpannable)
    }

    fun setServiceInfo(
        selectedServiceName: String?,
        selectedServiceImgUrl: String?,
        selectedServiceDescription: String?
    ) {
        // Null or empty name and description leave the previous title and description in place,
        // rather than clearing them.
        selectedServiceName?.let {
            if (it.isNotEmpty()) binding.viewScheduleRideServiceTypeServiceType
                .setTitleText(it)
        }
        if (!selectedServiceImgUrl.isNullOrEmpty()) {
            binding.viewScheduleRideServiceTypeServiceType
                .delegateIconLoading { _, imageView ->
                    Glide.with(context)
                        .asDrawable()
                        .load(selectedServiceImgUrl)
                        .into(imageView)
                }
        } else {
            // Without a URL, a no-op loader is installed so an earlier image loader does not run
            // again.
            binding.viewScheduleRideServiceTypeServiceType.delegateIconLoading { _, _ -> }
        }
        selectedServiceDescription?.let {
            if (it.isNotEmpty()) binding.viewScheduleRideServiceTypeServiceType.setDescriptionText(
                it
            )
        }
    }

    fun setServiceTypeName(serviceType: String) {
        // Passes a one-item list to addItems on each call; existing tabs are not removed here.
        binding.viewScheduleRideServiceTypeTabLayout.addItems(listOf(SnappTabLayout.TabItem(serviceType)))
    }

    /**
     * Disabled while animating, so the debounced click handler in bind() cannot fire a second
     * request.
     */
    fun startScheduleRideRequestBtnLoading() {
        binding.viewCabServiceTypeActionButton.disabled()
        binding.viewCabServiceTypeActionButton.startAnimating()
    }

    fun stopScheduleRideRequestBtnLoading() {
        binding.viewCabServiceTypeActionButton.stopAnimating()
        binding.viewCabServiceTypeActionButton.enabled()
    }

    fun enableScheduleRideRequestBtn() {
        binding.viewCabServiceTypeActionButton.enabled()
    }

    /**
     * This snackbar is not stored in a field, so unBind() does not dismiss it.
     */
    fun showVoucherEnteredSnackBar() {
        SnappSnackbar.make(
            this,
            R.string.schedule_ride_voucher_entered,
            5000
        )
            .setType(SnappSnackbar.TYPE_NORMAL)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(R.string.got_it) {
            }
            .show()
    }

    /**
     * Dismisses UI first, then disposes the subscriptions, then drops the binding; any later read
     * of binding throws until bind() runs again.
     */
    override fun unBind() {
        priceInfoDialog?.dismiss()
        snackbar?.dismiss()
        disposables?.dispose()
        disposables?.clear()
        disposables = null
        _binding = null
    }

    /**
     * this function attach the loading layout to viewServiceCell and hide all other views
     */
    fun showServiceCellPriceLoading() {
        // Clears the icon through its loader and empties all three texts before showing the
        // loading view, so stale service data is not seen under the shimmer.
        binding.viewScheduleRideServiceTypeServiceType.let {
            binding.viewScheduleRideServiceTypeServiceType.delegateIconLoading { _, imageView ->
                imageView.setImageDrawable(null)
            }
            it.setTitleText("")
            it.setDescriptionText("")
            it.setInformationText("")
            it.showLoadingView()
        }
    }

    /**
     * Created when the view is built. A selected time goes to onAvailableTimeSelected, and the
     * trailing lambda reports that the sheet was dismissed.
     */
    private val availableTimesSheet = AvailableTimesBottomSheet(
        context,
        { presenter?.onAvailableTimeSelected(it) }
    ) {
        presenter?.onScheduleRideAvailableTimesDismiss()
    }
    private var snackbar: SnappSnackbar? = null
    private var priceInfoDialog: TallanoDialog2? = null

    /**
     * The first thing bind() does is assign _binding, so the binding getter below it does not
     * throw.
     */
    override fun bind(viewBinding: ScheduleRideServiceTypeBinding?) {
        _binding = viewBinding
        disposables = CompositeDisposable()
        binding.viewScheduleRideServiceTypeTimeCell.setOverLineVisibility(GONE)
        binding.viewScheduleRideServiceTypeServiceType.setLoadingViewResource(R.layout.item_service_type_cell_shimmer)
        binding.viewScheduleRideServiceTypeServiceType.showLoadingView()
        // Tab index 0 is the promo code and index 1 is ride options; updateVoucherView depends on
        // this order.
        binding.viewScheduleRideServiceTypeVoucherOptionTab.addItems(
            listOf(
                SnappTabLayout.TabItem(
                    getString(R.string.cab_promo_code_title),
                    R.drawable.uikit_ic_voucher_24
                ),
                SnappTabLayout.TabItem(
                    getString(R.string.cab_service_type_ride_options),
                    R.drawable.uikit_ic_filter_list_24
                )
            )
        )
        // Disables the ride-options tab and sets alpha 0.6 on the second child of the first view
        // group inside the tab row. The safe cast skips the dimming if that child is not a
        // ViewGroup.
        binding.viewScheduleRideServiceTypeVoucherOptionTab.disableTab(1)
        (
            binding.viewScheduleRideServiceTypeVoucherOptionTab.getChildAt(
                0
            ) as? ViewGroup
            )?.getChildAt(1)?.alpha = 0.6f
        // Forces left-to-right layout on this tab row, regardless of the locale's direction.
        binding.viewScheduleRideServiceTypeVoucherOptionTab.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.viewScheduleRideServiceTypeVoucherOptionTab.addOnTabSelectedListener(
            VoucherTabSelectedListener(this)
        )

        // The button starts disabled and becomes active only through
        // stopScheduleRideRequestBtnLoading or enableScheduleRideRequestBtn.
        binding.viewCabServiceTypeActionButton.disabled()
        disposables?.add(
            binding.viewCabServiceTypeActionButton.clicks()
                .debounceClick()
                .subscribe {
                    // Only the REQUEST state places an order; any other state goes to the edit
                    // path.
                    if (presenter?.scheduleButtonState == ScheduleButtonState.REQUEST) {
                        presenter?.onOrderRequested()
                    } else {
                        presenter?.onEditRequestClicked()
                    }
                }
        )
        // A debounced tap on the time cell's button asks the presenter for available times.
        disposables?.add(
            binding.viewScheduleRideServiceTypeTimeCell.buttonClick().debounceClick()
                .subscribe {
                    presenter?.onAvailableTimesRequested()
                }
        )
        disposables?.add(
            binding.viewScheduleRideServiceTypeVoucherOptionTab.clicks().subscribe {
                showPromoDialog()
            }
        )
    }

    fun showPromoDialog() {
        // A new dialog is built on each call. When there is no presenter or no saved state, it
        // opens in EnterCodeState.
        promoDialog = PromoDialog.getInstance(
            context = context,
            promoCode = presenter?.promoCode,
            promoDialogState = presenter?.promoDialogState
                ?: PromoDialogState.EnterCodeState,
            photoUrl = presenter?.serviceTypePhotoUrl,
            listener = object : PromoDialog.PromoDialogListener {
                override fun onSubmitClicked(promoCode: String) {
                    // The code passes only if every character is in the range \x20 through \x7E;
                    // otherwise an error is shown inside the dialog and it stays open.
                    val isEnglishEntered = Regex(VOUCHER_CODE_REGEX).matches(promoCode)
                    if (isEnglishEntered) {
                        // Hides the keyboard and dismisses the dialog before the presenter
                        // receives the code.
                        this@ScheduleRideServiceTypeView.hideSoftKeyboard()
                        promoDialog?.dismiss()
                        presenter?.onPromoSubmitClick(promoCode)
                    } else {
                        promoDialog?.showError(R.string.cab_voucher_use_english_keyboard)
                    }
                }

                override fun onCancel(promoCode: String?) {
                    // Cancel and dismiss both go to onHidePromo and differ only in the flag: true
                    // here, false on dismiss.
                    presenter?.onHidePromo(promoCode, true)
                }

                override fun onDismiss(promoCode: String?) {
                    presenter?.onHidePromo(promoCode, false)
                }

                override fun onRemoveVoucherClicked(promoCode: String?) {
                }
            },
            false
        )
        promoDialog?.show()
        // The presenter is told after show() has been called.
        presenter?.onPromoScreenShowed()
    }

    override fun setPresenter(presenter: ScheduleRideServiceTypePresenter) {
        this.presenter = presenter
    }

    fun showError(errorMessage: String) {
        // The message passes through valueOrFallback before it is displayed.
        SnappSnackbar.make(this, errorMessage.valueOrFallback(this), Snackbar.LENGTH_SHORT)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(R.string.okay) {
            }.show()
    }

    fun showSuccess(successMessage: String) {
        SnappSnackbar.make(this, successMessage, Snackbar.LENGTH_SHORT)
            .setType(SnappSnackbar.TYPE_SUCCESS)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(R.string.okay) {
            }.show()
    }

    fun showErrorSnackbar(message: Int) {
        // Resolves the string resource, then uses showError, so error style and fallback handling
        // are the same for both.
        val msg = context.getString(message)
        showError(msg)
    }

    fun showTermsAndConditionDialog(
        generalRules: String,
        cancellationRules: String,
        version: String
    ) {
        // Reuses the single dialog built at construction and fills it with the given rules and
        // version.
        termsDialog.show(generalRules, cancellationRules, version)
    }

    /**
     * Assigned in showPromoDialog before show(), so the listener can reach this instance to
     * dismiss it or show an error.
     */
    private var promoDialog: PromoDialog? = null

    companion object {
        /**
         * Matches whole strings made only of characters from \x20 through \x7E.
         */
        const val VOUCHER_CODE_REGEX = "^[\\x20-\\x7E]*$"
    }

    /**
     * Always works on tab 0, the promo tab: a set voucher adds a check-circle secondary icon, and
     * no voucher removes it.
     */
    fun updateVoucherView(voucherSet: Boolean) = if (voucherSet) {
        binding.viewScheduleRideServiceTypeVoucherOptionTab.updateTab(
            0,
            SnappTabLayout.TabItem(
                getString(R.string.cab_promo_code_title, ""),
                R.drawable.uikit_ic_voucher_24,
                R.drawable.uikit_ic_check_circle_24
            )
        )
    } else {
        binding.viewScheduleRideServiceTypeVoucherOptionTab.removeSecondaryIcon(0)
    }
}
