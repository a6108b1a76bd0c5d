/*
 * Supplies the base controller with everything the silent SOS screen of the safety center needs:
 * its layout resource, the interactor class, new presenter and router instances, and a view
 * binding.
 */
package cab.tallano.safety.sos.impl.units.safety_center_silent_sos

import layouts.R
import databinding.SafetyCenterSilentSOSBinding
import silentsos.SafetyCenterSilentSOSInteractor
import silentsos.SafetyCenterSilentSOSPresenter
import silentsos.SafetyCenterSilentSOSRouter
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding

internal class SafetyCenterSilentSOSController :
    BaseControllerWithBinding<SafetyCenterSilentSOSPresenter, SafetyCenterSilentSOSRouter, SafetyCenterSilentSOSBinding, SafetyCenterSilentSOSInteractor>() {

    override fun getLayout(): Int = R.layout.view_safety_center_silent_s_o_s

    /**
     * The interactor is handed over as a class, while the presenter and router are built directly
     * here.
     */
    override fun getInteractorClass(): Class<SafetyCenterSilentSOSInteractor> = SafetyCenterSilentSOSInteractor::class.java

    override fun buildPresenter() = SafetyCenterSilentSOSPresenter()

    override fun buildRouter() = SafetyCenterSilentSOSRouter()

    /**
     * Passing false for attachToParent means the container only provides layout parameters, and
     * the inflated view is attached later by whoever owns the container.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): SafetyCenterSilentSOSBinding =
        SafetyCenterSilentSOSBinding.inflate(inflater, container, false)
}
