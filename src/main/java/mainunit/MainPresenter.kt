package mainunit

import cab.snapp.map.personalized_places.api.domain.PersonalizedPlace
import cab.tallano.map.latlng.TallanoLatLng
import pickupsuggestion.PickupSuggestion

/**
 * The main screen's presenter: the origin pin picks the origin at the map's centre, then the
 * destination pin picks the destination. My location, the location and permission dialogs and
 * the pins' states come from the Java main presenter it builds on.
 */
class MainPresenter : app.location.dialog.MainPresenter() {
    private val mainView get() = view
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

    override fun onOriginSelectorClick() {
        mainInteractor?.submitPoint(MainInteractor.SUBMIT_ORIGIN)
    }

    /** The footer took the origin: the destination pin follows. */
    fun onOriginPicked() = showDestinationPin()

    private fun showDestinationPin() {
        mainView?.hideOriginalPinSelector(PersonalizedPlace.SelectionType.ORIGIN)
        mainView?.showOriginalPinSelector(PersonalizedPlace.SelectionType.DESTINATION)
    }

    fun onOriginSelectorSuggestedPickupClick() = onOriginSelectorClick()

    override fun onDestinationSelectorClick() {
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

    fun onLoading(loading: Boolean) {
        if (loading) mainView?.showLoading() else mainView?.hideLoading()
    }

    fun onStripCallClicked() {
        mainInteractor?.openCall()
    }

    fun onInAppCallInfo(info: cab.snapp.call.api.model.InAppCallInfo) {
        mainView?.updateInAppCallStrip(info)
    }

    /** The footer's height the map last made room for; -1 before the first layout. */
    private var footerHeight = -1

    /** The footer grew or shrank (its screen changed): in a ride the map frames the route above it again. */
    fun onFooterLayoutChanged() {
        val height = mainView?.footerContainerView?.height ?: return
        if (height == footerHeight) return
        footerHeight = height
        mainInteractor?.onFooterLayoutChanged()
    }

    /** Frames the points on the map above the footer. */
    fun zoomToRoute(points: List<TallanoLatLng>) {
        val margin = mainView?.resources?.getDimensionPixelSize(app.galdeto.passenger.R.dimen.margin_medium) ?: 0
        mainView?.zoomToBoundingBox(points, mapzoom.ZoomPadding(margin, margin, margin, footerHeight.coerceAtLeast(0) + margin))
    }

    fun onCancelVoucherClicked() {
        mainView?.dismissVoucherAppliedSnackBar()
    }
}
