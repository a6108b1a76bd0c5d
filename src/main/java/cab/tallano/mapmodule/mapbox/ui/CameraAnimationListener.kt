/*
 * Forwards the finish or cancel of a Mapbox camera animation to an optional MapActionListener,
 * along with the originating MapBoxView. A null listener ignores both.
 */
package cab.tallano.mapmodule.mapbox.ui

import app.map.view.MapView2
import com.mapbox.mapboxsdk.maps.MapboxMap

internal class CameraAnimationListener(
    private val listener: MapView2.MapActionListener?,
    private val mapBoxView: MapBoxView
) : MapboxMap.CancelableCallback {
    override fun onFinish() {
        listener?.onFinish(mapBoxView)
    }

    override fun onCancel() {
        listener?.onCancel(mapBoxView)
    }
}
