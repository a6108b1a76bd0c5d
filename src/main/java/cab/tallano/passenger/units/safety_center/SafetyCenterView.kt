/*
 * A ConstraintLayout for the safety-center screen that a SafetyCenterPresenter drives through
 * BaseView. Once the layout is inflated, each of five child controls gets its own click listener
 * object, built with this view. The presenter then shows or hides the sections and opens or closes
 * a share-ride dialog. That dialog is kept in a field so that a later hide call can reach it.
 */
package cab.tallano.passenger.units.safety_center

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import cab.tallano.arch.protocol.BaseView
import cab.tallano.snappuikit.TallanoButton
import cab.snapp.snappdialog.TallanoDialog
import app.mqtt.dialog.content.model.DialogContent
import extensions.getString
import extensions.gone
import extensions.visible
import app.injection.ViewIds
import app.safety.center.view.CallSupportClickListener
import app.safety.center.view.EducationalContentClickListener
import app.safety.center.view.SafetyCenterEmsClickListener
import app.safety.center.view.SafetyCenterPresenter
import app.safety.center.view.SafetyExitClickListener
import app.safety.center.view.ShareTripClickListener

class SafetyCenterView : ConstraintLayout, BaseView<SafetyCenterPresenter> {

    @JvmField
    var presenter: SafetyCenterPresenter? = null
    /**
     * Holds the last dialog built by showShareRideDialog; it is not cleared after hiding.
     */
    private var shareRideDialog: TallanoDialog? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
        super(context, attrs, defStyle)

    /**
     * Listeners are attached here because the child views exist only once XML inflation finishes.
     * shareTrip is enabled again on every inflation.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<ImageView>(ViewIds.safetyCancel).setOnClickListener(SafetyExitClickListener(this))
        findViewById<ConstraintLayout>(ViewIds.educationalContent)
            .setOnClickListener(EducationalContentClickListener(this))
        findViewById<ConstraintLayout>(ViewIds.shareTrip)
            .setOnClickListener(ShareTripClickListener(this))
        findViewById<ConstraintLayout>(ViewIds.shareTrip).isEnabled = true
        findViewById<ConstraintLayout>(ViewIds.callSupport)
            .setOnClickListener(CallSupportClickListener(this))
        findViewById<TallanoButton>(ViewIds.callEmsButton)
            .setOnClickListener(SafetyCenterEmsClickListener(this))
    }

    override fun setPresenter(presenter: SafetyCenterPresenter?) {
        this.presenter = presenter
    }

    /**
     * The safe call makes this do nothing when the layout lacks educationalContent; the other show
     * and hide methods have no such guard.
     */
    fun hideEducationalContent() {
        findViewById<ConstraintLayout>(ViewIds.educationalContent)?.let {
            it.visibility = GONE
        }
    }

    fun showCallSupport() {
        val callSupport = findViewById<ConstraintLayout>(ViewIds.callSupport)
        callSupport.visible()
    }

    fun hideCallSupport() {
        val callSupport = findViewById<ConstraintLayout>(ViewIds.callSupport)
        callSupport.gone()
    }

    /**
     * A Group shows or hides every view it references together.
     */
    fun showCallEms() {
        val callEms = findViewById<Group>(ViewIds.ambulanceGroup)
        callEms.visible()
    }

    fun hideCallEms() {
        val callEms = findViewById<Group>(ViewIds.ambulanceGroup)
        callEms.gone()
    }

    /**
     * title, message and positiveText are resource ids, and the message is resolved to a string
     * before the dialog content is built. showOnBuild(true) makes build() also display the dialog.
     * A new call replaces the stored reference.
     */
    fun showShareRideDialog(iconFont: Int, title: Int, message: Int, positiveText: Int, onPositiveClick: View.OnClickListener) {
        shareRideDialog = TallanoDialog.Builder(context)
            .setIconFont(iconFont)
            .setTheme(0)
            .setDialogTitle(title)
            .setDialogViewType(DialogContent.Builder().setMessage(getString(message)).build())
            .setPositiveButton(positiveText, onPositiveClick)
            .showOnBuild(true)
            .build()
    }

    /**
     * Both dismiss and cancel are called on the stored dialog; if no dialog was ever built, the
     * safe calls do nothing.
     */
    fun hideShareRideDialog() {
        shareRideDialog?.dismiss()
        shareRideDialog?.cancel()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
