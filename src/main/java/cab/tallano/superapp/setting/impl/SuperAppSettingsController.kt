/*
 * Controller for the super-app settings screen. It tells the base controller which interactor
 * class to use, builds a presenter and router, and supplies the layout resource and an inflated
 * view binding. Passage declaration runs the host's default first and then the interactor's own.
 */
package cab.tallano.superapp.setting.impl

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import superappsettings.R
import superappsettings.SuperAppSettingsInteractor
import superappsettings.SuperAppSettingsPresenter
import superappsettings.SuperAppSettingsRouter
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import settingsbinding.SuperAppSettingsBinding
import passage.FragmentPassageHost

internal class SuperAppSettingsController :
    BaseControllerWithBinding(),
    FragmentPassageHost {

    /**
     * A null interactor is skipped by the safe call, but an interactor of another type would make
     * the cast throw.
     */
    override fun declarePassage() {
        // The interface default has to be named with super<FragmentPassageHost>; it runs before
        // the interactor declares its part.
        super<FragmentPassageHost>.declarePassage()
        (interactor as SuperAppSettingsInteractor?)?.declarePassage()
    }

    override fun getInteractorClass(): Class<SuperAppSettingsInteractor> = SuperAppSettingsInteractor::class.java

    override fun buildPresenter(): BasePresenter = SuperAppSettingsPresenter()
    override fun buildRouter(): BaseRouter = SuperAppSettingsRouter()

    override fun getLayout(): Int = R.layout.super_app_view_super_app_settings

    override fun getBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Passing false inflates the layout without attaching its root to the container.
        return SuperAppSettingsBinding.inflate(layoutInflater, container, false)
    }
}
