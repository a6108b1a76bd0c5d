/*
 * Inflates the map stub into a MapView2 on the first run only, casting the inflated view, then on
 * every run sets the map module and forwards the attach bundle.
 */
package app.map.view

import android.os.Bundle
import cab.snapp.mapmodule.views.SnappMapView

class MapAttachRunnable (
    private val mapView: SnappMapView,
    private val attachBundle: Bundle?,
) : Runnable {

    override fun run() {
        if (mapView.lifecycle == null) {
            mapView.lifecycle = mapView.mapStub.inflate() as MapView2
        }
        mapView.lifecycle?.setMapModule(mapView.mapModule)
        mapView.lifecycle?.onAttach(attachBundle)
    }
}
