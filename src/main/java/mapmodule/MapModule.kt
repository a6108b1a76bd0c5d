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

    /** A filled circle a layer draws: its source, centre, radius (metres) and colour. */
    data class Circle(val sourceId: String, val lat: Double, val lng: Double, val radius: Double, val color: Int)

    private val cameras = HashMap<Int, Camera>()
    private val markers = HashMap<Int, LinkedHashMap<String, Marker>>()
    private val circles = HashMap<Int, LinkedHashMap<String, Circle>>()
    private val cameraListeners = HashMap<Int, MutableList<(Camera) -> Unit>>()

    private val engines = HashMap<Int, (Camera) -> Unit>()

    fun changeCenter(mapId: Int, lat: Double, lng: Double, zoom: Float) {
        setCamera(mapId, Camera(lat, lng, zoom))
    }

    /** The camera came to rest: the map's listeners are told where, and the engine showing the map is sent there. */
    private fun setCamera(mapId: Int, camera: Camera, toEngine: Boolean = true) {
        cameras[mapId] = camera
        cameraListeners[mapId]?.toList()?.forEach { it(camera) }
        if (toEngine) engines[mapId]?.invoke(camera)
    }

    /** Joins a map to the engine that shows it: the cameras set here are sent on to it. */
    fun linkEngine(mapId: Int, engine: (Camera) -> Unit) {
        engines[mapId] = engine
    }

    /** The engine's camera was sent or came to rest elsewhere (a command sent to it straight, a drag): the map's camera is there. */
    fun engineMoved(mapId: Int, lat: Double, lng: Double, zoom: Float) {
        val camera = cameras[mapId]
        if (camera == null || camera.lat != lat || camera.lng != lng || camera.zoom != zoom) setCamera(mapId, Camera(lat, lng, zoom), toEngine = false)
    }

    fun addCameraIdleListener(mapId: Int, listener: (Camera) -> Unit) {
        cameraListeners.getOrPut(mapId) { ArrayList() }.add(listener)
    }

    fun removeCameraIdleListener(mapId: Int, listener: (Camera) -> Unit) {
        cameraListeners[mapId]?.remove(listener)
    }

    /** Centres the camera on the box of the points; the zoom is the widest that fits the larger side. */
    fun zoomToBoundingBox(mapId: Int, lats: List<Double>, lngs: List<Double>, padding: ZoomPadding) {
        if (lats.isEmpty() || lats.size != lngs.size) return
        val span = maxOf(lats.max() - lats.min(), lngs.max() - lngs.min())
        val zoom = if (span <= 0.0) MAX_ZOOM else minOf(MAX_ZOOM, (Math.log(360.0 / span) / Math.log(2.0)).toFloat())
        setCamera(mapId, Camera((lats.max() + lats.min()) / 2, (lngs.max() + lngs.min()) / 2, zoom, padding))
    }

    fun camera(mapId: Int): Camera? = cameras[mapId]

    /** The markers of one map, by their ids, in the order they were placed. */
    fun markers(mapId: Int): MutableMap<String, Marker> = markers.getOrPut(mapId) { LinkedHashMap() }

    /** The circles of one map, by their layer ids. */
    fun circles(mapId: Int): MutableMap<String, Circle> = circles.getOrPut(mapId) { LinkedHashMap() }

    companion object {
        const val MAX_ZOOM = 18f
        private val instance = MapModule()

        @JvmStatic
        fun getInstance(): MapModule = instance
    }
}
