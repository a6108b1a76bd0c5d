package livelocationunit

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.core.passenger.data.RideDataManager
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.chat.impl.inride.units.chat.ChatController
import cab.snapp.chat.impl.inride.units.livelocation.ShareLiveLocationView
import cab.snapp.map.latlng.TallanoLatLng
import cab.tallano.chat.impl.inride.data.InRideChatDataManager
import injection.getChatComponents
import kotlinx.coroutines.launch

/**
 * Sharing the passenger's live location with the driver: the map shows the ride's origin and
 * where the passenger is; sharing posts it into the ride's chat and hands the chat the result.
 */
class ShareLiveLocationInteractor : BaseInteractor<ShareLiveLocationRouter, ShareLiveLocationPresenter>() {
    var chatDataManager: InRideChatDataManager? = null
    var rideDataManager: RideDataManager? = null
    /** Where the passenger is now (the device's location), if known. */
    var currentLocation: (() -> TallanoLatLng?)? = null

    override fun onUnitCreated() {
        super.onUnitCreated()
        if (chatDataManager == null) activity?.getChatComponents()?.inject(this)
        val origin = rideDataManager?.originLatLng?.let { TallanoLatLng(it.latitude, it.longitude) }
        presenter?.onLocations(origin, currentLocation?.invoke() ?: origin)
    }

    fun share(location: TallanoLatLng) {
        val manager = chatDataManager ?: return
        val rideId = rideDataManager?.rideId ?: return
        viewModelScope.launch {
            val shared = manager.shareLiveLocation(rideId, location)
            router?.backWithResult(shared)
        }
    }

    fun back() = router?.navigateUp()
}

class ShareLiveLocationPresenter : BasePresenter<ShareLiveLocationView, ShareLiveLocationInteractor>() {
    fun onLocations(origin: TallanoLatLng?, current: TallanoLatLng?) {
        val view = view ?: return
        origin?.let(view::setOrigin)
        current?.let(view::setCurrentLocation)
    }

    fun shareLocation(location: TallanoLatLng) {
        interactor?.share(location)
    }

    fun goBack() {
        interactor?.back()
    }
}

class ShareLiveLocationRouter : BaseRouter<ShareLiveLocationInteractor>() {
    /** Back to the chat, which reads [shared] under its result key. */
    fun backWithResult(shared: Boolean) {
        val controller = interactor?.controller ?: return navigateUp()
        controller.parentFragmentManager.setFragmentResult(ChatController.KEY_LIVE_LOCATION_RESULT, bundleOf(ChatController.KEY_LIVE_LOCATION_RESULT to shared))
        navigateUp()
    }
}
