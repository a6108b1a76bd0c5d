/*
 * Declares the settings unit's parts for its controller base: the layout, the interactor's class,
 * a new presenter and router for each build, and how the binding is inflated.
 */
package cab.tallano.cab.side.units.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseControllerWithBinding
import databinding.SettingBinding
import settings.SettingInteractor
import settings.SettingPresenter
import settings.SettingRouter

/** The cab settings unit, opened from the cab side menu. */
class SettingController : BaseControllerWithBinding<SettingInteractor, SettingRouter, SettingPresenter, SettingBinding>() {
    override fun getLayout(): Int = R.layout.view_setting

    /**
     * The interactor is given as a class, unlike the presenter and router, which are constructed
     * below.
     */
    override fun getInteractorClass(): Class<SettingInteractor> = SettingInteractor::class.java

    override fun buildPresenter(): SettingPresenter = SettingPresenter()

    override fun buildRouter(): SettingRouter = SettingRouter()

    /**
     * Passing false means the container only supplies layout parameters, and the root is not
     * attached to it here.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): SettingBinding =
        SettingBinding.inflate(inflater, container, false)
}
