/*
 * Shows a locked map fitted around an origin and the rider's current location, with an origin pin
 * and the user location indicator. Inflation posts map setup, and the map's ready event then fits
 * the view and draws the pin. Callers push locations in through setOrigin and setCurrentLocation,
 * and forward lifecycle calls to the map view. bind installs the click handlers that send goBack
 * and shareLocation to the presenter. unBind disposes the map event subscription and drops the
 * binding.
 */
package cab.snapp.chat.impl.inride.units.livelocation

import livelocationunit.ShareLiveLocationPresenter

import mapevent.MapEvent

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import pinmarker.PinColorConfig
import pinmarker.PinConfig
import pinmarker.PinIconConfig
import pinmarker.PinMarker
import pinmarker.PinStyleConfig

import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.map.latlng.TallanoLatLng

import maptracking.MapViewTracker

import mapmodels.BoundingBox
import mapmodels.LocationIndicatorOptions
import mapmodels.MarkerIcon
import mapmodels.MarkerSource

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import mapmodule.MapModule

import mapcontrols.addMarker
import mapcontrols.lockMap
import mapcontrols.removeMarker
import mapcontrols.updateUserLocationIndicator
import mapcontrols.zoomToBoundingBox

import resources.R

import databinding.ShareLiveLocationBinding

import themeutils.getDimensionPixelSizeFromThemeAttribute

class ShareLiveLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
),
    BaseViewWithBinding<ShareLiveLocationPresenter, ShareLiveLocationBinding> {

    /**
     * Set by setPresenter; the click handlers use safe calls, so clicks before it is set do
     * nothing.
     */
    private var presenter: ShareLiveLocationPresenter? = null
    private var _binding: ShareLiveLocationBinding? = null

    /**
     * Both fitMapToLocations and the share button read these, and both stay idle while they are
     * null.
     */
    private var origin: TallanoLatLng? = null
    private var currentLocation: TallanoLatLng? = null

    /**
     * Holds the map event subscription; unBind disposes it.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    private val mapModule: MapModule by lazy {
        MapModule.getInstance()
    }

    /**
     * Throws if read before bind or after unBind, because it unwraps _binding with !!.
     */
    private val binding: ShareLiveLocationBinding
        get() = _binding!!

    private val mapId: Int
        get() = R.id.map

    /**
     * Only stores the value and does not refit the map, so it takes effect at the next
     * setCurrentLocation or MapReady.
     */
    fun setOrigin(location: TallanoLatLng) {
        this.origin = location
    }

    /**
     * Each new location refits the map, once origin is also known.
     */
    fun setCurrentLocation(location: TallanoLatLng) {
        this.currentLocation = location
        fitMapToLocations()
    }

    /**
     * Does nothing until origin and currentLocation are both set.
     * This runs from setCurrentLocation and on MapReady, so the map is fitted once both are known.
     */
    private fun fitMapToLocations() {
        if (origin == null || currentLocation == null) return
        // Each list holds two values, origin first, then current; for example, latitudes 35.70 and
        // 35.75 give a box spanning those two.
        val latRange = listOf(
            origin?.lat!!,
            currentLocation?.lat!!
        )
        val lngRange = listOf(
            origin?.lng!!,
            currentLocation?.lng!!
        )

        // Padding comes from the theme's space5XLarge attribute, falling back to 0 px when it is
        // missing.
        val padding = context.getDimensionPixelSizeFromThemeAttribute(R.attr.space5XLarge, 0)
        mapModule.zoomToBoundingBox(mapId, latRange, lngRange, BoundingBox.all(padding))

        // Locking comes after the zoom so the fitted box stays on screen.
        mapModule.lockMap(mapId)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.map.removeAllViews()
        binding.map.onDetach()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        super.onFinishInflate()
        // post queues map setup on the message queue, so it runs after inflation has finished.
        post { initMap() }
    }

    override fun unBind() {
        disposables.dispose()
        _binding = null
    }

    override fun bind(viewBinding: ShareLiveLocationBinding) {
        _binding = viewBinding

        binding.toolbar.setEndIconClickListener {
            presenter?.goBack()
        }

        // A tap does nothing until currentLocation is known; otherwise it starts the button
        // animation and hands the location to the presenter.
        binding.btnShareLocation.setOnClickListener {
            currentLocation?.let {
                binding.btnShareLocation.startAnimating()
                presenter?.shareLocation(it)
            }
        }
    }

    override fun setPresenter(presenter: ShareLiveLocationPresenter) {
        this.presenter = presenter
    }

    fun onStart() {
        binding.map.onStart()
    }

    fun onResume() {
        binding.map.onResume()
    }

    fun onPause() {
        binding.map.onPause()
    }

    fun onStop() {
        binding.map.onStop()
    }

    private fun initMap() {
        MapViewTracker.onMapViewCreated()
        // Map events are only subscribed from the initialize callback, so MapReady handling starts
        // once the map reports ready.
        binding.map.initialize(mapId) {
            subscribeToMapEvents()
        }

        // Consume touches on the overlay so they don't reach the map.
        binding.dummyView.setOnTouchListener { v, event -> true }
    }

    private fun subscribeToMapEvents() {
        // Every map event goes to handleMapEvent; all events except MapReady are ignored there.
        disposables += mapModule.eventsObservable.subscribe {
            handleMapEvent(it)
        }
    }

    private fun handleMapEvent(mapEvent: MapEvent) {
        when (mapEvent) {
            is MapEvent.MapReady -> {
                // Fits first, so a location set before the map was ready is applied now.
                fitMapToLocations()

                val pinMarkerBuilder =
                    PinMarker.Builder(
                        context,
                        PinConfig.Builder(PinColorConfig.Resource(R.string.pin_origin)),
                        PinIconConfig.PinIconResource(R.drawable.ic_pin_origin),
                        PinIconConfig.PinIconResource(R.drawable.ic_pin_line),
                        PinStyleConfig.Default
                    ).build()

                // The pin is rendered once to a bitmap and handed to the map as an icon.
                val pinBitmap: Bitmap = pinMarkerBuilder.bitmap

                // Removing the tag first keeps a repeated MapReady from leaving two origin pins;
                // with no origin, the pin is only cleared.
                mapModule.removeMarker(mapId, ORIGIN_MARKER_TAG)
                origin?.let {
                    mapModule.addMarker(
                        mapId,
                        ORIGIN_MARKER_TAG,
                        MarkerSource("pins"),
                        it,
                        MarkerIcon.BitmapIcon(pinBitmap)
                    )
                }
                // Turns the user location indicator on, drawn from the "location-indicator"
                // source.
                mapModule.updateUserLocationIndicator(mapId, LocationIndicatorOptions(MarkerSource("location-indicator"), true))
            }
            else -> {}
        }
    }

    companion object {
        private const val ORIGIN_MARKER_TAG = "ORIGIN_MARKER_TAG"
    }
}
