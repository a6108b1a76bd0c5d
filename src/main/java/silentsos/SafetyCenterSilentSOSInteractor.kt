/*
 * Runs the silent SOS of the current ride against the SOS service. On creation it reads the ride's
 * SOS status. When an SOS is already running, or once submitSOSRequest opens one, sendLocations
 * starts uploading each new location to it. The SOS id and state these calls share live on the
 * interactor, and sendNote needs that id. Results reach the presenter through its callbacks.
 */
package silentsos

import androidx.lifecycle.viewModelScope
import app.core.passenger.data.RideDataManager
import app.galdeto.network.BalyNetwork
import app.galdeto.network.model.NetworkResult
import app.ui.animation.DialerUtils
import appcomponent.AppComponentFactory
import cab.snapp.arch.protocol.BaseInteractor
import cab.snapp.passenger.data.models.NullLocation
import cab.tallano.safety.sos.api.SOSState
import cab.tallano.safety.sos.impl.data.impl.BalyNetworkSOSApiService
import cab.tallano.safety.sos.impl.data.impl.BalyNetworkSOSApiServiceImp
import cab.tallano.safety.sos.impl.data.impl.SOSApiService
import kotlinx.coroutines.launch
import model.SosLocationRequest
import model.SosNoteRequest
import model.SosRequest
import response.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The silent SOS of the ride going on: reads the ride's SOS, opens one with where the passenger is,
 * then sends each new fix and the passenger's text to the safety team.
 */
internal class SafetyCenterSilentSOSInteractor :
    BaseInteractor<SafetyCenterSilentSOSRouter, SafetyCenterSilentSOSPresenter>() {
    private val api: SOSApiService by lazy {
        BalyNetworkSOSApiServiceImp(BalyNetwork.create(BalyNetworkSOSApiService::class.java))
    }
    /**
     * Read on each use; the !! throws when the factory has no app component.
     */
    private val component get() = AppComponentFactory.getAppComponent()!!
    private val rideDataManager: RideDataManager get() = component.rideDataManager

    /**
     * Set from the status read or from a submitted request, and used by sendLocations and
     * sendNote.
     */
    private var sosId: String? = null
    private var state = SOSState.NONE
    /**
     * Keeps sendLocations to one subscription, though both the status read and a submit can start
     * it.
     */
    private var sendingLocations = false

    /** The last text the safety team got, to edit. */
    var note: String? = null
        private set

    override fun onUnitCreated() {
        super.onUnitCreated()
        // Location availability is shown before the status request starts.
        updateLocationAvailability()
        presenter?.onLoading()
        viewModelScope.launch {
            when (val result = api.getSosStatus(rideDataManager.rideId)) {
                is NetworkResult.Success -> {
                    sosId = result.value.sosId
                    state = SOSState.stringToSosState(result.value.status)
                    // A running SOS found on opening resumes the location uploads.
                    if (SOSState.isSOSRequestRunning(state)) sendLocations()
                    presenter?.onSOSState(state)
                }
                is NetworkResult.Failure -> presenter?.onSOSStateFailed()
            }
        }
    }

    /** Opens the ride's SOS where the passenger is; only one can be open, so a second submit sends nothing. */
    fun submitSOSRequest() {
        // SOSState.canSubmitSOSRequest decides from the current state whether a submit goes ahead.
        if (!SOSState.canSubmitSOSRequest(state)) return
        val locations = component.locationDataManager
        val location = locations.location
        // With no fix, or only the default one, no SOS is opened and the presenter is told.
        if (location == null || locations.isDefaultLocation(location)) {
            presenter?.onNoLocation()
            return
        }
        // The state changes before the call, so a tap during the request is judged from SUBMITTED.
        // A failure sets it back to NONE.
        state = SOSState.SUBMITTED
        viewModelScope.launch {
            when (val result = api.sendSosRequest(SosRequest(rideDataManager.rideId, location.latitude, location.longitude))) {
                is NetworkResult.Success -> {
                    sosId = result.value.sosId
                    sendLocations()
                    presenter?.onSOSRequestSubmitted()
                }
                is NetworkResult.Failure -> {
                    state = SOSState.NONE
                    presenter?.onSOSRequestFailed()
                }
            }
        }
    }

    /** Each new fix goes to the open SOS while this unit lives. */
    private fun sendLocations() {
        if (sendingLocations) return
        sendingLocations = true
        val locations = component.locationDataManager
        // NullLocation and default fixes are dropped. sosId is read as each fix arrives, not when
        // the subscription starts. The subscription is handed to addDisposable.
        addDisposable(locations.getLocationObservable(false).filter { it !is NullLocation && !locations.isDefaultLocation(it) }.subscribe { fix ->
            api.sendSosLocation(sosId, SosLocationRequest(fix.latitude, fix.longitude)).enqueue(object : Callback<BaseResponse> {
                // Each fix is sent once; neither the response nor a failure changes anything here.
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {}

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {}
            })
        })
    }

    fun sendNote(text: String) {
        val id = sosId
        // Without an SOS id no note can go out, so the presenter hears of a failure at once.
        if (id == null) {
            presenter?.onNoteFailed()
            return
        }
        viewModelScope.launch {
            when (api.sendSosNote(id, SosNoteRequest(text))) {
                is NetworkResult.Success -> {
                    // Only a successful send replaces note; a failure leaves the earlier text.
                    note = text
                    presenter?.onNoteSent(text)
                }
                is NetworkResult.Failure -> presenter?.onNoteFailed()
            }
        }
    }

    fun updateLocationAvailability() {
        presenter?.onLocationAvailability(component.locationDataManager.isLocationEnabled)
    }

    /** Dials the safety team's number from the config. */
    fun callSafetyTeam() {
        val activity = activity ?: return
        // The number comes from the config and is null when any step of that path is missing.
        DialerUtils.callNumber(activity, component.configDataManager.config?.safetyCenterInfo?.sosPhoneNumber)
    }

    fun openLocationSettings() {
        router?.routeToLocationSettings()
    }

    fun navigateBack() {
        router?.navigateBack()
    }
}
