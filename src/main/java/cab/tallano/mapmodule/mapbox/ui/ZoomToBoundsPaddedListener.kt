/*
 * Reports the end of the per-side-padding zoom-to-bounds animation, publishing 2022 on finish and
 * 2023 on cancel for the given mapId.
 */
package cab.tallano.mapmodule.mapbox.ui

import app.map.command.MapEvent
import com.mapbox.mapboxsdk.maps.MapboxMap

internal class ZoomToBoundsPaddedListener(private val mapId: Int, private val mapBoxView: MapBoxView) :
    MapboxMap.CancelableCallback {
    override fun onFinish() {
        mapBoxView.getMapModule().publishEvent(MapEvent(mapId, 2022))
    }

    override fun onCancel() {
        mapBoxView.getMapModule().publishEvent(MapEvent(mapId, 2023))
    }
}
