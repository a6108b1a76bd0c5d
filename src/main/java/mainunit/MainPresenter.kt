package mainunit

import cab.snapp.cab.units.main.MainView
import cab.snapp.map.personalized_places.api.domain.PersonalizedPlace
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.map.latlng.TallanoLatLng
import pickupsuggestion.PickupSuggestion

/**
 * The main screen's presenter: the origin pin picks the origin at the map's centre, then the
 * destination pin picks the destination.
 */
class MainPresenter : BasePresenter() {
    private val mainView get() = view as? MainView
    private val mainInteractor get() = interactor as? MainInteractor
    var isSoftKeyboardOpen = false
        private set

    fun onInitialize(center: TallanoLatLng, pickingDestination: Boolean) {
        mainView?.changeCenter(center, MainInteractor.DEFAULT_ZOOM)
        if (pickingDestination) showDestinationPin()
    }

    fun setSoftKeyboardIsOpen(open: Boolean) {
        isSoftKeyboardOpen = open
    }

    fun onOriginSelectorClick() {
        mainInteractor?.submitPoint(MainInteractor.SUBMIT_ORIGIN)
    }

    /** The footer took the origin: the destination pin follows. */
    fun onOriginPicked() = showDestinationPin()

    private fun showDestinationPin() {
        mainView?.hideOriginalPinSelector(PersonalizedPlace.SelectionType.ORIGIN)
        mainView?.showOriginalPinSelector(PersonalizedPlace.SelectionType.DESTINATION)
    }

    fun onOriginSelectorSuggestedPickupClick() = onOriginSelectorClick()

    fun onDestinationSelectorClick() {
        mainInteractor?.submitPoint(MainInteractor.SUBMIT_DESTINATION)
    }

    fun onDestinationSelectorSuggestedPickupClick() = onDestinationSelectorClick()

    fun onPickupSuggestionSelected(suggestion: PickupSuggestion) {
        mainInteractor?.setOrigin(TallanoLatLng(suggestion.lat, suggestion.lng))
    }

    /** An address picked from the list of several: the map moves there for the pin to take it. */
    fun getCab(point: TallanoLatLng) {
        mainView?.changeCenter(point, MainInteractor.DEFAULT_ZOOM)
    }

    fun onStripCallClicked() {
        mainInteractor?.openCall()
    }

    fun onInAppCallInfo(info: cab.snapp.call.api.model.InAppCallInfo) {
        mainView?.updateInAppCallStrip(info)
    }

    fun onFooterLayoutChanged() {}

    fun onCancelVoucherClicked() {
        mainView?.dismissVoucherAppliedSnackBar()
    }
}
