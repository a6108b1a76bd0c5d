/*
 * Ties the profile menu's presenter, interactor and router to a view-binding layout and makes the
 * controller a fragment passage host. When a passage is declared, the interface's own declaration
 * runs first, and then the interactor's declaration runs if an interactor exists.
 */
package cab.tallano.superapp.profile.impl.units.profile_menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import bindings.ProfileMenuBinding
import cab.snapp.arch.protocol.BaseControllerWithBinding
import passage.FragmentPassageHost
import profilemenu.ProfileMenuInteractor
import profilemenu.ProfileMenuPresenter
import profilemenu.ProfileMenuRouter
import resources.R

class ProfileMenuController : BaseControllerWithBinding<ProfileMenuBinding, ProfileMenuPresenter, ProfileMenuInteractor, ProfileMenuRouter>(),
    FragmentPassageHost {

    override fun getInteractorClass(): Class<ProfileMenuInteractor> {
        return ProfileMenuInteractor::class.java
    }

    override fun getLayout(): Int {
        return R.layout.super_app_view_profile_menu
    }

    /**
     * Passing false for attachToParent leaves attaching the inflated view to the caller, so the
     * view is not added to the parent twice.
     */
    override fun getBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding {
        return ProfileMenuBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun buildPresenter(): ProfileMenuPresenter {
        return ProfileMenuPresenter()
    }

    override fun buildRouter(): ProfileMenuRouter {
        return ProfileMenuRouter()
    }

    override fun declarePassage() {
        // The explicit qualifier selects FragmentPassageHost's implementation. The interactor call
        // is skipped when no interactor is attached.
        super<FragmentPassageHost>.declarePassage()
        interactor?.declarePassage()
    }
}
