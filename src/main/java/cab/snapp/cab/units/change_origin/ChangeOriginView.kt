package cab.snapp.cab.units.change_origin

import res.R
import databinding.ChangeOriginBinding
import dialogs.DialogManager
import snackbar.SnappSnackbar
import extensions.gone
import extensions.invisible
import extensions.visible
import theme.ThemeUtils
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import cab.snapp.arch.protocol.BaseViewWithBinding
import cab.snapp.map.latlng.TallanoLatLng
import cab.snapp.snappuikit.pin.SnappPinView
import com.google.android.material.textview.MaterialTextView
import circle.CircleOffset
import circle.CircleSource
import mapmodule.MapModule
import mapcircle.upsertDimCircle
import mapcircle.zoomToCircle
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import changeorigin.ChangeOriginClickListener
import changeorigin.ChangeOriginPresenter
import mapmarker.MapMarkerController
import mappoint.MapPoint

class ChangeOriginView : ConstraintLayout, BaseViewWithBinding<ChangeOriginPresenter, ChangeOriginBinding> {
    @JvmField var presenter: ChangeOriginPresenter? = null
    private var binding: ChangeOriginBinding? = null

    /**
     * The map module instance is fetched on first use instead of at construction.
     */
    private val mapModuleLazy: Lazy<MapModule> = lazy { MapModule.getInstance() }
    private val mapModule: MapModule get() = mapModuleLazy.value

    private var dialogManager: DialogManager? = null

    /**
     * Marker controller tied to this screen's map id; moveMapMarker delegates to it.
     */
    private val mapMarker: MapMarkerController = MapMarkerController(R.id.view_change_origin_map)

    private var pinView: SnappPinView? = null

    private var centerShadowView: AppCompatImageView? = null

    private var centerDotView: AppCompatImageView? = null

    var addressTv: MaterialTextView? = null

    private var mapBoxCopyrightView: MaterialTextView? = null

    /**
     * Resolved once in bind from the theme's subtitle attribute; it is null if the attribute does
     * not resolve.
     */
    private var textAppearanceRes: Int? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(
        context,
        attrs,
        defStyleAttr,
    )

    /**
     * Only the binding is dropped; the child views and listeners cached in bind stay referenced.
     */
    override fun unBind() {
        binding = null
    }

    override fun bind(binding: ChangeOriginBinding?) {
        this.binding = binding

        pinView = binding?.viewChangeOriginPinMarker

        centerShadowView = binding?.viewChangeOriginCenterShadowIv

        centerDotView = binding?.viewChangeOriginCenterDotIv

        mapBoxCopyrightView = binding?.viewChangeOriginMapboxCopyright
        addressTv = binding?.originAddress

        textAppearanceRes = ThemeUtils.resolve(context, R.attr.textAppearanceSubtitle1)?.resourceId

        this.binding?.viewChangeOriginCloseButton?.setOnClickListener(
            ChangeOriginClickListener(this, 0)
        )
        this.binding?.viewChangeOriginMyLocationFab?.setOnClickListener(
            ChangeOriginClickListener(this, 1)
        )
        this.binding?.viewChangeOriginSubmitButton?.setOnClickListener(
            ChangeOriginClickListener(this, 2)
        )

        // A new DialogManager is created on every bind and cleared in onDetachedFromWindow, so
        // dialogs show only between a bind and the next detach.
        dialogManager = DialogManager()
    }

    override fun setPresenter(presenter: ChangeOriginPresenter?) {
        this.presenter = presenter
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dialogManager = null
    }

    fun showNoPermissionDialog(positiveClickListener: OnClickListener?, negativeClickListener: OnClickListener?) {
        dialogManager?.showNoPermissionDialog(context, positiveClickListener, negativeClickListener)
    }

    fun showNoLocationDialog(positiveClickListener: OnClickListener?, negativeClickListener: OnClickListener?) {
        if (context != null) {
            dialogManager?.showNoLocationDialog(context, positiveClickListener, negativeClickListener)
        }
    }

    fun cancelNoLocationDialog() {
        if (context != null) {
            // Dismisses every dialog the manager holds, not only the no-location one.
            dialogManager?.dismissAll()
        }
    }

    /**
     * A valid position shows the origin icon and removes any label. An invalid one shows the error
     * icon with the outside-the-zone label. The icon is replaced only when the drawable resolves.
     */
    fun updatePinMarker(isValid: Boolean) {
        pinView?.let { pinView ->
            var labelText: String? = null
            val icon = if (isValid) {
                R.drawable.ic_pin_origin
            } else {
                labelText = pinView.context.getString(R.string.outside_the_zone)
                R.drawable.ic_origin_change_error
            }
            if (labelText != null) {
                pinView.labelText = labelText
            } else {
                pinView.removeLabel()
            }
            val iconDrawable = ContextCompat.getDrawable(pinView.context, icon)
            if (iconDrawable != null) {
                pinView.startIcon = iconDrawable
            }
        }
    }

    fun updateSubmitButton(isEnabled: Boolean) {
        binding?.viewChangeOriginSubmitButton?.isEnabled = isEnabled
    }

    /**
     * Returns the pin and the shadow to rest over 200 ms and hides the center dot. The pin and
     * shadow are left alone when not visible, but the dot is hidden regardless.
     */
    fun makePinNormal() {
        pinView?.takeIf { pv -> pv.isVisible }?.let { view ->
            view.pivotY = 0f
            view.pivotX = view.measuredWidth.toFloat() / 2
            view.animate()
                .translationY(0f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(200)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()
        }

        centerShadowView?.takeIf { it.isVisible }?.let { view ->
            view.pivotY = view.measuredHeight.toFloat() / 2
            view.pivotX = view.measuredWidth.toFloat() / 2
            view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(200)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()
        }

        centerDotView?.let {
            it.invisible()
        }
    }

    /**
     * Counterpart of makePinNormal: over 200 ms it lifts and shrinks the pin, doubles the shadow
     * and fades it to 0.45 alpha, then shows the center dot.
     */
    fun makePinSmall() {
        pinView?.takeIf { pv -> pv.isVisible }?.let { view ->
            view.pivotY = 0f
            view.pivotX = view.measuredWidth.toFloat() / 2
            // Lifts the pin by a sixth of its measured height; for example, a 120 px pin moves up
            // 20 px while scaling to 85% around its top edge.
            view.animate()
                .translationY((-(view.measuredHeight.toFloat() / 6)))
                .scaleX(0.85f)
                .scaleY(0.85f)
                .setDuration(200)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()
        }

        centerShadowView?.takeIf { it.isVisible }?.let { view ->
            view.pivotY = view.measuredHeight.toFloat() / 2
            view.pivotX = view.measuredWidth.toFloat() / 2
            view.animate()
                .scaleX(2f)
                .scaleY(2f)
                .alpha(0.45f)
                .setDuration(200)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()
        }

        centerDotView?.let {
            it.visible()
        }

    }

    fun moveMapMarker(point: MapPoint) {
        mapMarker.moveMapMarker(point)
    }

    fun showMapBoxCopyright() {
        mapBoxCopyrightView?.let { it.visible() }
    }

    fun hideMapBoxCopyright() {
        mapBoxCopyrightView?.let { it.gone() }
    }

    /**
     * Null or empty values are ignored, which keeps the current text and style. Otherwise the
     * subtitle appearance is applied before the color, because applying a text appearance can
     * reset the text color.
     */
    fun setAddressInputBarText(value: String?) {
        if (!value.isNullOrEmpty()) {
            ThemeUtils.setTextAppearance(addressTv, textAppearanceRes)

            val colorOnSurfaceMedium = ThemeUtils.getColorFromAttribute(context, R.attr.colorOnSurfaceMedium)
            addressTv?.setTextColor(colorOnSurfaceMedium)

            addressTv?.text = value
        }
    }

    /**
     * A null message shows nothing. Type 0 is used for success and 2 otherwise, and the snackbar
     * is placed at the top with an OK action whose handler is empty.
     */
    fun showMessage(message: String?, isSuccess: Boolean) {
        message?.let {
            val snackType = if (isSuccess) {
                0
            } else {
                2
            }
            SnappSnackbar.make(
                this,
                message,
                5000
            ).setType(snackType)
                .setPrimaryAction(R.string.okay) { }
                .setGravity(Gravity.TOP)
                .show()
        }
    }

    /**
     * The same fixed layer and source ids are used on every call, so each upsert targets the one
     * dim circle. The map is then zoomed to that circle's center and radius.
     */
    fun initSafeZone(radius: Double, origin: TallanoLatLng) {
        mapModule.upsertDimCircle(
            R.id.view_change_origin_map,
            safeZoneFillLayerId,
            CircleSource(safeZoneFillSourceId),
            origin,
            radius,
            ContextCompat.getColor(context, R.color.black_alpha_12),
            CircleOffset()
        )
        mapModule.zoomToCircle(R.id.view_change_origin_map, origin, radius)
    }

    companion object {
        private const val safeZoneFillLayerId = "dim_circle"
        private const val safeZoneFillSourceId = "circles"
    }
}
