/*
 * Hosts a navigation graph and registers three custom navigators on its controller, all sharing
 * the child fragment manager, `containerId` and one `backStack` list. `containerId` and
 * `callbackProvider` must be set before the controller is created, because they are read only at
 * that point. `onAttach` applies a nonzero graph and then notifies listeners. `onDetach` drops the
 * provider, listeners and back stack entries, so listeners must be re-added for each attach.
 */
package cab.tallano.arch.navigation

import android.annotation.SuppressLint
import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import cab.tallano.arch.protocol.BackPressActivity
import r5.CallbackProvider
import r5.copy
import u5.ArchDialogFragmentNavigator
import u5.ArchFragmentNavigator
import u5.ContainerFragmentNavigator

/**
 * A custom [NavHostFragment] implementation.
 * In the case of the creation of a [NavHostController], it will configure it for
 * its children.
 */
class ArchNavHostFragment : NavHostFragment() {
    internal var navigationGraph: Int = 0
        set(value) {
            field = value
            // Before attach, the value is only stored, and `onAttach` applies it later.
            if (isAdded) navController.setGraph(value)
        }
    internal var callbackProvider: CallbackProvider? = null
    internal var containerId: Int = -1
    /**
     * The same list instance is shared by the container and fragment navigators.
     */
    private val backStack: ArrayList<Int> = arrayListOf()
    private val navControllerListeners: ArrayList<NavControllerCreatedListener> = arrayListOf()

    /**
     * `super` is skipped, so the library's default fragment and dialog navigators are not added.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreateNavHostController(navHostController: NavHostController) {
        navHostController.navigatorProvider.addNavigator(ArchDialogFragmentNavigator(requireContext(), childFragmentManager))
        navHostController.navigatorProvider.addNavigator(ContainerFragmentNavigator(requireActivity(), childFragmentManager, containerId, backStack))
        // If a provider is set and the activity is a `BackPressActivity`, its copy carrying the
        // provider is passed. Otherwise the activity itself is passed, or null if it is not a
        // `BackPressActivity`.
        navHostController.navigatorProvider.addNavigator(
            ArchFragmentNavigator(
                requireActivity(),
                callbackProvider?.let {
                    (requireActivity() as? BackPressActivity)?.copy(callbackProvider = it)
                }
                    ?: (requireActivity() as? BackPressActivity),
                childFragmentManager,
                requireActivity().classLoader,
                containerId,
                this,
                backStack,
            ),
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Zero means no graph has been assigned yet.
        if (navigationGraph != 0) navController.setGraph(navigationGraph)
        navControllerListeners.forEach { it.onNavControllerIsReady(navController) }
    }

    override fun onDetach() {
        super.onDetach()
        callbackProvider = null
        navControllerListeners.clear()
        backStack.clear()
    }

    internal fun addOnNavControllerCreatedListener(newListener: NavControllerCreatedListener?) {
        newListener?.let {
            navControllerListeners.run {
                // Null and duplicate listeners are ignored, so each is notified once per attach.
                if (!contains(newListener)) add(newListener)
            }
        }
    }

    internal fun removeOnNavControllerCreatedListener(listener: NavControllerCreatedListener?) {
        navControllerListeners.run {
            if (contains(listener)) remove(listener)
        }
    }

    fun interface NavControllerCreatedListener {
        /**
         * Called when the navigation controller that this [ArchNavHostFragment] defines is ready.
         *
         * @param navController The NavController
         */
        fun onNavControllerIsReady(navController: NavController)
    }
}
