package vehiclemarkers

import android.content.Context
import mapmodule.MapModule
import mapzoom.VehiclesZoomInfo
import vehicle.Vehicle
import vehicletype.VehicleType

/** Gives the icon of each vehicle type. */
fun interface VehicleIconFactory {
    fun iconOf(type: VehicleType): Int
}

/** Draws the vehicles near the passenger on a map. */
class VehiclesMarkerManager(private val mapId: Int) {
    private val markers get() = MapModule.getInstance().markers(mapId)
    private var fading = false

    fun addNewVehicles(context: Context, vehicles: Map<VehicleType, List<Vehicle>>, zoomInfo: VehiclesZoomInfo, iconFactory: VehicleIconFactory) {
        removeAllVehicles()
        vehicles.forEach { (type, list) ->
            list.forEach { markers["vehicle:" + it.id] = MapModule.Marker("vehicle", it.lat, it.lng, label = iconFactory.iconOf(type).toString()) }
        }
    }

    fun removeAllVehicles() {
        markers.keys.removeAll { it.startsWith("vehicle:") }
    }

    fun showAllVehicles() {
        fading = false
        markers.filterKeys { it.startsWith("vehicle:") }.values.forEach { it.visible = true }
    }

    /** While waiting for a driver the vehicles fade in and out; they are kept hidden until shown again. */
    fun startFadeInOutVehicles() {
        fading = true
        markers.filterKeys { it.startsWith("vehicle:") }.values.forEach { it.visible = false }
    }
}
