/*
 * A Mapbox map view that implements the app's map interface and forwards most drawing and removal
 * calls to static helpers that act on the map's currently loaded style. The lifecycle runs in a
 * fixed order. onAttach registers load listeners and loads the configured style, clearing cached
 * data first if asked. Once loading completes, initializeMap configures the UI, wires the camera
 * event detector to the event publisher, builds the layer and marker helpers, adds slots and
 * publishes MapReady. onDetachedFromWindow removes the gesture listeners and disposes the
 * subscriptions, and onDetach resets the one-time guard so a later attach configures the map
 * again. Touch events also pass through dispatchTouchEvent, which turns scrolling off and pins
 * zoom to the view center during multi-finger and double-tap drag gestures.
 */
package cab.snapp.mapmodule.mapbox.ui

import android.Manifest
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import animation.AnimatorListeners
import areagateway.AreaGatewayHelper
import cab.snapp.map.latlng.TallanoLatLng
import cab.snapp.mapmodule.config.CacheMode
import camera.CameraHelper
import cameraevents.CameraMapEventsDetector
import circle.CircleHelper
import circle.DimCircleHelper
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.InvalidPluginConfigurationException
import com.mapbox.maps.plugin.animation.MapAnimationOptions.Companion.mapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapLongClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMapLongClickListener
import com.mapbox.maps.plugin.gestures.removeOnMoveListener
import com.mapbox.maps.plugin.locationcomponent.DefaultLocationProvider
import com.mapbox.maps.plugin.locationcomponent.LocationProvider
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.mapbox.turf.TurfMeasurement
import event.EventPublisher
import event.MapEvent
import gesture.DoubleTapListener
import gesture.GestureListener
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration
import layer.LayerMover
import layer.PredefinedLayers
import listener.MapClickListener
import listener.MapLongClickListener
import locationindicator.LocationIndicatorHelper
import locationprovider.SnappLocationProviderWrapper
import locationsource.SnappLocationProvider
import mapconfig.MapConfig
import mapconfig.MapStyle
import mapview.AbstractMapView
import mapview.MarkerManager
import marker.ChangeDestinationDialog
import model.CameraPosition
import model.LocationIndicator
import model.Padding
import model.PredefinedLayer
import model.RouteLineColor
import model.RouteStyle
import model.SlotId
import model.ZoomInfo
import model.ZoomRadius
import polygon.PolygonHelper
import polyline.PolylineHelper
import res.R
import route.CurvedRouteHelper
import route.RouteHelper
import slot.SlotHelper
import state.MapState

/**
[MapboxMapView] displays a Map from mapbox, using its official sdk ([com.mapbox.maps])
It is possible to configure this map or add some element to it in the view itself using some methods
 */
class MapboxMapView @JvmOverloads @Throws(InvalidPluginConfigurationException::class) constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = defaultFlags
) : MapView(context, attrs, defStyle), AbstractMapView, AbstractMapView.MapCallbacks,
    CameraMapEventsDetector.Listener {

    /**
     * Must be assigned before onAttach, because onAttach reads style and cacheMode, initializeMap
     * reads maxZoomLevel and slots, and drawAreaGateway reads areaGatewayConfig; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var mapConfig: MapConfig
    /**
     * Must be assigned before initializeMap runs, since that method publishes MapReady and
     * subscribes the camera streams to it.
     */
    override lateinit var eventPublisher: EventPublisher
    /**
     * One-time guard for initializeMap, which can be reached from both the loadStyle callback and
     * mapLoadedListener; onDetach sets it back to false so the next attach configures the map
     * again.
     */
    private var uiConfigured = false
    /**
     * The indicator applied most recently, compared against each new one so that unchanged
     * requests are skipped.
     */
    private var lastLocationIndicator: LocationIndicator? = null
    /**
     * Stays null until initializeMap runs, so clear(), the load-error listener and markerManager()
     * do nothing or return null before the map is ready.
     */
    private var markerManager: ChangeDestinationDialog? = null
    /**
     * Like predefinedLayers below, created only in initializeMap; layer moves requested earlier
     * are silently dropped by the safe calls.
     */
    private var layerMover: LayerMover? = null
    private var predefinedLayers: PredefinedLayers? = null
    /**
     * These four subscriptions are created in initializeMap and are disposed and set back to null
     * in onDetachedFromWindow.
     */
    private var centerChangeStartedSubscription: Disposable? = null
    private var centerChangingSubscription: Disposable? = null
    private var centerChangeFinishedSubscription: Disposable? = null
    private var zoomChangingSubscription: Disposable? = null
    /**
     * Any callbacks still pending on this main-thread handler are dropped in onDetachedFromWindow.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the default provider replaced by setTallanoLocationProvider, or null when nothing is
     * waiting to be restored.
     */
    private val originalLocationProvider: AtomicReference<LocationProvider?> = AtomicReference()
    /**
     * Created on first use; the detector gets this view as its Listener.
     */
    private val cameraMapEventsDetector: CameraMapEventsDetector by lazy {
        CameraMapEventsDetector(context, this)
    }

    /**
     * Kept as fields, together with the long-click listener below, so that onDetachedFromWindow
     * can remove the same instances it registered.
     */
    private val mapClickListener = MapClickListener(this)

    private val mapLongClickListener = MapLongClickListener(this)

    /**
     * Triggers setup whenever the map reports that it has loaded; uiConfigured makes repeated
     * calls harmless.
     */
    private val mapLoadedListener = OnMapLoadedListener {
        initializeMap()
    }

    /**
     * On a load failure only the marker cache is cleared, and only if initializeMap has already
     * created the marker manager.
     */
    private val mapLoadErrorListener = OnMapLoadErrorListener {
        markerManager?.clearCache()
    }

    private val gestureDetector: GestureDetectorCompat

    init {
        // Forces left-to-right layout whatever the locale.
        layoutDirection = LAYOUT_DIRECTION_LTR
        contentDescription = context.getString(R.string.map_view_content_description)
        gestureDetector = GestureDetectorCompat(context, GestureListener())
        // A double-tap followed by a drag arrives here as ACTION_MOVE. Scrolling is switched off
        // and zoom is anchored at the center so the drag only zooms. Returning false leaves the
        // event unconsumed, and dispatchTouchEvent turns scrolling back on at ACTION_UP.
        gestureDetector.setOnDoubleTapListener(object : DoubleTapListener() {
            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_MOVE) {
                    disableScrolling()
                    changeZoomAnchorToCenterOfView()
                }
                return false
            }
        })
    }

    private fun disableScrolling() {
        gestures.updateSettings {
            scrollEnabled = false
        }
    }

    private fun enableScrolling() {
        gestures.updateSettings {
            scrollEnabled = true
        }
    }

    /**
     * Makes zoom gestures zoom around the center of this view instead of the touch point.
     */
    private fun changeZoomAnchorToCenterOfView() {
        // For a 1080×1920 view the focal point becomes (540.0, 960.0); dividing by 2.0 keeps the
        // half pixel for odd sizes.
        gestures.updateSettings {
            focalPoint = ScreenCoordinate(width / 2.0, height / 2.0)
        }
    }

    private fun resetZoomAnchor() {
        gestures.updateSettings {
            // Clearing the focal point lets zoom gestures use their own touch position again.
            focalPoint = null
        }
    }

    private fun setTrafficLayerVisibility(isVisible: Boolean) {
        // Uses the callback form of getStyle, so the traffic layer is toggled once a style is
        // loaded rather than being skipped while none is available.
        mapboxMap.getStyle { style ->
            if (isVisible) {
                style.addTrafficLayer()
            } else {
                style.removeTrafficLayer()
            }
        }
    }

    /**
     * Draws the curved route first, which also starts fitting the camera to the waypoints, and
     * then animates it. If no style is loaded, the camera still moves but nothing is drawn or
     * animated.
     */
    override fun animateCurveRoute(
        routeId: String,
        slotId: SlotId,
        wayPoints: List<TallanoLatLng>,
        routeStyle: RouteStyle,
        duration: Duration,
        listener: Animator.AnimatorListener?
    ) {
        drawCurvedRoute(routeId, slotId, wayPoints, routeStyle)
        mapboxMap.style?.let { style ->
            CurvedRouteHelper.animateCurveRoute(
                style,
                routeId,
                wayPoints,
                routeStyle,
                duration,
                listener
            )
        }
    }

    /**
     * Unlike animateCurveRoute, this does not draw anything first; it only animates whatever
     * RouteHelper finds for routeId in the current style.
     */
    override fun animateRoute(
        routeId: String,
        wayPoints: List<TallanoLatLng>,
        duration: Duration,
        listener: Animator.AnimatorListener?
    ) {
        mapboxMap.style?.let { style ->
            RouteHelper.animateRoute(
                style,
                routeId,
                wayPoints,
                duration,
                listener
            )
        }
    }

    /**
     * used to initialize the map in it's settled
     * This map will only configure UI of the map, in other words to show some element in it or to
     * change it's feature like showing some view.
     * We do it once by setting [uiConfigured] to true
     */
    fun initializeMap() {
        if (uiConfigured.not()) {
            uiConfigured = true
            // Hides the logo, attribution and scale bar and disables rotation and pitch;
            // setRotateGestureEnabled can switch rotation back on later.
            logo.enabled = false
            attribution.enabled = false
            scalebar.enabled = false
            gestures.rotateEnabled = false
            gestures.pitchEnabled = false
            mapboxMap.apply {
                // Max zoom falls back to 18.0 when the config has none; for example, a
                // maxZoomLevel of 16 gives 16.0. Min zoom is always 4.0.
                setBounds(
                    CameraBoundsOptions.Builder()
                        .maxZoom(mapConfig.maxZoomLevel?.toDouble() ?: 18.0)
                        .minZoom(4.0)
                        .build()
                )
                // Registers the detector for both finger moves and camera animations, so its
                // center and zoom streams reflect gesture-driven and animated camera changes
                // alike.
                cameraAnimationsPlugin {
                    this@apply.addOnMoveListener(cameraMapEventsDetector.onMoveListener)
                    addCameraAnimationsLifecycleListener(cameraMapEventsDetector.cameraAnimationsLifecycleListener)
                }
                addOnMapClickListener(mapClickListener)
                addOnMapLongClickListener(mapLongClickListener)
                // Each stream value is a Point; it is re-ordered into TallanoLatLng as latitude
                // then longitude and tagged with this view's id.
                centerChangeStartedSubscription = cameraMapEventsDetector.onCenterChangeStarted.subscribe {
                    eventPublisher.publishEvent(
                        MapEvent.CenterChangeStarted(
                            id = id,
                            latLong = TallanoLatLng(it.latitude(), it.longitude())
                        )
                    )
                }

                centerChangingSubscription = cameraMapEventsDetector.onCenterChanging.subscribe {
                    eventPublisher.publishEvent(
                        MapEvent.CenterChanging(
                            id = id,
                            latLong = TallanoLatLng(it.latitude(), it.longitude())
                        )
                    )
                }

                centerChangeFinishedSubscription = cameraMapEventsDetector.onCenterChangeFinished.subscribe {
                    eventPublisher.publishEvent(
                        MapEvent.CenterChangeFinished(
                            id = id,
                            latLong = TallanoLatLng(it.latitude(), it.longitude())
                        )
                    )
                }

                zoomChangingSubscription = cameraMapEventsDetector.onZoomChanging.subscribe {
                    eventPublisher.publishEvent(
                        MapEvent.ZoomChanging(
                            id = id,
                            zoomLevel = it
                        )
                    )
                }
                // Both helpers hold the map only weakly.
                layerMover = LayerMover(WeakReference(mapboxMap))
                predefinedLayers = PredefinedLayers(WeakReference(mapboxMap))
                markerManager = ChangeDestinationDialog(context, this@MapboxMapView)
                // Slots are added in config order, but only if a style is loaded at this moment;
                // otherwise they are skipped with no retry.
                mapConfig.slots.forEach { slot ->
                    mapboxMap.style?.let { style ->
                        SlotHelper.addSlot(style, slot)
                    }
                }
                // Published last, after listeners, helpers and slots exist, so receivers can start
                // drawing as soon as they hear it.
                eventPublisher.publishEvent(MapEvent.MapReady(id))
            }
        }
    }

    override fun changeCenter(
        cameraPosition: CameraPosition,
        animateDuration: Int,
        padding: Padding,
        listener: MapState.Callback?
    ) {
        // The helper takes padding before the duration, the reverse of this method's parameters.
        CameraHelper.changeCenter(
            mapboxMap,
            cameraPosition,
            padding,
            animateDuration,
            listener,
            cameraMapEventsDetector
        )
    }

    /**
     * Sets the camera based on the bounds given by [maxLatLng] and [minLatLng].
     *
     * @param maxLatLng The upper corner of the bounds
     * @param minLatLng The lower corner of the bounds
     * @param targetLatLng The target location to transition the camera to
     * @param zoomInfo ZoomInfo which description camera zoom
     * @param padding Padding from the edges
     * @param duration The duration in milliseconds of the transition
     * @param listener: The method can provide the callback at the end of the animation, it may be null.
     */
    override fun changeCenterWithLatLngBounds(
        maxLatLng: TallanoLatLng,
        minLatLng: TallanoLatLng,
        targetLatLng: TallanoLatLng,
        zoomInfo: ZoomInfo,
        padding: Padding,
        duration: Int,
        listener: MapState.Callback?
    ) {
        // The helper takes zoomInfo before targetLatLng, the reverse of this method's order, so
        // the arguments are passed by position to match.
        CameraHelper.changeCenterWithLatLngBounds(
            mapboxMap,
            maxLatLng,
            minLatLng,
            zoomInfo,
            targetLatLng,
            padding,
            duration,
            listener,
            cameraMapEventsDetector
        )
    }

    /**
     * This method will clear the marker cache and remove routes, area gateways, polygons and polylines
     * from the map attached to this map view
     */
    override fun clear() {
        // The marker cache is cleared even without a style. Circles, dim circles and curved routes
        // are not removed here.
        markerManager?.clearCache()
        mapboxMap.style?.let { style ->
            RouteHelper.removeRoutes(style)
            AreaGatewayHelper.removeAreaGateways(style)
            PolygonHelper.removePolygons(style)
            PolylineHelper.removePolylines(style)
        }
    }

    override fun currentCameraPosition(): CameraPosition? {
        return CameraHelper.currentCameraPosition(mapboxMap)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees every event first, then the double-tap detector, which may already
        // disable scrolling for the current event.
        cameraMapEventsDetector.dispatchTouchEvent(ev)
        gestureDetector.onTouchEvent(ev)

        // With more than one finger down, panning is off and zoom stays centered. Lifting one of
        // several fingers is ACTION_POINTER_UP, not ACTION_UP, so scrolling comes back only when
        // the last finger lifts or the gesture is cancelled.
        if (ev.pointerCount > 1 && ev.actionMasked != MotionEvent.ACTION_CANCEL) {
            disableScrolling()
            changeZoomAnchorToCenterOfView()
        } else if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            enableScrolling()
            resetZoomAnchor()
        }
        // The map itself handles the event only after the gesture settings have been adjusted for
        // it.
        return super.dispatchTouchEvent(ev)
    }

    override fun drawAreaGateway(
        gatewayId: String,
        slotId: SlotId,
        areaCoordinates: List<TallanoLatLng>,
        gatewayCoordinates: List<TallanoLatLng>,
        areaFillColor: Int,
        areaStrokeColor: Int,
        areaStrokeWidth: Int,
        bigCircleRadiusWidth: Int,
        smallCircleRadiusWidth: Int,
        bigCircleStrokeWidth: Int,
        smallCircleStrokeWidth: Int,
        gateFillColor: Int,
        gateStrokeColor: Int
    ) {
        // Minimum zoom levels for the area and the gateway come from mapConfig rather than from
        // the caller.
        mapboxMap.style?.let { style ->
            AreaGatewayHelper.addAreaGateway(
                style,
                gatewayId,
                slotId,
                areaCoordinates,
                gatewayCoordinates,
                mapConfig.areaGatewayConfig.areaMinZoom,
                mapConfig.areaGatewayConfig.gatewayMinZoom,
                areaFillColor,
                areaStrokeColor,
                areaStrokeWidth,
                gateFillColor,
                bigCircleRadiusWidth,
                bigCircleStrokeWidth,
                gateStrokeColor,
                gateFillColor,
                smallCircleRadiusWidth,
                smallCircleStrokeWidth,
                gateStrokeColor
            )
        }
    }

    override fun drawCurvedRoute(
        routeId: String,
        slotId: SlotId,
        wayPoints: List<TallanoLatLng>,
        routeStyle: RouteStyle
    ) {
        // The camera is fitted to the waypoints with 100 px padding on every side, and the
        // duration comes from the route style; a 1.5 s cameraBoundAnimationDuration becomes 1500
        // ms. No callback is passed, and the camera moves even when no style is loaded.
        zoomToBoundingBox(
            id = id,
            boundsLatLongs = wayPoints,
            padding = Padding.all(100),
            duration = routeStyle.cameraBoundAnimationDuration.inWholeMilliseconds.toInt(),
            listener = null
        )
        mapboxMap.style?.let { style ->
            CurvedRouteHelper.addCurveRoute(
                style,
                routeId,
                slotId,
                wayPoints,
                routeStyle
            )
        }
    }

    override fun drawPolyLine(
        polylineId: Int,
        slotId: SlotId,
        latLongs: List<TallanoLatLng>,
        lineColor: Int,
        widthPx: Int
    ) {
        // Numeric ids are turned into strings for the style layer; id 7 becomes "7". drawPolygon
        // does the same.
        mapboxMap.style?.let { style ->
            PolylineHelper.addPolyline(
                style,
                polylineId.toString(),
                slotId,
                latLongs,
                lineColor,
                widthPx
            )
        }
    }

    override fun drawPolygon(
        polygonId: Int,
        slotId: SlotId,
        latLngs: List<TallanoLatLng>,
        fillColor: Int,
        strokeColor: Int?,
        strokeWidthPx: Int?
    ) {
        mapboxMap.style?.let { style ->
            PolygonHelper.addPolygon(
                style,
                polygonId.toString(),
                slotId,
                latLngs,
                fillColor,
                strokeColor,
                strokeWidthPx
            )
        }
    }

    override fun drawRoute(
        routeId: String,
        slotId: SlotId,
        wayPoints: List<TallanoLatLng>,
        lineColor: RouteLineColor,
        lineWidth: Int,
        lineOpacity: Float
    ) {
        mapboxMap.style?.let {
            RouteHelper.addRoute(
                it,
                routeId,
                slotId,
                wayPoints,
                lineColor,
                lineWidth,
                lineOpacity
            )
        }
    }

    override fun hidePredefinedLayer(predefinedLayerIds: List<String>) {
        // Does nothing until initializeMap has created predefinedLayers.
        predefinedLayers?.hidePredefineLayer(predefinedLayerIds)
    }

    override fun mapID(): Int {
        // Returns the Android view id, the same id attached to every published MapEvent.
        return id
    }

    override fun markerManager(): MarkerManager? {
        return markerManager
    }

    /**
     * This method will set the layers above of each layer in [aboveToLayers].
     */
    override fun moveLayersAbove(targetLayers: List<String>, aboveToLayers: List<String>) {
        layerMover?.moveLayersAbove(targetLayers, aboveToLayers)
    }

    /**
     * This method will set the layers below of each layer in [belowToLayers].
     */
    override fun moveLayersBelow(targetLayers: List<String>, belowToLayers: List<String>) {
        layerMover?.moveLayersBelow(targetLayers, belowToLayers)
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        // Listeners are added before any style load starts, so a load that completes quickly still
        // reaches mapLoadedListener.
        mapboxMap.apply {
            addOnMapLoadedListener(mapLoadedListener)
            addOnMapLoadErrorListener(mapLoadErrorListener)
        }
        when (val style = mapConfig.style) {
            is MapStyle.Url -> {
                when (mapConfig.cacheMode) {
                    CacheMode.KEEP_CACHE -> {
                        // The URL style is loaded with existing cached data and the map is set up
                        // once it finishes.
                        mapboxMap.loadStyle(style.url) {
                            initializeMap()
                        }
                    }
                    CacheMode.CLEAR_CACHE -> {
                        // Clearing runs asynchronously. The style is loaded only after it
                        // succeeds.
                        MapboxMap.clearData { result ->
                            if (result.isValue) {
                                mapboxMap.loadStyle(style.url) {
                                    initializeMap()
                                }
                            } else {
                                // If clearing fails, setup runs against whatever style the map
                                // already has, without loading the configured URL.
                                initializeMap()
                            }
                        }
                    }
                }
            }
            else -> initializeMap()
        }
    }

    override fun onDetach() {
        // Only the load listeners are removed here; gesture listeners and subscriptions are torn
        // down in onDetachedFromWindow.
        uiConfigured = false
        mapboxMap.removeOnMapLoadedListener(mapLoadedListener)
        mapboxMap.removeOnMapLoadErrorListener(mapLoadErrorListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
        // Each subscription is disposed and set back to null so a later initializeMap starts from
        // a clean set.
        mapboxMap.apply {
            cameraAnimationsPlugin {
                this@apply.removeOnMoveListener(cameraMapEventsDetector.onMoveListener)
                removeCameraAnimationsLifecycleListener(cameraMapEventsDetector.cameraAnimationsLifecycleListener)
            }
            removeOnMapLongClickListener(mapLongClickListener)
            removeOnMapClickListener(mapClickListener)
            centerChangeStartedSubscription?.dispose()
            centerChangeStartedSubscription = null
            centerChangingSubscription?.dispose()
            centerChangingSubscription = null
            centerChangeFinishedSubscription?.dispose()
            centerChangeFinishedSubscription = null
            zoomChangingSubscription?.dispose()
            zoomChangingSubscription = null
        }
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun provideCameraState(): CameraState {
        // Reads the live camera state directly from the map.
        return getMapboxMap().cameraState
    }

    override fun removeAreaGateway(gatewayId: String) {
        mapboxMap.style?.let { style ->
            AreaGatewayHelper.removeAreaGateway(
                style = style,
                gatewayId = gatewayId
            )
        }
    }

    override fun removeCircles(circleIds: List<String>) {
        mapboxMap.style?.let { style ->
            CircleHelper.removeCircles(
                style = style,
                circleIds = circleIds
            )
        }
    }

    override fun removeCurvedRoute(routeId: String) {
        mapboxMap.style?.let { style ->
            CurvedRouteHelper.removeCurveRoute(
                style = style,
                routeId = routeId
            )
        }
    }

    override fun removeDimCircle(circleId: String) {
        getMapboxMap().getStyle()?.let {
            DimCircleHelper.removeDimCircle(
                style = it,
                circleId = circleId,
            )
        }
    }

    override fun removePolyLine(polyLineID: Int) {
        mapboxMap.style?.let { style ->
            PolylineHelper.removePolyline(
                style = style,
                polylineId = polyLineID.toString()
            )
        }
    }

    override fun removePolygon(polygonID: Int) {
        mapboxMap.style?.let { style ->
            PolygonHelper.removePolygon(
                style = style,
                polygonId = polygonID.toString()
            )
        }
    }

    override fun removeRoute(routeId: String) {
        mapboxMap.style?.let { style ->
            RouteHelper.removeRoute(
                style = style,
                routeId = routeId
            )
        }
    }

    override fun restoreDefaultLocationProvider() {
        // Acts only when setTallanoLocationProvider saved a default provider, and clears the saved
        // value so a second call does nothing.
        originalLocationProvider.get()?.let {
            location.setLocationProvider(it)
            originalLocationProvider.set(null)
        }
    }

    override fun scrollMap(x: Float, y: Float, duration: Int, listener: MapState.Callback?) {
        // The offsets are degrees multiplied by 100000, not screen pixels. For example, x = 500
        // and y = -200 move the center by +0.005° longitude and -0.002° latitude, so positive y
        // moves north.
        val scale = 100000f
        val center = mapboxMap.cameraState.center
        val newCenter = Point.fromLngLat(center.longitude() + x / scale, center.latitude() + y / scale)
        val cameraBuilder = CameraOptions.Builder()
        val builtCamera = cameraBuilder.center(newCenter).build()
        mapboxMap.easeTo(
            cameraOptions = builtCamera,
            animationOptions = mapAnimationOptions {
                duration(duration.toLong())
            },
            animatorListener = AnimatorListeners.createAnimatorListener(
                cameraMapEventsDetector.onApiMoveListener,
                listener
            )
        )
    }

    /**
     * used to set the whole map locked or not.
     * In other words, it enables or disables the map gestures
     */
    override fun setMapLocked(value: Boolean) {
        // true disables all five pan and zoom gestures and false enables them; rotation and pitch
        // settings are left as they are.
        gestures.apply {
            scrollEnabled = !value
            quickZoomEnabled = !value
            pinchToZoomEnabled = !value
            doubleTapToZoomInEnabled = !value
            doubleTouchToZoomOutEnabled = !value
        }
    }

    override fun setMapPadding(padding: Padding, duration: Int) {
        // Padding changes go through CameraHelper with the detector so that they are animated over
        // duration.
        CameraHelper.setMapPadding(mapboxMap, padding, duration, cameraMapEventsDetector)
    }

    override fun setRotateGestureEnabled(value: Boolean) {
        gestures.rotateEnabled = value
    }

    override fun setTallanoLocationProvider(locationProvider: SnappLocationProvider) {
        location.apply {
            // Saves the current provider only when it is the default one, so repeated calls never
            // overwrite the saved default with a custom provider.
            getLocationProvider()?.let {
                if (it is DefaultLocationProvider) {
                    originalLocationProvider.set(it)
                }
            }
            (locationProvider as? SnappLocationProviderWrapper)?.let {
                setLocationProvider(it.unwrap())
            }
        }
    }

    override fun setTrafficEnabled(value: Boolean) {
        // Defers to the style callback in setTrafficLayerVisibility.
        setTrafficLayerVisibility(value)
    }

    override fun showPredefinedLayer(predefinedLayer: PredefinedLayer) {
        predefinedLayers?.showPredefineLayer(predefinedLayer)
    }

    override fun startCircleRadiusAnimation(
        circleId: String,
        duration: Duration,
        fromScale: Float,
        toScale: Float,
        zoomRadiusInterpolate: List<ZoomRadius<Double, Double>>
    ) {
        // Does nothing when no style is loaded, like the other style-based methods here.
        mapboxMap.style?.let { style ->
            CircleHelper.startCircleRadiusAnimation(
                style,
                circleId,
                duration,
                fromScale,
                toScale,
                zoomRadiusInterpolate
            )
        }
    }

    override fun stopCircleRadiusAnimation(circleId: String) {
        mapboxMap.style?.let { style ->
            CircleHelper.stopCircleRadiusAnimation(
                style = style,
                circleId = circleId
            )
        }
    }

    @SuppressLint("MissingPermission")
    override fun updateLocationIndicator(locationIndicator: LocationIndicator) {
        // Enabling is refused when neither fine nor coarse location is granted. Disabling always
        // passes this check, so the indicator can be turned off without permission.
        if (locationIndicator.indicatorEnabled &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return
        // The helper compares the previous and new indicator and the plugin's current state; when
        // it reports no change, nothing is reapplied.
        if (LocationIndicatorHelper.needsLocationIndicatorRefresh(
                lastLocationIndicator = lastLocationIndicator,
                newLocationIndicator = locationIndicator,
                isLocationIndicatorLibraryEnabled = location.enabled,
                enabled = locationIndicator.indicatorEnabled,
            ).not()
        ) return

        location.apply {
            showAccuracyRing = locationIndicator.accuracyRingEnabled
            accuracyRingColor = locationIndicator.accuracyRingColor
            accuracyRingBorderColor = locationIndicator.accuracyRingBorderColor
            pulsingEnabled = locationIndicator.pulsingEnabled
            pulsingColor = locationIndicator.pulsingColor
            // Switching the plugin off before setting the requested value makes an indicator that
            // is already on go through an off-to-on change with the new appearance.
            enabled = false
            enabled = locationIndicator.indicatorEnabled
            // Places the indicator in the style layer that SlotHelper maps the slot id to.
            slot = SlotHelper.getSlotLayerId(locationIndicator.slotId)
        }

        // Recorded only after the settings are applied, so an early return keeps the previous
        // indicator as the comparison point.
        lastLocationIndicator = locationIndicator
    }

    override fun updateRoute(routeId: String, wayPoints: List<TallanoLatLng>) {
        mapboxMap.style?.let { style ->
            RouteHelper.updateRoute(
                style = style,
                routeId = routeId,
                wayPoints = wayPoints
            )
        }
    }

    override fun upsertCircle(
        circleId: String,
        slotId: SlotId,
        circleCenter: TallanoLatLng,
        circleColor: Int,
        circleOpacity: Double,
        zoomInfo: ZoomInfo,
        zoomRadiusInterpolate: List<ZoomRadius<Double, Double>>,
    ) {
        // Adds the circle or updates it under the same id, with its radius following the
        // zoom-to-radius interpolation list.
        mapboxMap.style?.let { style ->
            CircleHelper.addOrdUpdateCircle(
                style = style,
                circleId = circleId,
                slotId = slotId,
                circleCenter = circleCenter,
                circleColor = circleColor,
                circleOpacity = circleOpacity,
                zoomInfo = zoomInfo,
                zoomRadiusInterpolate = zoomRadiusInterpolate
            )
        }
    }

    override fun upsertDimCircle(
        circleId: String,
        slotId: SlotId,
        circleCenter: TallanoLatLng,
        circleRadiusInMeter: Double,
        dimColor: Int,
        zoomInfo: ZoomInfo
    ) {
        // Adds or updates a dimming circle whose radius is given in meters rather than pixels.
        mapboxMap.style?.let { style ->
            DimCircleHelper.addOrUpdateDimCircle(
                style,
                circleId,
                slotId,
                circleCenter,
                circleRadiusInMeter,
                dimColor,
                zoomInfo
            )
        }
    }

    override fun zoomToBoundingBox(
        id: Int,
        boundsLatLongs: List<TallanoLatLng>,
        padding: Padding,
        duration: Int,
        listener: MapState.Callback?
    ) {
        // The id argument is not passed on; only the points, padding, duration and callback reach
        // CameraHelper.
        CameraHelper.zoomToBoundingBox(
            mapboxMap = mapboxMap,
            boundsLatLongs = boundsLatLongs,
            padding = padding,
            duration = duration,
            callback = listener,
            cameraMapEventsDetector = cameraMapEventsDetector
        )
    }

    override fun zoomToCircle(
        mapId: Int,
        circleCenter: TallanoLatLng,
        circleRadiusInMeter: Double,
        padding: Padding,
        durationInMillis: Int,
        listener: MapState.Callback?
    ) {
        // Point.fromLngLat takes longitude first, the reverse of the TallanoLatLng fields.
        val center = Point.fromLngLat(circleCenter.lng, circleCenter.lat)
        // These values are compass bearings in degrees, measured clockwise from north.
        val cardinalAngles = listOf(0.0, 90.0, 180.0, -90.0) // north, east, south, west
        // Each edge point lies circleRadiusInMeter from the center. For a 1000 m radius the four
        // points span about 2 km north to south and east to west, so fitting them frames the whole
        // circle.
        val edgePoints = cardinalAngles.map { angle ->
            val destination = TurfMeasurement.destination(center, circleRadiusInMeter, angle, "meters")
            TallanoLatLng(destination.latitude(), destination.longitude())
        }
        zoomToBoundingBox(
            id = mapId,
            boundsLatLongs = edgePoints,
            padding = padding,
            duration = durationInMillis,
            listener = listener
        )
    }

    companion object {
        /**
         * Default style attribute passed to MapView when the caller gives none.
         */
        const val defaultFlags = 0
    }
}
