/*
 * Shows the ride options screen: a list of option cells, a confirm button with a loading state, a
 * price label and snackbars for errors. The presenter calls this view's methods to fill and change
 * what is shown. User actions on cells, the toolbar and the buttons go back to the presenter. bind
 * must run before any method that reads requireBinding, and after unBind those methods throw. Cell
 * updates change the adapter's own item data in place and then redraw only the rows that changed.
 */
package cab.snapp.passenger.options_impl.presenter

import config.CurrencyConfig
import databinding.RideDynamicOptionsBinding
import dynamicoptions.RideDynamicOptionsPresenter
import options.showOptionsDialogWidget
import options.showSelectOptionsDialog
import cells.OptionButtonCellData
import cells.OptionButtonCellItem
import cells.OptionSwitchCellItem
import cells.RideOptionShimmerCellItem
import cells.RideOptionsAdapter
import cells.RideOptionsCellItem
import app.galdeto.passenger.R
import snackbar.SnappSnackbar
import extensions.formatDouble
import extensions.formatInteger
import extensions.getString
import extensions.gone
import extensions.visible
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.core.data.model.responses.rideoption.Selection
import cab.tallano.snappuikit.dialog.TallanoDialog2

/**
 * The presenter may be null, and every callback reaches it through a safe call, so taps made
 * before setPresenter or after a null presenter is set do nothing.
 */
class RideDynamicOptionsView : LinearLayout, BaseViewWithBinding<RideDynamicOptionsPresenter, RideDynamicOptionsBinding> {
    private var presenter: RideDynamicOptionsPresenter? = null
    private var binding: RideDynamicOptionsBinding? = null
    private var adapter: RideOptionsAdapter? = null

    /**
     * Holds the last select dialog so that opening a new one closes the old one first, and two
     * select dialogs are never stacked.
     */
    private var dialog: TallanoDialog2? = null

    private var priceAnimator: ValueAnimator? = null

    /**
     * Throws if bind has not run yet or unBind has already cleared the binding, so view methods
     * are only valid between those two calls.
     */
    private val requireBinding: RideDynamicOptionsBinding
        get() = binding!!

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context?, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr)

    /**
     * Stores the binding first, because every later step reads it through requireBinding.
     */
    override fun bind(binding: RideDynamicOptionsBinding) {
        this.binding = binding
        requireBinding.viewRideOptionsPriceCurrencyTv.text = CurrencyConfig.getCurrency()

        // Each adapter callback forwards the cell data to the matching presenter method, which
        // keeps all selection logic out of the view.
        val rideOptionsAdapter =
            RideOptionsAdapter().apply {
                onSwitchChange = { cellData, isEnabled -> presenter?.onSwitchCellSelected(cellData, isEnabled) }
                onCheckBoxChange = { cellData, isEnabled -> presenter?.onCheckBoxCellSelected(cellData, isEnabled) }
                buttonCellItemClickListener = { presenter?.onButtonCellItemSelected(it) }
                buttonCellButtonClickListener = { presenter?.onButtonCellButtonSelected(it) }
                readOnlyClickListener = { presenter?.onReadOnlyClicked(it) }
            }
        this.adapter = rideOptionsAdapter

        with(requireBinding.viewRideOptionsRv) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = rideOptionsAdapter
            // With no item animator, the notifyItemChanged calls in the update methods redraw rows
            // in place, without the default change animation.
            itemAnimator = null
        }

        requireBinding.cabRideOptionToolbar.apply {
            setElevation(0f)
            navigationIconButton?.setOnClickListener { presenter?.onBackPressed() }
            navigationIconButton?.contentDescription =
                this@RideDynamicOptionsView.getString(R.string.description_action_prev_page)
        }

        requireBinding.cabRideOptionConfirmBtn.setOnClickListener { presenter?.onConfirmRideOptionsClick() }
        requireBinding.cabRideOptionCancelBtn.setOnClickListener { presenter?.onCancelRideOptionsClick() }
        requireBinding.cabRideOptionCalculatePriceRetryBtn.setOnClickListener { presenter?.onCalculatePriceRetryClick() }
    }

    /**
     * Cancels the animator while the binding is still set, because a cancelled ValueAnimator still
     * calls onAnimationEnd, and that callback writes to requireBinding.
     */
    override fun unBind() {
        priceAnimator?.cancel()
        priceAnimator = null
        adapter = null
        binding = null
    }

    fun showErrorMessage(message: String) {
        SnappSnackbar
            .make(this, message, 8000)
            .setGravity(Gravity.TOP)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setPrimaryAction(R.string.okay) {}
            .show()
    }

    fun showCantSelectItemMessage() {
        SnappSnackbar
            .make(
                this,
                getString(R.string.cab_selected_options_are_disabled_in_ride),
                8000
            )
            .setType(SnappSnackbar.TYPE_NORMAL)
            .setGravity(Gravity.TOP)
            .show()
    }

    fun setConfirmOptionsButtonText(confirmOptionsBtnText: String?) {
        requireBinding.cabRideOptionConfirmBtn.text = confirmOptionsBtnText
    }

    fun setPriceStartValue(priceStartValue: Int) {
        requireBinding.cabRideOptionCountingPriceTv.setStartValue(priceStartValue)
    }

    fun setPriceEndValue(priceEndValue: Int) {
        requireBinding.cabRideOptionCountingPriceTv.setEndValue(priceEndValue)
    }

    fun setPriceFormat(priceFormat: String?) {
        requireBinding.cabRideOptionCountingPriceTv.setFormat(priceFormat)
    }

    /**
     * Counts the label up from 0 to the whole part of price over 1000, then shows the full value
     * formatted. For example, 1234.56 counts 0 to 1234 and then ends on formatDouble(1234.56).
     */
    fun animateAndUpdatePrice(price: Double) {
        // Cancel existing animation to avoid conflicts
        priceAnimator?.cancel()

        val startValue = 0
        val endValue = price.toInt()

        priceAnimator =
            ValueAnimator.ofInt(startValue, endValue).apply {
                duration = 1000
                addUpdateListener { animator ->
                    val value = animator.animatedValue as Int
                    requireBinding.cabRideOptionCountingPriceTv.text = value.formatInteger()
                }
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) = Unit
                        override fun onAnimationEnd(p0: Animator) {
                            requireBinding.cabRideOptionCountingPriceTv.text = price.formatDouble()
                        }

                        override fun onAnimationCancel(p0: Animator) = Unit
                        override fun onAnimationRepeat(p0: Animator) = Unit
                    }
                )
            }
        priceAnimator?.start()
    }

    fun setPriceAnimatorListener(animatorListener: Animator.AnimatorListener?) {
        requireBinding.cabRideOptionCountingPriceTv.setAnimatorListener(animatorListener)
    }

    fun animateCountingPriceText(duration: Int) {
        requireBinding.cabRideOptionCountingPriceTv.animateText(duration)
    }

    /**
     * Submits the list after a 500 delay on the view's handler. adapter is read when the callback
     * runs, so a submit that fires after unBind is skipped.
     */
    fun setRecyclerItems(items: List<RideOptionsCellItem>) {
        handler.postDelayed({ adapter?.submitList(items) }, 500L)
    }

    /**
     * Uses the same 500 delay as setRecyclerItems, so if this is called after it, the shimmer rows
     * are removed after the list is submitted.
     */
    fun removeShimmerItems() {
        handler.postDelayed({ adapter?.removeItem(RideOptionShimmerCellItem::class.java) }, 500L)
    }

    fun clearCellButtonCurrentData(cellName: String) {
        updateSelectCellItem(cellName, null)
    }

    /**
     * Scans every row and, for each button cell whose name equals cellName, sets the selection
     * (null clears it) and redraws that row. Duplicate names are all updated, and nothing happens
     * before bind or after unBind.
     */
    fun updateSelectCellItem(
        cellName: String,
        selection: Selection?
    ) {
        adapter ?: return
        adapter?.getRecyclerItems()?.forEachIndexed { index, optionCellItem ->
            if (optionCellItem is OptionButtonCellItem) {
                val buttonCellData = optionCellItem.optionButtonCellData
                if (cellName == buttonCellData.name) {
                    buttonCellData.selectedSelection = selection
                    adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Every button cell of type location gets the address as both value and label, not just the
     * first one found.
     */
    fun updateLocationCellItem(address: String) {
        adapter ?: return
        adapter?.getRecyclerItems()?.forEachIndexed { index, optionCellItem ->
            if (optionCellItem is OptionButtonCellItem && optionCellItem.optionButtonCellData.type == "location") {
                val buttonCellData = optionCellItem.optionButtonCellData
                buttonCellData.selectedSelection =
                    Selection(
                        value = address,
                        label = address
                    )
                adapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Sets every sub-item value of the matching cell to "false", then shows the description as the
     * selection. A null or empty description clears the selection.
     */
    fun updateDialogCellItem(
        cellName: String,
        description: String?
    ) {
        adapter ?: return
        adapter?.getRecyclerItems()?.forEachIndexed { index, optionCellItem ->
            if (optionCellItem is OptionButtonCellItem) {
                val buttonCellData = optionCellItem.optionButtonCellData
                if (cellName == buttonCellData.name) {
                    buttonCellData.items?.forEach { it.value = "false" }
                    if (!description.isNullOrEmpty()) {
                        optionCellItem.optionButtonCellData.selectedSelection =
                            Selection(
                                value = description,
                                label = description
                            )
                    } else {
                        optionCellItem.optionButtonCellData.selectedSelection = null
                    }
                    adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Sets the enabled state on each switch cell whose name matches and redraws it.
     */
    fun updateSwitchCellItem(cellName: String, isOpen: Boolean) {
        adapter ?: return
        adapter?.getRecyclerItems()?.forEachIndexed { index, optionCellItem ->
            if (optionCellItem is OptionSwitchCellItem) {
                if (cellName == optionCellItem.optionSwitchCellData.name) {
                    optionCellItem.optionSwitchCellData.isEnabled = isOpen
                    adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Passes the dialog copies of the items, each with a value taken from the presenter's default.
     * If the presenter is null, toString turns the null result into the text "null".
     */
    fun showOptionsDialogWidget(cellBtnData: OptionButtonCellData) {
        showOptionsDialogWidget(
            context,
            cellBtnData.title,
            cellBtnData.description,
            cellBtnData.items?.map { optionItem ->
                optionItem.copy(
                    value =
                        presenter?.getDialogOptionsDefaultValue(cellBtnData.name, optionItem.name, optionItem.value).toString()
                )
            } ?: emptyList()
        ) { updatedOptions ->
            cellBtnData.items?.filter { item ->
                updatedOptions.firstOrNull { it.name == item.name }?.isEnabled == true
            }?.let {
                // Joins the labels of the enabled items, so "A" and "B" become "A, B". If none are
                // enabled, an empty string is passed, and updateDialogCellItem then clears the
                // selection.
                updateDialogCellItem(cellBtnData.name, it.joinToString(separator = ", ") { item -> item.label })
            }
            presenter?.onUpdateOptionsDialog(cellBtnData.name, updatedOptions)
        }
    }

    /**
     * Does nothing when the cell has no selections. Otherwise the chosen index is mapped back into
     * the same list, and only that one Selection is sent, and only when the user accepts.
     */
    fun showOptionDialog(cellBtnData: OptionButtonCellData) {
        cellBtnData.selections?.let {
            dialog?.dismiss()
            dialog =
                showSelectOptionsDialog(
                    context,
                    cellBtnData.title,
                    it.map { iem -> iem.label }
                ) { isAccepted, selector ->
                    if (isAccepted) {
                        presenter?.onUpdateOptionsDialog(
                            cellBtnData.name,
                            listOf(it[selector])
                        )
                    }
                }
        }
    }

    fun hideFreeRide() {
        requireBinding.cabRideOptionFreeRideTv.gone()
    }

    fun showFreeRide() {
        requireBinding.cabRideOptionFreeRideTv.visible()
    }

    fun showPrice() {
        requireBinding.cabRideOptionCountingPriceTv.visible()
        requireBinding.viewRideOptionsPriceCurrencyTv.visible()
    }

    fun hidePrice() {
        requireBinding.cabRideOptionCountingPriceTv.gone()
        requireBinding.viewRideOptionsPriceCurrencyTv.gone()
    }

    /**
     * Unlike hidePrice, this also shows the retry button, whose tap goes to
     * onCalculatePriceRetryClick. hideConnectionErrorView reverses all three changes.
     */
    fun showConnectionErrorView() {
        requireBinding.cabRideOptionCountingPriceTv.gone()
        requireBinding.viewRideOptionsPriceCurrencyTv.gone()
        requireBinding.cabRideOptionCalculatePriceRetryBtn.visible()
    }

    fun hideConnectionErrorView() {
        requireBinding.cabRideOptionCountingPriceTv.visible()
        requireBinding.viewRideOptionsPriceCurrencyTv.visible()
        requireBinding.cabRideOptionCalculatePriceRetryBtn.gone()
    }

    /**
     * With a retry callback, the action reads retry and runs the callback. Without one, it reads
     * okay and does nothing but close the snackbar. A null message shows as the text "null".
     */
    fun showSnackbarError(
        errorMessage: String?,
        executeRetry: (() -> Unit)? = null
    ) {
        SnappSnackbar
            .make(this, errorMessage.toString(), 8000)
            .setType(SnappSnackbar.TYPE_ERROR)
            .setGravity(Gravity.TOP)
            .setPrimaryAction(
                if (executeRetry != null) R.string.cab_ride_option_retry else R.string.okay
            ) { executeRetry?.invoke() }
            .show()
    }

    fun showError(errorMsgId: Int) = showSnackbarError(context.getString(errorMsgId))

    /**
     * Only a missing or empty server message gets the generic text with a retry that fetches the
     * options again. A server message is shown as it is, with no retry.
     */
    fun showFetchOptionsError(errorMessage: String?) =
        if (errorMessage.isNullOrEmpty()) {
            showSnackbarError(
                context.getString(R.string.cab_server_fetch_init_data_failed_label)
            ) { presenter?.executeFetchOption() }
        } else {
            showSnackbarError(errorMessage)
        }

    override fun setPresenter(presenter: RideDynamicOptionsPresenter?) {
        this.presenter = presenter
    }

    /**
     * The loading state is the confirm button's own animation, so it does not block the cell list.
     */
    fun showLoading() {
        requireBinding.cabRideOptionConfirmBtn.startAnimating()
    }

    fun hideLoading() {
        requireBinding.cabRideOptionConfirmBtn.stopAnimating()
    }

    fun enableButtons(isEnable: Boolean) {
        requireBinding.cabRideOptionConfirmBtn.isEnabled = isEnable
    }

    /**
     * The action here has no handler, so the user has to start a new price calculation themselves,
     * for example with the retry button from showConnectionErrorView.
     */
    fun showNewPriceConnectionErrorSnackBar() {
        SnappSnackbar
            .make(
                this,
                R.string.cab_ride_option_price_calculation_error,
                8000
            )
            .setType(SnappSnackbar.TYPE_ERROR)
            .setPrimaryAction(R.string.cab_ride_option_price_calculation_error_action_text) {}
            .setGravity(Gravity.TOP)
            .show()
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
