/*
 * Drives the ride options editor. It fetches the options, either for a ride by its id or before a
 * ride for a service type and route, and keeps each option's value in maps keyed by option name.
 * After every change from the presenter it asks the server for a new price. On confirm it sends
 * the kept values and closes. The ride id comes from the arguments or from the current ride and
 * decides every network path. Without an id no price is asked and confirm just closes. Results go
 * back to the presenter, which turns them into cells and price text.
 */
package dynamicoptions

import androidx.lifecycle.viewModelScope
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import cab.snapp.core.data.model.requests.RideOptionPoint
import cab.snapp.core.data.model.requests.RideOptionRequest
import cab.snapp.core.data.model.responses.rideoption.RideOptionResponse
import cab.snapp.core.data.model.responses.rideoption.Selection
import cab.snapp.passenger.options_impl.data.BalyNetworkRideOptionsApiService
import cab.snapp.passenger.options_impl.data.BalyNetworkRideOptionsApiServiceImp
import cab.snapp.passenger.options_impl.data.RideOptionsApiService
import cab.snapp.arch.protocol.BaseInteractor
import cells.OptionButtonCellData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import optiondata.DynamicOptionsData
import optiondata.OptionItem
import optiondata.OptionLocation
import optiondata.UpdateOptionsData

/**
 * The ride options editor: loads the ride's options (the ride in the arguments, or before a ride
 * its service type and route), keeps the passenger's choices, has the ride's price worked out
 * again after each change, and applies the choices to the ride on confirm.
 */
class RideDynamicOptionsInteractor : BaseInteractor<RideDynamicOptionsRouter, RideDynamicOptionsPresenter>() {

    private val api: RideOptionsApiService by lazy {
        BalyNetworkRideOptionsApiServiceImp(BalyNetwork.create(BalyNetworkRideOptionsApiService::class.java))
    }

    /**
     * Values of switch and checkbox options. A null entry means the option came with no value.
     * Linked maps keep the fetched order.
     */
    private val booleanValues = linkedMapOf<String, Boolean?>()
    private val selectValues = linkedMapOf<String, String?>()
    private var secondDestination: OptionLocation? = null
    /**
     * The whole item list of each dialog option, each item with its own value string.
     */
    private val dialogValues = linkedMapOf<String, List<OptionItem>>()
    /**
     * The in-flight price request. A new change cancels it.
     */
    private var priceJob: Job? = null

    /** The program's routers open the editor with no arguments: then the current ride is edited. */
    private val rides get() = appcomponent.AppComponentFactory.getAppComponent()?.rideDataManager

    private val rideId: String? get() = arguments?.getString(ARG_RIDE_ID) ?: rides?.rideId

    private fun request(): RideOptionRequest {
        val args = arguments
        val ride = rides
        // The current ride's route is used only when the arguments carry no service type and the
        // ride has both an origin and a destination.
        if (args?.containsKey(ARG_SERVICE_TYPE) != true && ride?.originLatLng != null && ride.destinationLatLng != null) {
            // A serviceType of 0 counts as unset. With serviceType 0 and a model type of 5, the
            // request uses 5, and it falls back to 0 when the model is missing too.
            val type = ride.serviceType.takeIf { it != 0 } ?: ride.serviceTypeModel?.serviceType ?: 0
            return RideOptionRequest(type, RideOptionPoint(ride.originLatLng.latitude, ride.originLatLng.longitude),
                RideOptionPoint(ride.destinationLatLng.latitude, ride.destinationLatLng.longitude))
        }
        // Otherwise the arguments are used. A missing argument bundle yields type 0 and points at
        // 0.0, 0.0.
        return RideOptionRequest(
            args?.getInt(ARG_SERVICE_TYPE) ?: 0,
            RideOptionPoint(args?.getDouble(ARG_ORIGIN_LAT) ?: 0.0, args?.getDouble(ARG_ORIGIN_LNG) ?: 0.0),
            RideOptionPoint(args?.getDouble(ARG_DESTINATION_LAT) ?: 0.0, args?.getDouble(ARG_DESTINATION_LNG) ?: 0.0)
        )
    }

    override fun onUnitCreated() {
        super.onUnitCreated()
        // Back is routed to onBackPressed, which closes the editor.
        setShouldHandleBack(true)
        fetchOptions()
    }

    override fun onBackPressed() {
        close()
    }

    fun fetchOptions() {
        presenter?.onLoading()
        viewModelScope.launch {
            val id = rideId
            // With a ride id the ride's own options are fetched; without one, options for the
            // request's route.
            val result = if (id != null) api.fetchInRideOptions(id, request()) else api.fetchRideOptions(request())
            when (result) {
                is NetworkResult.Success -> {
                    // The values are kept before the cells are built, and the picked second
                    // destination is applied last, so that it overrides the location keepValues
                    // read from the response.
                    keepValues(result.value)
                    presenter?.onOptionsFetched(result.value)
                    takePickedSecondDestination()
                }
                is NetworkResult.Failure -> presenter?.onFetchOptionsFailed(result.error.message)
            }
        }
    }

    /** The fetched options' current values become the starting choices. */
    private fun keepValues(response: RideOptionResponse) {
        // A JSON null value counts as none. Option types other than the five below are not kept.
        response.options.orEmpty().forEach { option ->
            val value = option.value?.takeUnless { it.isJsonNull }
            when (option.type) {
                "switch", "checkbox" -> booleanValues[option.name] = value?.asBoolean
                "select" -> selectValues[option.name] = value?.asString
                "location" -> secondDestination = value?.takeIf { it.isJsonObject }?.asJsonObject?.let {
                    OptionLocation(it.get("lat").asDouble, it.get("lng").asDouble)
                }
                "dialog" -> dialogValues[option.name] = option.items.orEmpty().map { OptionItem(it.name, it.label ?: it.name, it.value) }
            }
        }
    }

    /** A point that the second destination's map handed back becomes the second destination, priced at once. */
    private fun takePickedSecondDestination() {
        // remove() takes the result out of the handle, so a picked point is applied only once even
        // if the options are fetched again.
        val handle = controller?.navigationController?.currentBackStackEntry?.savedStateHandle ?: return
        val point = handle.remove<android.os.Bundle>(app.destination.units.DestinationRouter.SECOND_DESTINATION_RESULT) ?: return
        secondDestination = OptionLocation(point.getDouble(app.destination.units.DestinationPresenter.KEY_LAT),
            point.getDouble(app.destination.units.DestinationPresenter.KEY_LNG))
        presenter?.onSecondDestinationPicked(point.getString(app.destination.units.DestinationPresenter.KEY_ADDRESS).orEmpty())
        calculatePrice()
    }

    fun onSwitchChanged(name: String, isEnabled: Boolean) {
        booleanValues[name] = isEnabled
        calculatePrice()
    }

    fun onButtonCellClicked(cellData: OptionButtonCellData) {
        // Switches never come here, and other types do nothing.
        when (cellData.type) {
            "select" -> presenter?.showSelectDialog(cellData)
            "dialog" -> presenter?.showItemsDialog(cellData)
            "location" -> router?.routeToSecondDestination()
        }
    }

    fun onButtonCellCleared(cellData: OptionButtonCellData) {
        when (cellData.type) {
            "select" -> selectValues[cellData.name] = null
            "dialog" -> dialogValues[cellData.name] = dialogValues[cellData.name].orEmpty().map { it.copy(value = "false") }
            "location" -> secondDestination = null
        }
        // The cell is cleared on screen and the price asked again for the cleared choice.
        presenter?.onSelectionCleared(cellData.name)
        calculatePrice()
    }

    fun onDialogOptionChanged(cellName: String, values: List<Any>) {
        // A select dialog sends a Selection first. Anything else is taken as an items dialog,
        // keeping only its OptionItems, so an empty list empties that option's items.
        val selection = values.firstOrNull() as? Selection
        if (selection != null) {
            selectValues[cellName] = selection.value
            presenter?.onSelectionChanged(cellName, selection)
        } else {
            dialogValues[cellName] = values.filterIsInstance<OptionItem>()
        }
        calculatePrice()
    }

    fun dialogItemValue(cellName: String, itemName: String): String? =
        dialogValues[cellName]?.firstOrNull { it.name == itemName }?.value

    /** The ride's price with the current choices; only the answer to the latest change is shown. */
    fun calculatePrice() {
        // With no ride id the price is never asked, and the buttons stay as they were.
        val id = rideId ?: return
        presenter?.onPriceCalculating()
        // Cancelling the earlier job means only the answer to the latest change reaches the
        // presenter.
        priceJob?.cancel()
        priceJob = viewModelScope.launch {
            // toMap() copies the values now, so later changes cannot alter a request already sent.
            val data = DynamicOptionsData(booleanValues.toMap(), selectValues.toMap(), secondDestination, dialogValues.toMap())
            when (val result = api.editRideOptions(id, data)) {
                is NetworkResult.Success -> presenter?.onPriceCalculated(result.value.totalPrice)
                is NetworkResult.Failure -> presenter?.onPriceCalculationFailed()
            }
        }
    }

    fun applyOptions() {
        // With no ride to update, confirm just closes.
        val id = rideId ?: return close()
        presenter?.onApplying()
        viewModelScope.launch {
            val data = UpdateOptionsData(booleanValues.toMap(), selectValues.toMap(), secondDestination, dialogValues.toMap())
            when (val result = api.applyRideOptions(id, data)) {
                is NetworkResult.Success -> {
                    presenter?.onApplied()
                    // The editor closes only after a successful apply. A failure leaves it open
                    // with the error.
                    close()
                }
                is NetworkResult.Failure -> presenter?.onApplyFailed(result.error.message)
            }
        }
    }

    fun close() {
        router?.close()
    }

    companion object {
        const val ARG_RIDE_ID = "ride_id"
        const val ARG_SERVICE_TYPE = "service_type"
        const val ARG_ORIGIN_LAT = "origin_lat"
        const val ARG_ORIGIN_LNG = "origin_lng"
        const val ARG_DESTINATION_LAT = "destination_lat"
        const val ARG_DESTINATION_LNG = "destination_lng"
    }
}
