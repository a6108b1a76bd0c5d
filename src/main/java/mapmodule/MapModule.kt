package mapmodule

import mapzoom.ZoomPadding

/**
 * The map module as the cab's main screen reaches it: one instance for the app that keeps, per map
 * (by the id of the map's view), its camera and the markers the marker managers put on it, so the
 * screens and the map engine read the same state.
 */
class MapModule private constructor() {
    /** A map's camera: its centre and zoom, or the box it was fitted to with its padding. */
    data class Camera(val lat: Double, val lng: Double, val zoom: Float, val padding: ZoomPadding? = null)

    /** A marker as a manager placed it: its kind (vehicle, origin, campaign ...) and its point. */
    data class Marker(val kind: String, val lat: Double, val lng: Double, var visible: Boolean = true, var label: String? = null)

    private val cameras = HashMap<Int, Camera>()
    private val markers = HashMap<Int, LinkedHashMap<String, Marker>>()

    fun changeCenter(mapId: Int, lat: Double, lng: Double, zoom: Float) {
        cameras[mapId] = Camera(lat, lng, zoom)
    }

    /** Centres the camera on the box of the points; the zoom is the widest that fits the larger side. */
    fun zoomToBoundingBox(mapId: Int, lats: List<Double>, lngs: List<Double>, padding: ZoomPadding) {
        if (lats.isEmpty() || lats.size != lngs.size) return
        val span = maxOf(lats.max() - lats.min(), lngs.max() - lngs.min())
        val zoom = if (span <= 0.0) MAX_ZOOM else minOf(MAX_ZOOM, (Math.log(360.0 / span) / Math.log(2.0)).toFloat())
        cameras[mapId] = Camera((lats.max() + lats.min()) / 2, (lngs.max() + lngs.min()) / 2, zoom, padding)
    }

    fun camera(mapId: Int): Camera? = cameras[mapId]

    /** The markers of one map, by their ids, in the order they were placed. */
    fun markers(mapId: Int): MutableMap<String, Marker> = markers.getOrPut(mapId) { LinkedHashMap() }

    companion object {
        const val MAX_ZOOM = 18f
        private val instance = MapModule()

        @JvmStatic
        fun getInstance(): MapModule = instance
    }
}
