/*
 * Runs the profile screen as a fragment controller and supplies its layout, interactor class,
 * presenter, router and binding. declarePassage runs the host interface's default first and then
 * the interactor's own declarePassage.
 */
package cab.snapp.cab.side.units.profile

import app.galdeto.passenger.R
import databinding.ProfileBinding
import app.cab.profile.injection.ProfileInteractor
import app.cab.profile.injection.ProfilePresenter
import app.cab.profile.injection.ProfileRouter
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.tallano.arch.protocol.FragmentController
import passage.FragmentPassageHost

class ProfileController : FragmentController(), FragmentPassageHost {
    override fun getLayout(): Int = R.layout.view_profile

    override fun getInteractorClass(): Class<ProfileInteractor> = ProfileInteractor::class.java

    override fun buildPresenter(): ProfilePresenter = ProfilePresenter()

    override fun buildRouter(): ProfileRouter = ProfileRouter()

    override fun declarePassage() {
        // super<FragmentPassageHost> calls the interface's default body by name. The cast below
        // fails at runtime if the interactor is not a ProfileInteractor.
        super<FragmentPassageHost>.declarePassage()
        (interactor as ProfileInteractor).declarePassage()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileBinding = ProfileBinding.inflate(inflater, container, false)
}
