/*
 * Hosts the main screen's fragment and wires its interactor, router and presenter into the base
 * controller. Dependencies are injected in onCreateView, before the base class creates the view.
 * Passages are declared first for the host, then by the interactor. childControllers collects the
 * BaseController children that are currently attached.
 */
package cab.tallano.cab.units.main

import app.galdeto.passenger.R
import mainunit.MainInteractor
import mainunit.MainPresenter
import app.location.dialog.MainRouter
import injection.getCabComponent
import app.core.passenger.data.ConfigDataManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import cab.tallano.arch.protocol.BaseController
import cab.snapp.arch.protocol.BaseControllerWithBinding
import javax.inject.Inject
import databinding.MainBinding
import passage.FragmentPassageHost

class MainController : BaseControllerWithBinding<MainInteractor, MainRouter, MainPresenter, MainBinding>(), FragmentPassageHost {
    @Inject
    lateinit var configDataManager: ConfigDataManager
    override fun buildPresenter(): MainPresenter {
        return MainPresenter()
    }

    override fun buildRouter(): MainRouter {
        return MainRouter()
    }

    override fun getLayout(): Int = R.layout.view_main

    override fun getInteractorClass(): Class<MainInteractor> = MainInteractor::class.java

    /**
     * The qualified super call selects FragmentPassageHost's implementation. The host passage is
     * declared before the interactor's; a null interactor skips only its own step.
     */
    override fun declarePassage() {
        super<FragmentPassageHost>.declarePassage()
        interactor?.declarePassage()
    }

    override fun onViewAttached() {
    }

    override fun onViewDetached() {
    }

    /**
     * Returns true on every call, without consulting the interactor or any child controller.
     */
    override fun handleBack(): Boolean {
        return true
    }

    override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): MainBinding {
        return MainBinding.inflate(inflater, viewGroup, false)
    }

    val isCabActivityRoot: Boolean
        get() = activity?.isTaskRoot ?: false
    val childControllers: List<BaseController<*, *, *, *>>
        get() {
            val controllerList: MutableList<BaseController<*, *, *, *>> = mutableListOf()
            // A fragment that is not added has no host, and reading childFragmentManager would
            // then throw, so an empty list is returned instead.
            if (!isAdded) return controllerList
            for (fragment in childFragmentManager.fragments) {
                when (fragment) {
                    is BaseController<*, *, *,*> -> {
                        controllerList.add(fragment)
                    }
                    is NavHostFragment -> {
                        // Searches exactly one level inside a NavHostFragment. For example, one
                        // direct controller plus a NavHostFragment holding two controllers yields
                        // three entries, in fragment-manager order.
                        for (innerFragment in fragment.childFragmentManager.fragments) {
                            if (innerFragment is BaseController<*, *, *, *>) {
                                controllerList.add(innerFragment)
                            }
                        }
                    }
                }
            }
            return controllerList
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedViewState: Bundle?): View? {
        // Injection happens before the base onCreateView so configDataManager is set by then. If
        // the activity or component is null, the lateinit field stays unset, and reading it
        // throws.
        activity?.application?.getCabComponent()?.inject(this)
        return super.onCreateView(inflater, container, savedViewState)
    }
}
