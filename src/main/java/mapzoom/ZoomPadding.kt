package mapzoom

/** Pixels kept free at each side when the camera fits a box. */
data class ZoomPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/** The zoom from which vehicles are drawn on the map. */
data class VehiclesZoomInfo(val minZoom: Float)
