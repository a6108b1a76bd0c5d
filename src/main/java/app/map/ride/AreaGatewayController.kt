/*
 * Tracks camera state and pin responses for one map, then decides when an area gateway is
 * published to observers and drawn on or removed from that map. Camera events update the stored
 * center and integer zoom. Dropping below zoom 12 removes any drawn gateway. onNewPinResponse
 * sends slow responses to the timeout stream, and otherwise publishes the gateway and shows or
 * hides it. currentAreaGateway is the single gateway drawn at a time, and showAreaGateway and
 * hideCurrentAreaGateway keep it in step with the map. Gate selection is debounced through a
 * Handler.
 */
package app.map.ride

import android.location.Location
import android.os.Handler
import androidx.core.content.ContextCompat
import app.galdeto.passenger.R
import app.map.AbstractMapModule
import app.map.command.CameraCommand
import app.map.command.MapEvent
import app.map.MapCommandsKt.deleteAreaGateway
import app.map.MapCommandsKt.drawAreaGateway
import app.rider.passenger.BaseApplication
import cab.snapp.passenger.data.models.areagateway.AreaGateway
import cab.snapp.passenger.data.models.areagateway.Gate
import cab.tallano.passenger.data_access_layer.network.responses.PinResponse
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AreaGatewayController(mapId: Int, val mapModule: AbstractMapModule) : MapCallbackBase(mapId) {


    companion object {

        /**
         * Besides being a delay, this is added to 1250 ms to form the 1850 ms threshold past which
         * a pin response counts as slow.
         */
        const val SEARCH_PIN_UPDATE_DELAY: Long = 600
        /**
         * Debounce window used by moveToGateAfterSelection.
         */
        const val MOVING_PIN_UPDATE_DELAY: Long = 350


        /**
         * zoom level for showing area gateway
         */
        const val STARTING_ZOOM_LEVEL: Int = 12


        const val AREA_GATEWAY_ZOOM_LEVEL: Float = 14f

    }

    /**
     * Last gate passed to moveToGateAfterSelection, or null after dispose; exposed to Java callers
     * as a plain field.
     */
    @JvmField var pendingGate: Gate? = null
    /**
     * Gateway currently drawn on the map, or null; showAreaGateway compares against it by equality
     * to avoid redrawing the same one.
     */
    private var currentAreaGateway: AreaGateway? = null
    private var centerLatitude = 0.0
    private var centerLongitude = 0.0
    /**
     * Integer zoom from the last camera event; it starts at 0, so every response before the first
     * camera event is handled as zoomed out.
     */
    private var zoomLevel = 0
    private var moveRunnable: Runnable
    /**
     * Set by event 2012 and consumed by the next event 2003, which then asks for a new pin
     * request.
     */
    private var areaGatewayUpdateDelayed = false
    private var shouldSendPinRequest = true
    /**
     * While true, the first pin response on either destination map is ignored; it is cleared after
     * any response or by a forced update.
     */
    private var firstHit = true
    /**
     * Created without a Looper, so it posts to the thread that constructed this controller.
     */
    private val handler: Handler = Handler()
    private val areaGatewayPublishSubject =
        PublishSubject.create<AreaGateway>()
    /**
     * hide() gives subscribers an Observable that cannot be cast back to the subject to emit
     * values.
     */
    val areaGatewayListener: Observable<AreaGateway>
        get() = areaGatewayPublishSubject.hide()
    private val areaGatewayTimeoutPublishSubject =
        PublishSubject.create<AreaGateway>()
    /**
     * Receives gateways from responses slower than the 1850 ms threshold, instead of the main
     * stream.
     */
    val areaGatewayTimeoutListener: Observable<AreaGateway>
        get() = areaGatewayTimeoutPublishSubject.hide()

    init {
        moveRunnable = MoveToGateRunnable(this, mapId)
    }


    override fun dispose() {
        hideCurrentAreaGateway()
        currentAreaGateway = null
        pendingGate = null
    }

    /**
     * Asks for a new pin request; a forced search also clears the first-hit guard.
     */
    @JvmOverloads
    fun updateAreaGateway(forceSearch: Boolean = false) {
        shouldSendPinRequest = true
        if (forceSearch) {
            firstHit = false
        }
    }

    /**
     * Each call cancels the pending run and reposts it, so only the last call in a burst spaced
     * less than 350 ms apart runs.
     */
    fun moveToGateAfterSelection(gate: Gate) {
        synchronized(this) {
            pendingGate = gate
            handler.removeCallbacks(moveRunnable)
            handler.postDelayed(moveRunnable, MOVING_PIN_UPDATE_DELAY)
        }
    }


    override fun onNewMapEvent(mapEvent: MapEvent) {
        if (mapEvent.id == mapId) {
            when (mapEvent.type) {
                // Casts the event to CameraCommand. Below zoom 12, it emits a gateway with blank
                // ids and null gates, then removes any drawn gateway.
                2000 -> {
                    val event = mapEvent as CameraCommand
                    centerLatitude = event.latitude
                    centerLongitude = event.longitude
                    zoomLevel = event.zoom
                    if (event.zoom < STARTING_ZOOM_LEVEL) {
                        areaGatewayPublishSubject.onNext(AreaGateway("", "", "", null, null))
                        hideCurrentAreaGateway()
                    }
                }
                2003 -> {
                    if (areaGatewayUpdateDelayed) {
                        updateAreaGateway()
                        areaGatewayUpdateDelayed = false
                    }
                }
                2012 -> areaGatewayUpdateDelayed = true
            }
        }
    }

    override fun onNewPinResponse(pinResponse: PinResponse, requestedZoomLevel: Float, requestSendTime: Long, sequenceId: Int) {
        // Skips processing only for the first hit on one of the two destination maps; firstHit is
        // cleared at the end in every case.
        if ((!firstHit || mapId != R.id.view_second_destination_map_parent) && (!firstHit || mapId != R.id.view_change_destination_map_parent)) {
            if (pinResponse != null) {
                val timeDiff = System.currentTimeMillis() - requestSendTime
                // Example: a request sent at t and answered at t+2000 ms gives 2000 > 1850. With
                // gates and zoom 13, that gateway goes only to the timeout stream and is not
                // drawn.
                if (timeDiff > SEARCH_PIN_UPDATE_DELAY + 1250) {
                    val areaGateway = pinResponse.getAreaGateway()
                    if (areaGateway != null && (!areaGateway.gates.isNullOrEmpty()) && zoomLevel >= STARTING_ZOOM_LEVEL) {
                        areaGatewayTimeoutPublishSubject.onNext(areaGateway)
                        firstHit = false
                        return
                    }
                }
                val areaGateway = pinResponse.getAreaGateway()
                if (areaGateway != null) {
                    // When zoomed out, a gateway is published only if it has no gates; when zoomed
                    // in, it is always published.
                    if (zoomLevel < STARTING_ZOOM_LEVEL) {
                        if (areaGateway.gates.isNullOrEmpty()) {
                            areaGatewayPublishSubject.onNext(areaGateway)
                        }
                    } else {
                        areaGatewayPublishSubject.onNext(areaGateway)
                    }
                    // Drawing needs a zoom of at least 12 and a non-empty gate list; in any other
                    // case the current drawing is removed.
                    if (zoomLevel >= STARTING_ZOOM_LEVEL && !areaGateway.gates.isNullOrEmpty()) {
                        showAreaGateway(areaGateway)
                    } else {
                        hideCurrentAreaGateway()
                    }
                }
            }
        }
        firstHit = false
    }

    /**
     * Returns the gate closest to the stored map center with its index, or null for an empty list.
     * Coordinates are read as [longitude, latitude], and a gate with fewer than two values is
     * measured from 0,0. A single gate is returned without measuring.
     */
    fun getNearestGateWithIndex(gates: List<Gate>): Pair<Gate, Int>? {
        var nearestGate: Gate? = null
        val mapCenter = Location("center")
        mapCenter.latitude = centerLatitude
        mapCenter.longitude = centerLongitude
        var minimumDistance: Double
        val gateIterator = gates.iterator()
        if (gateIterator.hasNext()) {
            nearestGate = gateIterator.next()
            if (gateIterator.hasNext()) {
                val pointCenter: Location = Location("point")
                if (nearestGate.coordinates.size >= 2) {
                    pointCenter.latitude = nearestGate.coordinates[1]
                    pointCenter.longitude = nearestGate.coordinates[0]
                }
                minimumDistance = mapCenter.distanceTo(pointCenter).toDouble()
                do {
                    val item = gateIterator.next()
                    val itemPoint = Location("point")
                    if (item.coordinates.size >= 2) {
                        itemPoint.latitude = item.coordinates[1]
                        itemPoint.longitude = item.coordinates[0]
                    }
                    val itemDistance = mapCenter.distanceTo(itemPoint).toDouble()
                    // The strict comparison keeps the earlier gate on a tie.
                    if (minimumDistance.compareTo(itemDistance) > 0) {
                        nearestGate = item
                        minimumDistance = itemDistance
                    }
                } while (gateIterator.hasNext())
            }
        }
        // indexOf uses equality, so equal duplicates report the first matching index.
        return nearestGate?.let { gate -> Pair(gate, gates.indexOf(gate)) }
    }

    fun showAreaGateway(areaGateway: AreaGateway) {
        val mapCenter = areaGateway.coordinates
        // Without center coordinates or a gate list nothing changes, and any current drawing stays
        // on the map.
        if (mapCenter == null || mapCenter.isEmpty() || areaGateway.gates == null) {
            return
        }
        // An equal gateway is not redrawn; a different one first removes the old drawing, so only
        // one is ever on the map.
        if (areaGateway != currentAreaGateway) {
            if (currentAreaGateway != null) {
                hideCurrentAreaGateway()
            }
            currentAreaGateway = areaGateway
            val gates: MutableList<List<Double>> = mutableListOf()
            for (gate in areaGateway.gates.orEmpty()) {
                gates.add(gate.coordinates)
            }
            // Only the first entry of the gateway's coordinates is passed as its center, along
            // with two colors resolved from resources.
            drawAreaGateway(
                mapModule,
                mapId,
                areaGateway.id,
                mapCenter[0],
                gates,
                ContextCompat.getColor(BaseApplication.getContext(), R.color.deep_green_alpha),
                ContextCompat.getColor(BaseApplication.getContext(), R.color.green))
        }
    }

    fun hideCurrentAreaGateway() {
        currentAreaGateway?.let {
            // The field is cleared before deletion, so a repeated call does nothing.
            currentAreaGateway = null
            deleteAreaGateway(mapModule, mapId, it.id)
        }
    }

    /**
     * updateAreaGateway also sets this flag to true.
     */
    override fun setShouldSendPinRequest(value: Boolean) {
        shouldSendPinRequest = value
    }

    override fun shouldSendPinRequest(): Boolean {
        return shouldSendPinRequest
    }
}
