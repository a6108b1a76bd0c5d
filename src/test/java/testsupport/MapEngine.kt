package testsupport

import android.app.Activity
import android.view.ViewGroup
import cab.snapp.map.map_unit.MapView
import cab.snapp.mapmodule.google.ui.GoogleMapView
import com.google.android.gms.maps.GoogleMap

/** The engine's map of the map unit in the container [id] (null until it is ready). */
fun mapIn(activity: Activity, id: Int): GoogleMap? =
    ((activity.findViewById<ViewGroup>(id)?.getChildAt(0) as? MapView)?.mapView?.lifecycle as? GoogleMapView)?.googleMap
