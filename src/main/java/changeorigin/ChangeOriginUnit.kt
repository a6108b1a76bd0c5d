/*
 * Lets a passenger move the pickup of the current ride by panning a map. The interactor reads the
 * ride from the app component, shows its current origin, listens for camera-idle events on the
 * map, and asks the ride service whether a change is allowed and within what radius. Each time the
 * camera settles, the centre becomes the candidate pickup, and the presenter updates the pin and
 * the submit button from canSubmit. A successful submit writes the new origin and address onto the
 * ride data and closes the screen; the presenter turns results into view calls, and the click
 * listener maps button indexes to presenter actions.
 */
package changeorigin

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.lifecycle.viewModelScope
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkErrorException
import app.galdeto.network.model.NetworkResult
import app.galdeto.passenger.R
import appcomponent.AppComponentFactory
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.cab.units.change_origin.ChangeOriginView
import cab.snapp.core.data.model.requests.LocationRequest
import cab.snapp.map.latlng.TallanoLatLng
import cab.snapp.passenger.ride.data.BalyNetworkRideApiService
import cab.snapp.passenger.ride.data.BalyNetworkRideApiServiceImp
import cab.snapp.passenger.ride.data.RideApiService
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import mapmodule.MapModule
import mappoint.MapPoint

/**
 * Moving the pickup of an assigned ride: the ride service says whether the pickup may move and how
 * far (a circle around the first pickup); the pin at the map's centre is the new pickup, which may
 * be sent only from inside that circle. Once the service takes it, the ride's origin is the new one.
 */
class ChangeOriginInteractor : BaseInteractor<ChangeOriginRouter, ChangeOriginPresenter>() {

    /**
     * Built on first use, so creating the unit does no network setup.
     */
    private val api: RideApiService by lazy {
        BalyNetworkRideApiServiceImp(BalyNetwork.create(BalyNetworkRideApiService::class.java))
    }

    /**
     * Read afresh on each access. It is null when the app component is unavailable, and the entry
     * points then return early.
     */
    private val rides get() = AppComponentFactory.getAppComponent()?.rideDataManager

    private var origin: TallanoLatLng? = null
    private var pickup: TallanoLatLng? = null
    /**
     * These stay false and 0 until the validation call succeeds, so canSubmit refuses any pickup
     * before then.
     */
    private var allowed = false
    private var radius = 0.0
    /**
     * True while a submit call is in flight. It makes canSubmit return false, which blocks a
     * second submit.
     */
    private var submitting = false
    /**
     * Kept in a field so onUnitStop removes the same instance that onUnitCreated added.
     */
    private val cameraListener: (MapModule.Camera) -> Unit = { onPickupMoved(TallanoLatLng(it.lat, it.lng)) }

    override fun onUnitCreated() {
        super.onUnitCreated()
        val ride = rides ?: return
        // Without a known origin there is nothing to measure from, so nothing is set up, not even
        // the camera listener.
        val first = ride.originLatLng?.let { TallanoLatLng(it.latitude, it.longitude) } ?: return
        origin = first
        presenter?.onOrigin(first, ride.originFormattedAddress)
        MapModule.getInstance().addCameraIdleListener(MAP_ID, cameraListener)
        // The origin and the listener are set up even when the ride has no id; only the validation
        // request is skipped.
        val rideId = ride.rideId ?: return
        viewModelScope.launch {
            when (val result = api.getOriginChangeValidationConfig(rideId)) {
                is NetworkResult.Success -> {
                    allowed = result.value.isValid
                    radius = result.value.radius
                    // When moving is allowed, the safe-zone circle is drawn around the first
                    // origin. Otherwise the origin itself is reported as the pickup, which, with
                    // allowed false, keeps submit off.
                    if (allowed) presenter?.onSafeZone(radius, first) else onPickupMoved(first)
                }
                is NetworkResult.Failure -> presenter?.onError(messageOf(result.error))
            }
        }
    }

    override fun onUnitStop() {
        super.onUnitStop()
        // Unregisters the listener so later camera changes on the map no longer reach this
        // interactor.
        MapModule.getInstance().removeCameraIdleListener(MAP_ID, cameraListener)
    }

    private fun onPickupMoved(point: TallanoLatLng) {
        pickup = point
        presenter?.onPickupMoved(canSubmit())
    }

    /** The pin is inside the circle the service allows (and nothing is being sent). */
    fun canSubmit(): Boolean {
        val first = origin ?: return false
        val point = pickup ?: return false
        if (!allowed || submitting) return false
        // distanceBetween writes the distance in metres into the first element. With a radius of
        // 200, a pin 150 m from the origin can be sent and one 250 m away cannot.
        val distance = FloatArray(1)
        Location.distanceBetween(first.lat, first.lng, point.lat, point.lng, distance)
        return distance[0] <= radius
    }

    fun submit() {
        val ride = rides ?: return
        val rideId = ride.rideId ?: return
        val point = pickup ?: return
        // Rechecked here because the button can be pressed after the state has changed, such as
        // during another submit.
        if (!canSubmit()) return
        submitting = true
        presenter?.onSubmitting()
        viewModelScope.launch {
            val result = api.submitNewOrigin(rideId, LocationRequest(point.lat, point.lng))
            // Cleared before either outcome is handled, so after a failure the pickup can be sent
            // again.
            submitting = false
            when (result) {
                is NetworkResult.Success -> {
                    // The ride data changes only on success, and the old address is kept when the
                    // response carries none.
                    ride.originLatLng = LatLng(point.lat, point.lng)
                    result.value.formattedAddress?.let { ride.originFormattedAddress = it }
                    presenter?.onSubmitted(result.value.message)
                    router?.close()
                }
                is NetworkResult.Failure -> presenter?.onError(messageOf(result.error))
            }
        }
    }

    /** The map goes to where the passenger is; without the permission or the location setting the passenger is asked first. */
    fun moveToMyLocation() {
        val locations = AppComponentFactory.getAppComponent()?.locationDataManager ?: return
        when {
            !locations.isLocationPermissionGranted -> presenter?.onNoLocationPermission()
            !locations.isLocationEnabled -> presenter?.onLocationOff()
            else -> locations.location?.takeUnless { locations.isDefaultLocation(it) }?.let {
                MapModule.getInstance().changeCenter(MAP_ID, it.latitude, it.longitude, MY_LOCATION_ZOOM)
            }
        }
    }

    fun close() {
        router?.close()
    }

    fun openAppSettings() {
        router?.openAppSettings()
    }

    fun openLocationSettings() {
        router?.openLocationSettings()
    }

    /**
     * Only server errors carry a message. Other failures give null, which the presenter replaces
     * with a generic connection text.
     */
    private fun messageOf(error: NetworkErrorException): String? = (error as? NetworkErrorException.ServerErrorException)?.msgError

    companion object {
        val MAP_ID = R.id.view_change_origin_map
        const val MY_LOCATION_ZOOM = 16f
    }
}

class ChangeOriginPresenter : BasePresenter<ChangeOriginView, ChangeOriginInteractor>() {
    fun onOrigin(origin: TallanoLatLng, address: String?) {
        // Puts the marker on the first origin and keeps submit off until a pickup is judged.
        view?.moveMapMarker(MapPoint(origin.lat, origin.lng))
        view?.setAddressInputBarText(address)
        view?.updateSubmitButton(false)
    }

    fun onSafeZone(radius: Double, origin: TallanoLatLng) {
        view?.initSafeZone(radius, origin)
    }

    fun onPickupMoved(insideZone: Boolean) {
        val view = view ?: return
        view.makePinNormal()
        view.updatePinMarker(insideZone)
        view.updateSubmitButton(insideZone)
    }

    fun onSubmitting() {
        view?.updateSubmitButton(false)
    }

    fun onSubmitted(message: String?) {
        view?.showMessage(message, true)
    }

    fun onError(message: String?) {
        val view = view ?: return
        view.showMessage(message ?: view.context.getString(R.string.server_connection_failed_label), false)
        // After a failed submit, submitting is already false, so the button comes back only if the
        // current pin could still be sent.
        view.updateSubmitButton(interactor?.canSubmit() == true)
    }

    fun onCloseClicked() {
        interactor?.close()
    }

    fun onMyLocationClicked() {
        interactor?.moveToMyLocation()
    }

    fun onSubmitClicked() {
        interactor?.submit()
    }

    fun onNoLocationPermission() {
        // Both dialog buttons dismiss the dialog; only the first also opens this app's settings
        // page.
        view?.showNoPermissionDialog({ view?.cancelNoLocationDialog(); interactor?.openAppSettings() }, { view?.cancelNoLocationDialog() })
    }

    fun onLocationOff() {
        view?.showNoLocationDialog({ view?.cancelNoLocationDialog(); interactor?.openLocationSettings() }, { view?.cancelNoLocationDialog() })
    }
}

class ChangeOriginRouter : BaseRouter<ChangeOriginInteractor>() {
    /** Back to the ride screen that opened it. */
    fun close() = navigateUp()

    fun openAppSettings() {
        val activity = interactor?.activity ?: return
        // Opens this app's details page in system settings, where permissions can be granted.
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }

    fun openLocationSettings() {
        interactor?.activity?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}

/** The screen's buttons by index: 0 close, 1 my location, 2 submit. */
class ChangeOriginClickListener(private val view: ChangeOriginView, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Taps that arrive before the view has a presenter are ignored.
        val presenter = view.presenter ?: return
        // Any index other than 0, 1 or 2 does nothing.
        when (index) {
            0 -> presenter.onCloseClicked()
            1 -> presenter.onMyLocationClicked()
            2 -> presenter.onSubmitClicked()
        }
    }
}
