/*
 * Turns the editor's results into view calls and hands the passenger's taps back to the
 * interactor. Fetched options become one cell per supported type, and prices become either a price
 * or a free-ride state. While a price is being worked out, or after it failed, the buttons are
 * disabled; a new price enables them again. The presenter keeps no option values itself. A
 * dialog's current item values are read from the interactor.
 */
package dynamicoptions

import cab.snapp.core.data.model.responses.rideoption.RideOption
import cab.snapp.core.data.model.responses.rideoption.RideOptionResponse
import cab.snapp.core.data.model.responses.rideoption.Selection
import cab.snapp.passenger.options_impl.presenter.RideDynamicOptionsView
import cab.snapp.arch.protocol.BasePresenter
import cells.OptionButtonCellData
import cells.OptionButtonCellItem
import cells.OptionReadOnlyCellItem
import cells.OptionSwitchCellData
import cells.OptionSwitchCellItem
import cells.RideOptionShimmerCellItem
import cells.RideOptionsCellItem
import optiondata.OptionItem
import app.galdeto.passenger.R

/** Turns the editor's options and prices into cells and price text, and forwards the passenger's choices. */
class RideDynamicOptionsPresenter : BasePresenter<RideDynamicOptionsView, RideDynamicOptionsInteractor>() {

    fun onLoading() {
        view?.apply {
            // Three shimmer cells stand in for the options while they load.
            setRecyclerItems(listOf(RideOptionShimmerCellItem, RideOptionShimmerCellItem, RideOptionShimmerCellItem))
            hidePrice()
            enableButtons(false)
        }
    }

    fun onOptionsFetched(response: RideOptionResponse) {
        val view = view ?: return
        view.setConfirmOptionsButtonText(view.context.getString(R.string.cab_ride_option_confirm))
        // Options of unknown type map to null and are left out.
        view.setRecyclerItems(response.options.orEmpty().mapNotNull { toCell(it) })
        view.removeShimmerItems()
        // The fetched total price is shown the same way as a recalculated one, which also enables
        // the buttons.
        onPriceCalculated(response.totalPrice)
    }

    private fun toCell(option: RideOption): RideOptionsCellItem? {
        val value = option.value?.takeUnless { it.isJsonNull }
        return when (option.type) {
            "switch", "checkbox" -> OptionSwitchCellItem(
                OptionSwitchCellData(option.name, option.title, option.description, value?.asBoolean == true, option.type == "checkbox")
            )
            "select" -> OptionButtonCellItem(
                OptionButtonCellData(
                    option.name, option.type, option.title, option.description,
                    selections = option.selections,
                    selectedSelection = option.selections?.firstOrNull { it.value == value?.asString }
                )
            )
            "dialog" -> {
                val items = option.items.orEmpty().map { OptionItem(it.name, it.label ?: it.name, it.value) }
                // Dialog items whose value is "true" are listed by label. Items A=true, B=false
                // and C=true show "A, C". With none chosen the cell shows no selection.
                val chosen = items.filter { it.value == "true" }.joinToString(", ") { it.label }
                OptionButtonCellItem(
                    OptionButtonCellData(
                        option.name, option.type, option.title, option.description, items = items,
                        selectedSelection = chosen.takeIf { it.isNotEmpty() }?.let { Selection(it, it) }
                    )
                )
            }
            "location" -> OptionButtonCellItem(
                OptionButtonCellData(
                    option.name, option.type, option.title, option.description,
                    selectedSelection = value?.takeIf { it.isJsonObject }?.asJsonObject?.let {
                        // The location cell shows raw coordinates, such as "35.7, 51.4", until an
                        // address from the map replaces it.
                        val text = "${it.get("lat")?.asDouble}, ${it.get("lng")?.asDouble}"
                        Selection(text, text)
                    }
                )
            )
            "read_only" -> OptionReadOnlyCellItem(
                OptionButtonCellData(option.name, option.type, option.title, option.description,
                    selectedSelection = value?.takeIf { it.isJsonPrimitive }?.asString?.let { Selection(it, it) })
            )
            else -> null
        }
    }

    fun onFetchOptionsFailed(message: String?) {
        view?.apply {
            removeShimmerItems()
            showFetchOptionsError(message)
        }
    }

    fun onPriceCalculating() {
        view?.enableButtons(false)
    }

    fun onPriceCalculated(price: Double) {
        view?.apply {
            hideConnectionErrorView()
            // A price of zero or less shows the free-ride state instead of a price.
            if (price <= 0.0) {
                hidePrice()
                showFreeRide()
            } else {
                hideFreeRide()
                showPrice()
                animateAndUpdatePrice(price)
            }
            // The buttons are enabled only here, so they stay off from onPriceCalculating until a
            // price arrives.
            enableButtons(true)
        }
    }

    fun onPriceCalculationFailed() {
        view?.apply {
            showConnectionErrorView()
            // The buttons stay off after a failed price until onCalculatePriceRetryClick brings a
            // new one.
            enableButtons(false)
            showNewPriceConnectionErrorSnackBar()
        }
    }

    fun onApplying() {
        view?.showLoading()
    }

    fun onApplyFailed(message: String?) {
        view?.apply {
            hideLoading()
            // A failure with no message falls back to the general price-calculation error text.
            if (message.isNullOrEmpty()) showError(R.string.cab_ride_option_price_calculation_error) else showErrorMessage(message)
        }
    }

    fun onApplied() {
        view?.hideLoading()
    }

    /** The location cell shows the second destination picked on its map once the cells are in. */
    fun onSecondDestinationPicked(address: String) {
        // The address is set after 500 ms, since the location cell may not be in the list yet when
        // the options were just fetched.
        view?.postDelayed({ view?.updateLocationCellItem(address) }, 500L)
    }

    fun onSelectionCleared(cellName: String) {
        view?.clearCellButtonCurrentData(cellName)
    }

    fun onSelectionChanged(cellName: String, selection: Selection) {
        view?.updateSelectCellItem(cellName, selection)
    }

    fun showSelectDialog(cellData: OptionButtonCellData) {
        view?.showOptionDialog(cellData)
    }

    fun showItemsDialog(cellData: OptionButtonCellData) {
        view?.showOptionsDialogWidget(cellData)
    }

    fun onCantChangeOption() {
        view?.showCantSelectItemMessage()
    }

    // ---- from the view ----

    fun onSwitchCellSelected(cellData: OptionSwitchCellData, isEnabled: Boolean) {
        interactor?.onSwitchChanged(cellData.name, isEnabled)
    }

    fun onCheckBoxCellSelected(cellData: OptionSwitchCellData, isEnabled: Boolean) {
        interactor?.onSwitchChanged(cellData.name, isEnabled)
    }

    fun onButtonCellItemSelected(cellData: OptionButtonCellData) {
        interactor?.onButtonCellClicked(cellData)
    }

    fun onButtonCellButtonSelected(cellData: OptionButtonCellData) {
        interactor?.onButtonCellCleared(cellData)
    }

    fun onReadOnlyClicked(cellData: OptionButtonCellData) {
        // Read-only cells never reach the interactor; a tap only shows the can't-change message.
        onCantChangeOption()
    }

    /** A select dialog hands back the chosen Selection; an items dialog every item with its new value. */
    fun onUpdateOptionsDialog(cellName: String, values: List<Any>) {
        interactor?.onDialogOptionChanged(cellName, values)
    }

    /**
     * The interactor's kept value wins over the item's fetched value, so a reopened dialog shows
     * the choices made since.
     */
    fun getDialogOptionsDefaultValue(cellName: String, itemName: String, itemValue: String?): String? =
        interactor?.dialogItemValue(cellName, itemName) ?: itemValue

    fun onBackPressed() {
        interactor?.close()
    }

    fun onCancelRideOptionsClick() {
        interactor?.close()
    }

    fun onConfirmRideOptionsClick() {
        interactor?.applyOptions()
    }

    fun onCalculatePriceRetryClick() {
        interactor?.calculatePrice()
    }

    fun executeFetchOption() {
        interactor?.fetchOptions()
    }
}
