/*
 * Publishes a MapEvent for the given mapId when a zoom-to-bounds animation ends: code 2020 on
 * finish and 2021 on cancel, through the view's map module.
 */
package cab.tallano.mapmodule.mapbox.ui

import app.map.command.MapEvent
import com.mapbox.mapboxsdk.maps.MapboxMap

internal class ZoomToBoundsListener(private val mapId: Int, private val mapBoxView: MapBoxView) : MapboxMap.CancelableCallback {
    override fun onFinish() {
        mapBoxView.getMapModule().publishEvent(MapEvent(mapId, 2020))
    }

    override fun onCancel() {
        mapBoxView.getMapModule().publishEvent(MapEvent(mapId, 2021))
    }
}
