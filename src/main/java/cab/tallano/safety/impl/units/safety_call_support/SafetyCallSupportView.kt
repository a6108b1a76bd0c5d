/*
 * Shows the safety call-support screen: bind fills branded and resolved texts into the binding and
 * routes toolbar back, support call, safety-team call and the can-talk switch to the presenter.
 * The presenter, set through setPresenter, drives the switch's state and visibility through the
 * public methods, which read binding and so need bind first.
 */
package cab.tallano.safety.impl.units.safety_call_support

import safetybinding.SafetyCallSupportBinding
import app.galdeto.passenger.R
import app.safety.callsupport.SafetyCallSupportPresenter
import textutil.TextResolver
import branding.BrandingUtils
import extensions.gone
import extensions.visible
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cab.tallano.arch.protocol.BaseViewWithBinding

class SafetyCallSupportView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<SafetyCallSupportPresenter, SafetyCallSupportBinding> {

    private var _presenter: SafetyCallSupportPresenter? = null
    private var _binding: SafetyCallSupportBinding? = null
    /**
     * Throws before bind or after unBind.
     */
    private val binding: SafetyCallSupportBinding
        get() {
            return _binding!!
        }

    override fun unBind() {
        _binding = null
    }

    override fun bind(binding: SafetyCallSupportBinding?) {
        _binding = binding
        binding?.callSupportDescription?.let {
            TextResolver.setResolvedText(
                    context,
                    R.string.cab_safety_call_support_description,
                    "getString(...)",
                    context,
                    it
            )
        }
        binding?.callTallanoSupport?.let {
            it.setTitleText(BrandingUtils.applyBranding(
                    context,
                    context.getString(R.string.cab_safety_call_support_tallano_support_text)
            ))
        }

        // From here the non-null getter is used, so a null binding passed to bind throws instead
        // of being skipped.
        this.binding.toolbar.setNavigationOnClickListener { _presenter?.onBackClick() }
        this.binding.callTallanoSupport.setOnClickListener { _presenter?.onCallTallanoSupportClick() }
        this.binding.callSafetyTeamButton.setOnClickListener { callSafetyTeam() }
        this.binding.callSupportTalkingSwitch.setSwitchOnCheckedChangeListener { _, isChecked ->
            _presenter?.onCanTalkSwitchChange(isChecked)
        }
    }

    private fun callSafetyTeam() {
        // The switch is read at click time, so the presenter gets its current state rather than
        // the last change event.
        _presenter?.onCallSafetyTeamButtonClick(binding.callSupportTalkingSwitch.isChecked)
    }

    override fun setPresenter(presenter: SafetyCallSupportPresenter?) {
        _presenter = presenter
    }

    fun setCanTalkSwitchState(canTalk: Boolean) {
        binding.callSupportTalkingSwitch.setSwitchState(canTalk)
    }

    fun showSilentSOSSwitch() {
        binding.callSupportTalkingSwitch.visible()
    }

    fun hideSilentSOSSwitch() {
        binding.callSupportTalkingSwitch.gone()
    }
}
