/*
 * Declares the map surface that the rest of the app drives: lifecycle calls that follow the
 * Android order from attach to detach, camera moves and bounding-box zooms, padding and locking,
 * and id-keyed polylines and polygons. MapAttachRunnable calls setMapModule before onAttach, so
 * implementations can rely on the module during attach.
 */
package app.map.view

import android.os.Bundle
import app.map.AbstractMapModule
import app.map.camera.CameraOptions
import app.map.geo.LatLng2

public interface MapView2 {

    fun onAttach(attachBundle: Bundle?)
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDetach()

    fun markerManager(): MapMarkerOperations?
    fun mapID(): Int

    fun setMapModule(mapModule: AbstractMapModule)
    fun getMapModule(): AbstractMapModule
    fun currentCameraPosition(): CameraOptions?
    fun animateCameraWithNewPosition(
        position: CameraOptions,
        duration: Int = 250,
        listener: MapActionListener? = null,
    )

    fun zoomToBoundingBox(id: Int, points: List<LatLng2>, padding: Int)
    /**
     * Same as zoomToBoundingBox, but with a separate padding for each edge instead of a single
     * value.
     */
    fun zoomToBoundingBoxDifferentPaddings(id: Int, points: List<LatLng2>, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int)
    fun scrollMap(x: Float, y: Float)

    fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int)
    fun setMapLocked(locked: Boolean)
    fun setLocationIndicatorVisible(trackingEnabled: Boolean)

    /**
     * The id passed here is the one that removePolyLine takes later; polygons pair with
     * removePolygon in the same way.
     */
    fun drawPolyLine(id: Int, polylinePoints: List<LatLng2>, progressColor: Int, remainingColor: Int)
    /**
     * Fill color and width are nullable, so a polygon can be drawn with only a stroke color.
     */
    fun drawPolygon(id: Int, polygonPoints: List<LatLng2>, strokeColor: Int, fillColor: Int?, width: Int?)

    fun removePolyLine(id: Int)
    fun removePolygon(id: Int)
    fun clear()

    fun setTrafficEnabled(isEnabled: Boolean)

    /**
     * Reports whether an animated camera move was cancelled or finished, passing the view that ran
     * it.
     */
    interface MapActionListener {
        fun onCancel(mapView: MapView2)
        fun onFinish(mapView: MapView2)
    }

    /**
     * Area gateways are drawn under a string id, which is the only argument removeAreaGateway
     * needs.
     */
    interface AreaGatewayListener {
        fun drawAreaGateway(
            areaGatewayID: String,
            polygonPoints: List<LatLng2>,
            holes: List<LatLng2>,
            fillColor: Int,
            strokeColor: Int,
            strokeWidth: Int,
            markerTitleTextColor: Int,
            markerTitleSize: Int,
            textZIndex: Int,
            polygonOpacity: Int,
        )

        fun removeAreaGateway(areaGatewayID: String)
    }
}
