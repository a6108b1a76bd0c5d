/*
 * Wraps a Huawei MapView so that it implements AbstractMapView: it runs the view's lifecycle,
 * draws and removes polylines and polygons by integer id, moves the camera, and turns pinch
 * gestures into zoom steps. onAttach must run after mapConfig is set, because it reads the style
 * from it and asks for the map asynchronously. Until map is assigned, every call that goes through
 * map does nothing. Camera animations report back through small CancelableCallback classes that
 * forward finish and cancel to the caller's AnimationListener.
 */
package cab.tallano.mapmodule.huawei.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.core.content.ContextCompat
import cab.tallano.map.latlng.TallanoLatLng
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.Polygon
import com.huawei.hms.maps.model.PolygonOptions
import com.huawei.hms.maps.model.Polyline
import com.huawei.hms.maps.model.PolylineOptions
import config.MapConfig
import config.SideMenuInteractor
import event.EventPublisher
import event.MapEvent
import hms.MapAnimator
import hms.MapReadyCallback
import hms.MarkerManagerImpl
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.ln
import mapview.AbstractMapView
import mapview.MarkerManager
import model.EdgePadding
import model.LocationIndicator
import model.MapCameraPosition
import model.SlotId
import state.MapState
import y.l0_2

class HuaweiMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : MapView(context, attrs, defStyle), AbstractMapView {

    /**
     * Null until the asynchronous map callback has run. Each method below reaches the map through
     * a safe call, so calls made before then have no effect.
     */
    internal var map: HuaweiMap? = null
    /**
     * Holds the latest request from updateLocationIndicator that came in while map was still null.
     */
    internal var pendingLocationIndicator: LocationIndicator? = null

    override lateinit var eventPublisher: EventPublisher

    override lateinit var mapConfig: MapConfig

    /**
     * Polylines by the id passed to drawPolyLine, so that removePolyLine can find them again.
     */
    private val polylines = l0_2<Polyline>()

    /**
     * Padding last given to setMapPadding. zoomToBoundingBox puts it back after it applies its own
     * temporary padding.
     */
    private var paddingLeft = 0
    private var paddingTop = 0
    private var paddingRight = 0
    private var paddingBottom = 0

    private val polygons = l0_2<Polygon>()

    internal val isMapReady = AtomicBoolean(false)

    private val curveAnimator = MapAnimator(this)
    private val routeAnimator = MapAnimator(this)
    private val circleAnimator = MapAnimator(this)

    /**
     * Number of fingers currently down, counted in dispatchTouchEvent.
     */
    private var pointerCount = 0

    internal var scaleGestureDetector: ScaleGestureDetector? = null
    internal var markers: MarkerManagerImpl? = null

    /**
     * The map is requested only when the configured style is a SideMenuInteractor.Style. For any
     * other style map stays null. The MapView lifecycle calls then run in create, start, resume
     * order.
     */
    @SuppressLint("PotentialBehaviorOverride")
    override fun onAttach(savedInstanceState: Bundle?) {
        val style = mapConfig.style
        if (style is SideMenuInteractor.Style) {
            getMapAsync(MapReadyCallback(this, style))
        }
        this.onCreate(savedInstanceState)
        this.onStart()
        this.onResume()
    }

    /**
     * Runs the lifecycle teardown in the reverse order of onAttach.
     */
    override fun onDetach() {
        this.onPause()
        this.onStop()
        this.onDestroy()
    }

    /**
     * Empties the id tables, but does not call remove() on the shapes they hold.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        polygons.clear()
        polylines.clear()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        scaleGestureDetector?.let {
            if (ev != null) {
                when (ev.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        pointerCount = 1
                    }

                    MotionEvent.ACTION_POINTER_DOWN -> {
                        pointerCount++
                    }

                    MotionEvent.ACTION_UP -> {
                        pointerCount = 0
                    }

                    MotionEvent.ACTION_POINTER_UP -> {
                        pointerCount--
                    }
                }
            }
            // With two or more fingers down, map scrolling is turned off and the event goes to the
            // scale detector, so a pinch does not also pan. With one or no finger, scrolling comes
            // back after 200 ms. This re-enable is posted again on every such event.
            if (pointerCount > 1) {
                map?.uiSettings?.isScrollGesturesEnabled = false
                ev?.let { scaleGestureDetector?.onTouchEvent(ev) }
            } else {
                postDelayed({ map?.uiSettings?.isScrollGesturesEnabled = true }, 200)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // Converts the ratio of two pinch spans into a zoom-level delta.
    internal fun getZoomLevel(startSpan: Float, currentSpan: Float): Float =
        (ln((currentSpan / startSpan).toDouble()) / ln(1.55)).toFloat()

    /**
     * Moves by a relative zoom delta, without animation.
     */
    internal fun zoom(amount: Float) {
        map?.moveCamera(CameraUpdateFactory.zoomBy(amount))
    }

    override fun markerManager(): MarkerManager? = markers

    /**
     * If map is null, nothing is drawn and nothing is stored. The polyline's tag is set to its id.
     */
    override fun drawPolyLine(polylineId: Int, slotId: SlotId, latLongs: List<TallanoLatLng>, lineColor: Int, widthPx: Int) {
        map?.addPolyline(PolylineOptions().addAll(latLongs.map { LatLng(it.lat, it.lng) }))
            ?.also {
                polylines.put(polylineId, it)
                it.tag = polylineId
                it.setColor(lineColor)
                it.width = widthPx.toFloat()
            }
    }

    /**
     * An unknown id does nothing. The entry is dropped from the table before the shape leaves the
     * map.
     */
    override fun removePolyLine(polyLineID: Int) {
        polylines[polyLineID]?.let {
            polylines.remove(polyLineID)
            it.remove()
        }
    }

    override fun drawPolygon(polygonId: Int, slotId: SlotId, latLngs: List<TallanoLatLng>, fillColor: Int, strokeColor: Int?, strokeWidthPx: Int?) {
        val options = PolygonOptions().addAll(latLngs.map { LatLng(it.lat, it.lng) })
        map?.addPolygon(options)?.also {
            polygons.put(polygonId, it)
            it.tag = polygonId
            it.fillColor = fillColor
            // A stroke colour with no width gives a stroke width of 0. No stroke colour gives a
            // transparent outline.
            if (strokeColor != null) {
                it.strokeColor = strokeColor
                it.strokeWidth = strokeWidthPx?.toFloat() ?: 0f
            } else {
                it.strokeColor = Color.TRANSPARENT
            }
        }
    }

    /**
     * Works the same way as removePolyLine: an unknown id is ignored.
     */
    override fun removePolygon(polygonID: Int) {
        polygons[polygonID]?.let {
            polygons.remove(polygonID)
            it.remove()
        }
    }

    override fun updateLocationIndicator(locationIndicator: LocationIndicator) {
        // If the indicator is enabled but neither fine nor coarse location permission is granted,
        // the request is dropped. Disabling, or enabling with either permission granted, goes on
        // to the map.
        if (locationIndicator.indicatorEnabled && (
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                )
        ) {
        } else {
            if (map != null) {
                try {
                    map?.isMyLocationEnabled = locationIndicator.indicatorEnabled
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                pendingLocationIndicator = locationIndicator
            }
        }
    }

    override fun clear() {
        markers?.clearCache()
        map?.clear()
    }

    /**
     * Returns null when there is no map. Otherwise it copies the tilt, zoom and target into
     * MapCameraPosition.
     */
    override fun currentCameraPosition(): MapCameraPosition? {
        return map?.cameraPosition?.let { mapPosition->
            MapCameraPosition.builder()
                .tilt(mapPosition.tilt.toFloat())
                .zoom(mapPosition.zoom.toFloat())
                .target(mapPosition.target.latitude, mapPosition.target.longitude)
                .build()
        }
    }

    override fun changeCenter(cameraPosition: MapCameraPosition, animateDuration: Int, padding: EdgePadding, listener: MapState.AnimationListener?) {
        val builder = CameraPosition.builder()
        // -1 means "not given". A -1 tilt leaves the builder's tilt unset. A -1 zoom keeps the
        // map's current zoom. With no map, no zoom is set, but no animation runs either.
        if (cameraPosition.tilt != -1F) builder.tilt(cameraPosition.tilt)

        if (cameraPosition.zoom == -1F) {
            map?.let {
                builder.zoom(it.cameraPosition.zoom.toFloat())
            }
        } else {
            builder.zoom(cameraPosition.zoom)
        }

        val update = CameraUpdateFactory.newCameraPosition(builder.target(LatLng(cameraPosition.lat, cameraPosition.lng)).build())
        map?.animateCamera(update, animateDuration, HChangeCenterCallback(listener))
    }

    /**
     * Scrolls by a screen offset in pixels, animated over duration.
     */
    override fun scrollMap(x: Float, y: Float, duration: Int, listener: MapState.AnimationListener?) {
        val update = CameraUpdateFactory.scrollBy(x, y)
        map?.animateCamera(update, duration, HScrollMapCallback(listener))
    }

    override fun zoomToBoundingBox(id: Int, boundsLatLongs: List<TallanoLatLng>, padding: EdgePadding, duration: Int, listener: MapState.AnimationListener?) {
        try {
            val boundsBuilder = LatLngBounds.Builder()
            boundsLatLongs.forEach {
                boundsBuilder.include(LatLng(it.lat, it.lng))
            }
            // The bounds update uses 0 padding. The margin comes from the map padding set just
            // before it.
            val cu = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 0)

            // The requested padding is set only around the animateCamera call. Then the padding
            // from setMapPadding is restored.
            map?.setPadding(padding.left, padding.top, padding.right, padding.bottom)
            map?.animateCamera(cu, duration, HZoomToBoundsCallback(listener, this@HuaweiMapView, id))
            map?.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            listener?.onAnimationCancel()
        }
    }

    /**
     * Stores the padding so that zoomToBoundingBox can restore it, then applies it at once.
     */
    override fun setMapPadding(padding: EdgePadding, duration: Int) {
        paddingLeft = padding.left
        paddingTop = padding.top
        paddingRight = padding.right
        paddingBottom = padding.bottom
        map?.setPadding(padding.left, padding.top, padding.right, padding.bottom)
    }

    /**
     * Locking turns off both scroll and zoom gestures. Unlocking turns both back on.
     */
    override fun setMapLocked(value: Boolean) {
        map?.uiSettings?.isScrollGesturesEnabled = !value
        map?.uiSettings?.isZoomGesturesEnabled = !value
    }

    override fun setTrafficEnabled(value: Boolean) {
        map?.setTrafficEnabled(value)
    }

    /**
     * Returns the Android View id of this map view.
     */
    override fun mapID(): Int = id

    override fun setRotateGestureEnabled(value: Boolean) {
        map?.uiSettings?.setRotateGesturesEnabled(value)
    }

    /**
     * Finishing ends the listener's animation, then publishes CameraIdle with the id passed to
     * zoomToBoundingBox.
     */
    private class HZoomToBoundsCallback(val listener: MapState.AnimationListener?, val view: HuaweiMapView, val id: Int) : HuaweiMap.CancelableCallback {
        override fun onCancel() {
            listener?.onAnimationCancel()
        }

        override fun onFinish() {
            listener?.onAnimationEnd()
            // If there is no camera position, the fallbacks are lat/lng 0.0 and zoom -1.0. The
            // position is read three times, once for each field.
            view.eventPublisher.publishEvent(MapEvent.CameraIdle(id, MapEvent.CameraState(TallanoLatLng(view.currentCameraPosition()?.lat ?: 0.0, view.currentCameraPosition()?.lng ?: 0.0), view.currentCameraPosition()?.zoom?.toDouble() ?: -1.0, false)))
        }
    }

    /**
     * Forwards the finish or cancel of a changeCenter animation to the listener, if there is one.
     */
    private class HChangeCenterCallback(val listener: MapState.AnimationListener?) : HuaweiMap.CancelableCallback {
        override fun onCancel() {
            listener?.onAnimationCancel()
        }

        override fun onFinish() {
            listener?.onAnimationEnd()
        }
    }

    /**
     * Forwards the finish or cancel of a scrollMap animation to the listener, if there is one.
     */
    private class HScrollMapCallback(val listener: MapState.AnimationListener?) : HuaweiMap.CancelableCallback {
        override fun onCancel() {
            listener?.onAnimationCancel()
        }

        override fun onFinish() {
            listener?.onAnimationEnd()
        }
    }
}
