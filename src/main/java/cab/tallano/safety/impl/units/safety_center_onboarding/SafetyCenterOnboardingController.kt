/*
 * Wires the safety center onboarding unit into the architecture base. It supplies the interactor
 * class, view binding, layout, presenter and router in the same way as the safety center
 * controller, and it also overrides back handling.
 */
package cab.tallano.safety.impl.units.safety_center_onboarding

import resources.R
import databinding.SafetyCenterOnboardingBinding
import onboarding.SafetyCenterOnboardingInteractor
import onboarding.SafetyCenterOnboardingPresenter
import onboarding.SafetyCenterOnboardingRouter
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding

class SafetyCenterOnboardingController : BaseControllerWithBinding<SafetyCenterOnboardingPresenter, SafetyCenterOnboardingRouter, SafetyCenterOnboardingInteractor, SafetyCenterOnboardingBinding>() {

    /**
     * Returns true unconditionally, with no check of the current page or any state, so every back
     * press gets the same answer.
     */
    override fun handleBack(): Boolean {
        return true
    }

    override fun buildRouter(): SafetyCenterOnboardingRouter {
        return SafetyCenterOnboardingRouter()
    }

    override fun buildPresenter(): SafetyCenterOnboardingPresenter {
        return SafetyCenterOnboardingPresenter()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): SafetyCenterOnboardingBinding {
        // Passing false leaves attaching the inflated view to container to the caller.
        return SafetyCenterOnboardingBinding.inflate(inflater, container, false)
    }

    override fun getInteractorClass(): Class<SafetyCenterOnboardingInteractor> {
        return SafetyCenterOnboardingInteractor::class.java
    }

    override fun getLayout(): Int {
        return R.layout.view_safety_center_onboarding
    }
}
