/*
 * Shows the safety center screen and forwards its clicks to the presenter, while the presenter
 * chooses which actions appear through the show and hide methods. bind must run before any other
 * call here, because each one reads the binding through getBinding. unBind clears the binding
 * again, and the presenter is set separately and may arrive later.
 */
package cab.tallano.safety.impl.units.safety_center

import resources.R
import databinding.SafetyCenterBinding
import safetycenter.SafetyCenterPresenter
import extensions.getString
import extensions.gone
import extensions.visible
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.arch.protocol.BaseViewWithBinding

class SafetyCenterView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<SafetyCenterPresenter, SafetyCenterBinding> {

    private var presenter: SafetyCenterPresenter? = null
    private var binding: SafetyCenterBinding? = null
    /**
     * Throws NullPointerException if called before bind or after unBind, so the show and hide
     * methods only work between those two calls.
     */
    private fun getBinding() = binding!!

    override fun bind(binding: SafetyCenterBinding) {
        // Stored first because every line below reads it back through getBinding.
        this.binding = binding

        // Formats the fixed string "911" into the placeholder of the callEms caption resource.
        getBinding().callEms.setCaptionText(context.getString(R.string.cab_safety_center_ambulance_call_caption, "911"))

        // Each listener calls the presenter through a safe call, so a click that arrives before
        // setPresenter is dropped silently.
        getBinding().toolbar.setNavigationOnClickListener { _ ->
            presenter?.onBackButtonClicked()
        }
        getBinding().educationalContent.setOnClickListener { _ ->
            presenter?.onEducationalContentClicked()
        }
        getBinding().shareTrip.setOnClickListener { _ ->
            presenter?.onShareTripClicked()
        }
        getBinding().callSupport.setOnClickListener { _ ->
            presenter?.onCallSupportClicked()
        }
        getBinding().callEms.setOnClickListener { _ ->
            presenter?.onCallEmsClicked()
        }

        getBinding().toolbar.title = getString(R.string.safety_title)
        // The safe call skips the content description when the toolbar has no navigation icon
        // button.
        getBinding().toolbar.navigationIconButton?.contentDescription = context.getString(
            R.string.description_action_prev_page
        )
    }

    override fun unBind() {
        this.binding = null
    }

    override fun setPresenter(presenter: SafetyCenterPresenter) {
        this.presenter = presenter
    }

    fun showCallEms() {
        getBinding().callEms.visible()
    }

    fun showCallSupport() {
        getBinding().callSupport.visible()
    }

    fun showShareRide() {
        getBinding().shareTrip.visible()
    }

    fun hideShareRide() {
        getBinding().shareTrip.gone()
    }

    fun hideCallEms() {
        getBinding().callEms.gone()
    }

    fun hideCallSupport() {
        getBinding().callSupport.gone()
    }
}
