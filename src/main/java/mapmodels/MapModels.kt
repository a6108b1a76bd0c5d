package mapmodels

import android.graphics.Bitmap
import mapzoom.ZoomPadding

/** The padding around a box the camera is fitted to. */
object BoundingBox {
    fun all(padding: Int) = ZoomPadding(padding, padding, padding, padding)
}

/** The layer a marker is drawn on. */
data class MarkerSource(val name: String)

/** A marker's picture. */
sealed class MarkerIcon {
    data class BitmapIcon(val bitmap: Bitmap) : MarkerIcon()
}

/** The indicator of the user's own location: its layer and whether it shows. */
data class LocationIndicatorOptions(val source: MarkerSource, val visible: Boolean)
