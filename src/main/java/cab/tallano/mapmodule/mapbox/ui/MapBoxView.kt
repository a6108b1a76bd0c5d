/*
 * Adapts a Mapbox map view to the app's MapView2 contract. It drives the camera, draws polylines,
 * polygons and area-gateway annotations, tracks fingers for its own pinch zoom, and reports
 * outcomes as MapEvent codes through the attached AbstractMapModule. setMapModule must be called
 * before onAttach. onAttach requests the map asynchronously and then runs the view lifecycle, so
 * mapboxMap stays null until that callback. setupMap wires gestures, camera listeners and the
 * annotation managers that gateway drawing needs; it runs once per attach. Shapes are kept under
 * caller-supplied ids so the remove methods can find them again.
 */
package cab.tallano.mapmodule.mapbox.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.collection.SparseArrayCompat
import androidx.core.content.ContextCompat
import app.map.AbstractMapModule
import app.map.camera.CameraOptions
import app.map.direction.MapDirection
import app.map.command.MapEvent
import cab.tallano.mapmodule.mapbox.MapboxOptions
import app.map.layer.fade.CameraIdleListener
import app.map.layer.fade.CameraMoveCanceledListener
import app.map.layer.fade.CameraMoveStartedListener
import app.map.layer.fade.MapClickListener
import app.map.layer.fade.MarkerManager
import app.map.layer.fade.ScrollEnableRunnable
import app.map.layer.fade.StyleLoadedListener
import app.map.layer.fade.ZoomScaleListener
import app.map.view.MapMarkerOperations
import app.map.view.MapView2
import app.map.view.MarkerRegistry
import app.map.geo.LatLng2
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.mapboxsdk.annotations.Polygon
import com.mapbox.mapboxsdk.annotations.PolygonOptions
import com.mapbox.mapboxsdk.annotations.Polyline
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.Circle
import com.mapbox.mapboxsdk.plugins.annotation.CircleManager
import com.mapbox.mapboxsdk.plugins.annotation.CircleOptions
import com.mapbox.mapboxsdk.plugins.annotation.Fill
import com.mapbox.mapboxsdk.plugins.annotation.FillManager
import com.mapbox.mapboxsdk.plugins.annotation.FillOptions
import com.mapbox.mapboxsdk.plugins.annotation.Line
import com.mapbox.mapboxsdk.plugins.annotation.LineManager
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions
import com.mapbox.mapboxsdk.utils.ColorUtils

class MapBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MapView(context, attrs, defStyleAttr),
    MapView2, MapView2.AreaGatewayListener, MapDirection {

    /**
     * Assigned inside the getMapAsync callback started by onAttach, so it is null until the map is
     * ready.
     */
    @JvmField var mapboxMap: MapboxMap? = null
    /**
     * These three annotation managers are created in setupMap only when a style is passed in.
     * While they are null, drawAreaGateway and removeAreaGateway change nothing on the map.
     */
    private var circleManager: CircleManager? = null
    private var lineManager: LineManager? = null
    private var fillManager: FillManager? = null
    /**
     * Set to a MarkerManager in the onAttach map callback. clear and markerManager see null before
     * that.
     */
    private var markerRegistry: MarkerRegistry<SymbolLayer>? = null
    /**
     * Lets setupMap's wiring run once. onDetach resets it so the next attach sets everything up
     * again.
     */
    private var initialized = false
    /**
     * Must be set through setMapModule before onAttach or any event publishing, otherwise lateinit
     * access throws.
     */
    private lateinit var mapModule: AbstractMapModule
    /**
     * Number of fingers currently down, counted in dispatchTouchEvent. More than one routes the
     * gesture to the scale detector.
     */
    @JvmField var pointerCount = 0
    /**
     * Created in setupMap. Until then dispatchTouchEvent returns false for every event and never
     * passes touches to the map.
     */
    private var scaleGestureDetector: ScaleGestureDetector? = null

    /**
     * Read from the module on every access, so mapModule must be set and its options must be
     * MapboxOptions, or the cast throws.
     */
    private val mapBoxOption: MapboxOptions
        get() = mapModule.map.mapOptions() as MapboxOptions
    /**
     * Keyed by the caller's polyId. drawPolygon also stores its outline here under the polygon's
     * id, so removePolygon clears both.
     */
    private val polylines: SparseArrayCompat<Polyline> = SparseArrayCompat()
    private val polygons: SparseArrayCompat<Polygon> = SparseArrayCompat()
    /**
     * These maps record the shapes drawn for each gateway id, so a redraw or removal can delete
     * the earlier set.
     */
    private val gatewayCircles: MutableMap<String, List<Circle>?> = mutableMapOf()
    private val gatewayFills: MutableMap<String, Fill?> = mutableMapOf()
    private val gatewayLines: MutableMap<String, Line?> = mutableMapOf()

    /**
     * Kept as fields so that the same instances added in setupMap can be removed in
     * onDetachedFromWindow.
     */
    private val cameraIdleListener = CameraIdleListener(this)
    private val cameraMoveStartedListener =
        CameraMoveStartedListener(this)
    private val cameraMoveCanceledListener =
        CameraMoveCanceledListener(this)
    private val mapClickListener = MapClickListener(this)

    // zoom steps for a scale change, with a base of 1.55 per step
    fun getZoomLevel(startScale: Float, endScale: Float): Float {
        // Example: a pinch from scale 1 to 2.4025 gives ln(2.4025)/ln(1.55) = 2 zoom steps.
        // Shrinking to 0.5 gives about -1.58, and equal scales give 0. startScale must be
        // non-zero.
        return (Math.log((endScale / startScale).toDouble()) / Math.log(1.55)).toFloat()
    }

    fun zoom(zoomDelta: Float) {
        // Moves the camera instantly, without animation. A call before the map is ready is
        // ignored.
        if (mapboxMap != null) {
            mapboxMap!!.moveCamera(CameraUpdateFactory.zoomBy(zoomDelta.toDouble()))
        }
    }

    private fun setTrafficLayerVisibility(isVisible: Boolean) {
        // getStyle runs the block once the style is loaded. Each layer whose id starts with the
        // configured traffic prefix is shown or hidden; all other layers are left alone.
        mapboxMap?.getStyle { style ->
            for (layer in style.layers) {
                layer?.apply {
                    if (id.startsWith(mapBoxOption.trafficLayerPrefix)) {
                        if (isVisible) {
                            setProperties(PropertyFactory.visibility("visible"))
                        } else {
                            setProperties(PropertyFactory.visibility("none"))
                        }
                    }
                }
            }
        }
    }

    override fun animateCameraWithNewPosition(
        cameraPosition: CameraOptions,
        duration: Int,
        listener: MapView2.MapActionListener?
    ) {
        // Starts from a fresh builder, so padding is forced to zero and bearing is never set here.
        val cameraPositionBuilder =
            CameraPosition.Builder()
        cameraPositionBuilder.padding(0.0, 0.0, 0.0, 0.0)
        // A value of -1 marks tilt or zoom as not given, and that builder field is then left
        // unset. Example: zoom -1 with tilt 30 sets only the tilt and the target.
        if (cameraPosition.tilt != -1f) {
            cameraPositionBuilder.tilt(cameraPosition.tilt.toDouble())
        }
        if (cameraPosition.zoom != -1f) {
            cameraPositionBuilder.zoom(cameraPosition.zoom.toDouble())
        }
        val mCameraUpdate: CameraUpdate =
            CameraUpdateFactory.newCameraPosition(
                cameraPositionBuilder
                    .target(LatLng(cameraPosition.lat, cameraPosition.lng))
                    .build()
            )
        // Finish and cancel reach the caller through CameraAnimationListener. With no map, the
        // animation never starts and the listener is never called.
        mapboxMap?.animateCamera(mCameraUpdate, duration, CameraAnimationListener(listener, this))
    }

    override fun clear() {
        // Needs the map, a loaded style and the registry; otherwise nothing is removed.
        if (mapboxMap != null && mapboxMap!!.style != null && markerRegistry != null) {
            for (marker in markerRegistry!!.vehicleMarkers.values) {
                // Each marker is a symbol layer whose source and image share its id. The layer
                // goes first because a style will not drop a source while a layer still uses it.
                mapboxMap!!.style!!.removeLayer(marker!!)
                mapboxMap!!.style!!.removeSource(marker.id)
                mapboxMap!!.style!!.removeImage(marker.id)
            }
            for (marker: SymbolLayer in markerRegistry!!.addedMarkers.values) {
                mapboxMap!!.style!!.removeLayer(marker)
                mapboxMap!!.style!!.removeSource(marker.id)
                mapboxMap!!.style!!.removeImage(marker.id)
            }
        }
    }

    override fun currentCameraPosition(): CameraOptions? {
        // Returns null when the map is not ready or has no camera position. Bearing is not copied
        // into the result.
        mapboxMap?.let {
            it.cameraPosition?.let {
                return CameraOptions.builder()
                    .tilt(it.tilt.toFloat())
                    .zoom(it.zoom.toFloat())
                    .target(it.target.latitude, it.target.longitude)
                    .build()
            }
        }
        return null
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (scaleGestureDetector != null) {
            // ACTION_MASK strips the pointer index, so events from extra fingers match
            // POINTER_DOWN and POINTER_UP. Example: the first finger's DOWN sets 1 and a second
            // finger's POINTER_DOWN makes 2.
            when (ev.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> pointerCount = 0
                MotionEvent.ACTION_DOWN -> pointerCount = 1
                MotionEvent.ACTION_POINTER_DOWN -> pointerCount++
                MotionEvent.ACTION_POINTER_UP -> pointerCount--
                else -> {}
            }
            // With two or more fingers, map panning is switched off and only the scale detector
            // sees the event. Returning false without calling super keeps the gesture from the
            // Mapbox view.
            if (pointerCount > 1) {
                if (mapboxMap != null) {
                    mapboxMap!!.uiSettings.isScrollGesturesEnabled = false
                }
                scaleGestureDetector!!.onTouchEvent(ev)
                false
            } else {
                // Single-finger events are forwarded to the map. Each one also schedules
                // ScrollEnableRunnable 200 ms later on a new Handler bound to the current thread's
                // looper.
                Handler().postDelayed(ScrollEnableRunnable(this), 200L)
                super.dispatchTouchEvent(ev)
            }
        } else {
            false
        }
    }

    override fun drawAreaGateway(
        gatewayId: String,
        coordinates: List<LatLng2>,
        gatewaysCoordinates: List<LatLng2>,
        areaGatewayColor: Int,
        gatewayColor: Int,
        lineWidth: Int,
        gatewayRadius: Int,
        gatewayCenterRadius: Int,
        gatewayStrokeWidth: Int,
        gatewayCenterStrokeWidth: Int
    ) {

        // The area coordinates become the single ring of one fill polygon.
        val latLngs: MutableList<LatLng> = ArrayList(coordinates.size)
        for (latLong: LatLng2 in coordinates) {
            latLngs.add(LatLng(latLong.lat, latLong.lng))
        }
        val latLngsList: MutableList<List<LatLng>> = ArrayList()
        // add only one polygon
        latLngsList.add(latLngs)

        val fillOptions =
            FillOptions()
                .withLatLngs(latLngsList)
                .withFillColor(ColorUtils.colorToRgbaString(areaGatewayColor))
        // Shapes from an earlier draw with the same gatewayId are deleted before new ones are
        // created, so a redraw replaces them rather than stacking new ones on top.
        gatewayFills.remove(gatewayId)?.let { fillManager?.delete(it) }
        gatewayLines.remove(gatewayId)?.let { lineManager?.delete(it) }
        gatewayCircles.remove(gatewayId)?.let { circleManager?.delete(it) }
        // The result is stored even when null (no fill manager), unlike the line and circles
        // below.
        gatewayFills[gatewayId] = fillManager?.create(fillOptions)

        // The border line follows the same area coordinates, in the gateway color.
        val lineOptions =
            LineOptions()
                .withLatLngs(latLngs)
                .withLineColor(ColorUtils.colorToRgbaString(gatewayColor))
                .withLineWidth(lineWidth.toFloat())
        val line = lineManager?.create(lineOptions)
        if (line != null) {
            gatewayLines[gatewayId] = line
        }

        val latLngs2: MutableList<LatLng> = ArrayList(gatewaysCoordinates.size)
        for (latLong: LatLng2 in gatewaysCoordinates) {
            latLngs2.add(LatLng(latLong.lat, latLong.lng))
        }

        val circleOptionsList: MutableList<CircleOptions> = ArrayList()
        // Each gateway point gets two circles: an outer one sized by gatewayRadius and a center
        // one sized by gatewayCenterRadius, both with a white stroke. Example: 3 points give 6
        // circles in one list.
        for (i in latLngs2.indices) {
            val gatewayCircleOptions =
                CircleOptions()
                    .withLatLng(latLngs2[i])
                    .withCircleColor(ColorUtils.colorToRgbaString(gatewayColor))
                    .withCircleStrokeColor(ColorUtils.colorToRgbaString(Color.WHITE))
                    .withCircleStrokeWidth(gatewayStrokeWidth.toFloat())
                    .withCircleRadius(gatewayRadius.toFloat())
            circleOptionsList.add(gatewayCircleOptions)

            val circleOptions =
                CircleOptions()
                    .withLatLng(latLngs2[i])
                    .withCircleColor(ColorUtils.colorToRgbaString(gatewayColor))
                    .withCircleStrokeColor(ColorUtils.colorToRgbaString(Color.WHITE))
                    .withCircleStrokeWidth(gatewayCenterStrokeWidth.toFloat())
                    .withCircleRadius(gatewayCenterRadius.toFloat())
            circleOptionsList.add(circleOptions)
        }

        // All circles are created in one batch and stored as one list, so they can be deleted
        // together.
        val circles: List<Circle>? = circleManager?.create(circleOptionsList)
        if (circles != null) {
            gatewayCircles[gatewayId] = circles
        }
    }

    override fun drawPolyLine(polyId: Int, latLongs: List<LatLng2>, polyColor: Int, width: Int) {
        // Does nothing before the map is ready. The polyline is stored under polyId for later
        // removal, and its color and width are set after it is added.
        if (mapboxMap != null) {
            val polylineOptions = PolylineOptions()
            val latLngs: MutableList<LatLng> = ArrayList(latLongs.size)
            for (latLong: LatLng2 in latLongs) {
                latLngs.add(LatLng(latLong.lat, latLong.lng))
            }
            val polyline: Polyline? = mapboxMap!!.addPolyline(polylineOptions.addAll(latLngs))
            if (polyline != null) {
                polylines.put(polyId, polyline)
                polyline.color = polyColor
                polyline.width = width.toFloat()
            }
        }
    }

    override fun drawPolygon(
        polyId: Int,
        latLngs: List<LatLng2>,
        fillColor: Int,
        lineColor: Int?,
        strokeWidth: Int?
    ) {
        val latlngs: MutableList<LatLng> = ArrayList(latLngs.size)
        for (latLong: LatLng2 in latLngs) {
            latlngs.add(LatLng(latLong.lat, latLong.lng))
        }
        if (mapboxMap != null) {
            val polygon: Polygon? = mapboxMap!!.addPolygon(PolygonOptions().addAll(latlngs))
            if (polygon != null) {
                polygons.put(polyId, polygon)
                polygon.fillColor = fillColor
                // When a lineColor is given, the outline is drawn as a separate polyline, and
                // appending the first two vertices closes the ring. This needs at least two
                // vertices, and strokeWidth must then be non-null.
                if (lineColor != null) {
                    latlngs.add(latlngs[0])
                    latlngs.add(latlngs[1])
                    if (mapboxMap != null) {
                        val polyline: Polyline? =
                            mapboxMap!!.addPolyline(PolylineOptions().addAll(latlngs))
                        if (polyline != null) {
                            polyline.width = strokeWidth!!.toFloat()
                            polyline.color = lineColor
                            polylines.put(polyId, polyline)
                        }
                    }
                } else {
                    // Without a lineColor, the polygon's own stroke is made transparent.
                    polygon.strokeColor = Color.TRANSPARENT
                }
            }
        }
    }

    fun setupMap(myStyle: Style?) {
        if (!initialized) {
            initialized = true
            // Once the detector exists, dispatchTouchEvent starts forwarding touches; before this
            // line it returns false for every event.
            scaleGestureDetector =
                ScaleGestureDetector(context, ZoomScaleListener(this))
            // The location component is activated only when the map has a loaded style and
            // location permission is granted; otherwise it stays inactive.
            if (mapboxMap != null &&
                mapboxMap!!.style != null &&
                PermissionsManager.areLocationPermissionsGranted(context)
            ) {
                val locationComponent: LocationComponent = mapboxMap!!.locationComponent
                locationComponent.activateLocationComponent(
                    LocationComponentActivationOptions.Builder(
                        context, mapboxMap!!.style!!
                    ).build()
                )
                locationComponent.isLocationComponentEnabled = mapBoxOption.isEnableLocationComponent
                locationComponent.renderMode = 18
            }
            if (mapboxMap != null) {
                // Rotation and tilt gestures are turned off and zoom is clamped to the range 4 to
                // 18 for this view.
                mapboxMap?.uiSettings?.isRotateGesturesEnabled = false
                mapboxMap?.uiSettings?.isTiltGesturesEnabled = false
                mapboxMap?.uiSettings?.logoGravity = Gravity.BOTTOM or Gravity.START
                mapboxMap?.setMinZoomPreference(4.0)
                mapboxMap?.setMaxZoomPreference(18.0)
                mapboxMap?.addOnCameraIdleListener(cameraIdleListener)
                mapboxMap?.addOnCameraMoveStartedListener(cameraMoveStartedListener)
                mapboxMap?.addOnCameraMoveCancelListener(cameraMoveCanceledListener)
                mapboxMap?.addOnMapClickListener(mapClickListener)

                // Publishes event code 2012 for this view's id once the settings above are
                // applied.
                mapModule.publishEvent(MapEvent(id, 2012))
            }
            // The annotation managers need a style. With null, as when onAttach has no style URL,
            // they stay null. Gateways are hidden below the configured minimum zoom levels, and
            // the circles use their own level.
            if (myStyle != null) {
                lineManager = LineManager(
                        this,
                        mapboxMap!!,
                        myStyle,
                        null,
                        GeoJsonOptions()
                            .withMinZoom(mapBoxOption.minimumZoomLevelToRevealAreaGateways)
                    )
                fillManager = FillManager(
                        this,
                        mapboxMap!!,
                        myStyle,
                        null,
                        GeoJsonOptions()
                            .withMinZoom(mapBoxOption.minimumZoomLevelToRevealAreaGateways)
                    )
                circleManager = CircleManager(
                        this,
                        mapboxMap!!,
                        myStyle,
                        null,
                        GeoJsonOptions()
                            .withMinZoom(mapBoxOption.minimumZoomLevelToRevealGateways)
                    )
            }
        }
    }

    override fun getDirectionFromVisibleArea(viewId: Int, lat: Double, lng: Double): Int {
        // Returns 400 when viewId is not this view, the map is missing, or the visible bounds are
        // null.
        if (this.id == viewId && mapboxMap != null) {
            if (mapboxMap!!.projection.visibleRegion.latLngBounds != null) {
                // The corners are projected to screen pixels, where y grows downward, so a smaller
                // y means above the visible region.
                val topRightS = mapboxMap!!.projection.toScreenLocation(mapboxMap!!.projection.visibleRegion.latLngBounds.northEast)
                val topLeftS = mapboxMap!!.projection.toScreenLocation(mapboxMap!!.projection.visibleRegion.latLngBounds.northWest)
                val bottomLeftS = mapboxMap!!.projection.toScreenLocation(mapboxMap!!.projection.visibleRegion.latLngBounds.southWest)
                val bottomRightS = mapboxMap!!.projection.toScreenLocation(mapboxMap!!.projection.visibleRegion.latLngBounds.southEast)
                val pointOfMarker: PointF = mapboxMap!!.projection.toScreenLocation(LatLng(lat, lng))
                // The point is placed in a 3x3 grid around the screen rectangle. Example: x left
                // of the left edge and y above the top gives 406. Inside on both axes gives 401.
                // Right of the right edge and below the bottom gives 409.
                if (pointOfMarker.x < topLeftS.x) {
                    if (pointOfMarker.y < topLeftS.y) {
                        return 406
                    } else if (pointOfMarker.y > bottomLeftS.y) {
                        return 408
                    }
                    return 404
                } else if (pointOfMarker.x > topRightS.x) {
                    if (pointOfMarker.y < topRightS.y) {
                        return 407
                    } else if (pointOfMarker.y > bottomRightS.y) {
                        return 409
                    }
                    return 405
                } else {
                    if (pointOfMarker.y < topLeftS.y) {
                        return 402
                    } else if (pointOfMarker.y > bottomLeftS.y) {
                        return 403
                    }
                    return 401
                }
            }
        }
        return 400
    }

    override fun mapID(): Int {
        return id
    }

    override fun setMapModule(mapModule: AbstractMapModule) {
        this.mapModule = mapModule
    }

    override fun getMapModule(): AbstractMapModule = mapModule

    override fun markerManager(): MapMarkerOperations? {
        return markerRegistry
    }

    override fun onAttach(bundle: Bundle?) {
        // Registers this view with the module first, so mapModule must already be set.
        mapModule.setMapUtil(this)
        try {
            // The block runs later, when the map is ready, so the lifecycle calls below happen
            // before it.
            getMapAsync { mapboxMap: MapboxMap ->
                mapboxMap.uiSettings.isLogoEnabled = false
                mapboxMap.uiSettings.isAttributionEnabled = false
                this.mapboxMap = mapboxMap

                // With a style URL, the style is loaded and StyleLoadedListener receives the
                // result. Without one, setupMap runs at once with a null style, which leaves the
                // annotation managers null.
                if (mapBoxOption.mapStyleUrl != null) {

                    mapboxMap.setStyle(

                        Style.Builder().fromUri(mapBoxOption.mapStyleUrl!!),
                        StyleLoadedListener(this)
                    )
                } else {
                    setupMap(null)
                }
                // The registry is created after the style request, so it stays null until this
                // callback runs.
                markerRegistry = MarkerManager(context, mapboxMap)
            }
        } catch (e: Exception) {
        }
        // Forwards the host's lifecycle to the Mapbox view in start order. Any exception from
        // requesting the map was already swallowed above.
        onCreate(bundle)
        onStart()
        onResume()
    }

    override fun onDetach() {
        // Clearing the flag lets setupMap run again on the next attach. The Mapbox lifecycle is
        // then wound down in reverse order.
        initialized = false
        onPause()
        onStop()
        onDestroy()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the id lookups are emptied here. The camera and click listeners added in setupMap
        // are then detached.
        polygons.clear()
        polylines.clear()
        if (mapboxMap != null) {
            mapboxMap!!.removeOnCameraIdleListener(cameraIdleListener)
            mapboxMap!!.removeOnCameraMoveStartedListener(cameraMoveStartedListener)
            mapboxMap!!.removeOnCameraMoveCancelListener(cameraMoveCanceledListener)
            mapboxMap!!.removeOnMapClickListener(mapClickListener)
        }
    }

    override fun removeAreaGateway(gatewayId: String) {
        // Deletes whatever shapes were recorded for the id. An empty id is ignored.
        if (gatewayId != null && !gatewayId.isEmpty()) {
            if (gatewayCircles.containsKey(gatewayId)) {
                val circle: List<Circle>? = gatewayCircles[gatewayId]
                circleManager?.delete(circle)
            }
            if (gatewayFills.containsKey(gatewayId)) {
                val fill = gatewayFills[gatewayId]
                fillManager?.delete(fill)
            }
            if (gatewayLines.containsKey(gatewayId)) {
                val line = gatewayLines[gatewayId]
                lineManager?.delete(line)
            }
        }
    }

    override fun removePolyLine(polyId: Int) {
        // An unknown id does nothing. Otherwise the entry is dropped before the shape is removed
        // from the map.
        val polyline = polylines[polyId]
        if (polyline != null) {
            polylines.remove(polyId)
            polyline.remove()
        }
    }

    override fun removePolygon(polyId: Int) {
        val polygon = polygons[polyId]
        if (polygon != null) {
            polygons.remove(polyId)
            polygon.remove()
        }

        // An outline drawn by drawPolygon shares the polygon's id, so it is removed here too. So
        // is any plain polyline stored under the same id.
        val polyline = polylines[polyId]
        if (polyline != null) {
            polylines.remove(polyId)
            polyline.remove()
        }
    }

    override fun scrollMap(xValue: Float, yValue: Float) {
        // Offsets are divided by 100000 and added as degrees. Example: xValue 500 moves the target
        // 0.005 degrees east, and yValue -200 moves it 0.002 degrees south. The map must be ready,
        // since it is dereferenced directly.
        val scrollCoefBigDecimal = 100000f
        val currentTarget = mapboxMap!!.cameraPosition.target
        val currentTargetLat = currentTarget.latitude
        val currentTargetLng = currentTarget.longitude
        val moveToLatValue =
            currentTargetLat + yValue / scrollCoefBigDecimal
        val moveToLngValue =
            currentTargetLng + xValue / scrollCoefBigDecimal
        val mCameraUpdate =
            CameraUpdateFactory.newLatLng(
                LatLng(
                    moveToLatValue,
                    moveToLngValue
                )
            )
        // The 250 ms animation publishes 2010 for this view's id when it finishes and 2011 when it
        // is cancelled.
        mapboxMap?.animateCamera(
            mCameraUpdate,
            250,
            object : MapboxMap.CancelableCallback {
                override fun onCancel() {
                    val mapEvent = MapEvent(id, 2011)
                    mapModule.publishEvent(mapEvent)
                }

                override fun onFinish() {
                    val mapEvent = MapEvent(id, 2010)
                    mapModule.publishEvent(mapEvent)
                }
            }
        )
    }

    @SuppressLint("MissingPermission")
    override fun setLocationIndicatorVisible(isVisible: Boolean) {
        // Returns early only when turning the indicator on with neither fine nor coarse
        // permission; turning it off always goes ahead. Exceptions from the location component are
        // swallowed.
        if (isVisible &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        try {
            val locationComponent: LocationComponent? =
                if (mapboxMap != null) (mapboxMap as MapboxMap).locationComponent else null
            locationComponent?.isLocationComponentEnabled = isVisible
        } catch (e: Exception) {
        }
    }

    override fun setMapLocked(isLocked: Boolean) {
        // Locking disables both pan and zoom gestures, and unlocking re-enables both.
        mapboxMap?.uiSettings?.isScrollGesturesEnabled = !isLocked
        mapboxMap?.uiSettings?.isZoomGesturesEnabled = !isLocked
    }

    override fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        try {
            mapboxMap?.setPadding(left, top, right, bottom)
        } catch (e: Exception) {
        }
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        setTrafficLayerVisibility(enabled)
    }

    override fun zoomToBoundingBox(mapId: Int, boundsLatLongs: List<LatLng2>, padding: Int) {
        try {
            // Every point is folded into one bounds. Fewer than two points make build throw, which
            // is caught, so no animation runs and no event is published.
            val latLngBoundsBuilder: LatLngBounds.Builder = LatLngBounds.Builder()
            for (latLong: LatLng2 in boundsLatLongs) {
                latLngBoundsBuilder.include(LatLng(latLong.lat, latLong.lng))
            }
            val mCameraUpdate: CameraUpdate =
                    CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(), padding)
            // The caller's mapId, not this view's id, is carried into the finish or cancel event.
            mapboxMap?.animateCamera(
                mCameraUpdate,
                250,
                ZoomToBoundsListener(mapId, this)
            )
        } catch (e: Exception) {
        }
    }

    override fun zoomToBoundingBoxDifferentPaddings(
        mapId: Int,
        boundsLatLongs: List<LatLng2>,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        try {
            val latLngBoundsBuilder: LatLngBounds.Builder =
                LatLngBounds.Builder()
            for (latLong: LatLng2 in boundsLatLongs) {
                latLngBoundsBuilder.include(LatLng(latLong.lat, latLong.lng))
            }
            // Works like zoomToBoundingBox but with separate padding for each side, and reports
            // through ZoomToBoundsPaddedListener.
            val mCameraUpdate: CameraUpdate =
                    CameraUpdateFactory.newLatLngBounds(
                        latLngBoundsBuilder.build(),
                        left,
                        top,
                        right,
                        bottom
                    )
            mapboxMap?.animateCamera(
                mCameraUpdate,
                250,
                ZoomToBoundsPaddedListener(mapId, this)
            )
        } catch (e: Exception) {
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
