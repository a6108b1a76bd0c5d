package cab.tallano.arch.framework.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import builder.BaseBuilder
import composeui.BaseComposeInteractor
import composeui.BaseComposeRouter
import composeui.BaseComposeView
import dependency.DependencyProvider
import hostfragment.ComposeFragment

/**
 * Abstract base class for Compose-based builders in the Tallano Arch framework.
 *
 * Key characteristics:
 * - Hosts the UI in a [ComposeFragment] and observes its lifecycle
 * - Injects dependencies into the UI and interactor components
 * - Extends the base Builder functionality with Compose-specific setup
 *
 * @param CC The concrete builder type itself
 * @param CR The router type, must be a subclass of BaseComposeRouter
 * @param CI The interactor type, must be a subclass of BaseComposeInteractor
 * @param CV The view type, must be a subclass of BaseComposeView
 * @property dependencyProvider Provider of dependencies needed for component setup
 *
 * @see BaseComposeView
 * @see BaseComposeRouter
 * @see BaseComposeInteractor
 */
@Suppress("StaticFieldLeak")
abstract class ComposeBuilder<CC : ComposeBuilder<CC, CR, CI, CV>, CR : BaseComposeRouter<CR, CI>, CI : BaseComposeInteractor<CI, CR>, CV : BaseComposeView<CV, CI>>(
    dependencyProvider: DependencyProvider,
) : BaseBuilder<CC, CR, CI, CV>(dependencyProvider) {

    /**
     * Lazily-initialized compose fragment that hosts the UI.
     *
     * This fragment:
     * - Hands its child fragment manager and navigation controller to the UI
     * - Adds the UI lifecycle observer to the lifecycle it provides
     * - Serves as the UI's view model store owner and is observed by this builder
     */
    private val composeFragment: ComposeFragment by lazy {
        // Create the compose fragment with its required dependencies
        ComposeFragment(
            ui,
            { childFragmentManager -> ui.childFragmentManager = childFragmentManager },
            { navigationController: NavController -> ui.navController = navigationController },
            { it.addObserver(uiLifecycleObserver) },
        ).also {
            // Set before the lazy value is returned, so whoever first reads composeFragment gets a
            // fragment that is already the UI's view model store owner.
            ui.viewModelStoreOwner = it
            // This builder observes the fragment's own lifecycle, so onCreate, onStart and the
            // rest run as the fragment moves through its states, not when build() is called.
            it.lifecycle.addObserver(this)
        }
    }

    /**
     * Builds and assembles the compose-based component.
     *
     * This method:
     * - Calls the parent build implementation
     * - Sets the compose fragment as the router's view delegate
     * - Injects required dependencies into UI component
     */
    final override fun build() {
        // composeFragment is first read below, after this call, so its lazy initializer sees
        // whatever the parent build has already set on ui.
        super.build()

        // Connect router with the compose fragment
        router.internalViewDelegate = composeFragment

        // Inject dependencies into the UI component
        getUiDIComponents(composeFragment.activity).filterNotNull().forEach { diComponent ->
            diComponent.inject(ui)
        }
    }

    /**
     * Provides access to the content (the compose fragment)
     *
     * @return the compose fragment containing the UI
     */
    internal fun content(): Fragment = composeFragment

    /**
     * Injects dependencies into the business logic (interactor) layer.
     *
     * This method retrieves and injects all business-related dependencies
     * from the DI components into the interactor instance.
     */
    final override fun injectBusinessDependencies() {
        // Fragment.activity is null until the fragment is attached, so the components may be
        // looked up with a null context; null components are skipped.
        getBusinessDIComponents(composeFragment.activity).filterNotNull().forEach { businessDIComponent ->
            businessDIComponent.inject(interactor)
        }
    }

    /**
     * Handles the component's creation lifecycle event.
     *
     * Assigns the interactor instance to the UI's internal property.
     *
     * @param owner The lifecycle owner
     */
    final override fun onCreate(owner: LifecycleOwner) {
        // Runs once the fragment reaches CREATED, after build(), so the UI gets its interactor
        // only when the hosting fragment is created.
        super.onCreate(owner)

        // Connect the UI layer to the interactor layer
        ui._interactor = interactor
    }

    // Standard lifecycle method overrides
    // These are final so subclasses cannot override them
    final override fun onDestroy(owner: LifecycleOwner) = super.onDestroy(owner)
    final override fun onPause(owner: LifecycleOwner) = super.onPause(owner)
    final override fun onResume(owner: LifecycleOwner) = super.onResume(owner)
    final override fun onStart(owner: LifecycleOwner) = super.onStart(owner)
    final override fun onStop(owner: LifecycleOwner) = super.onStop(owner)

    /** Returns the UI content. */
    internal final override fun uiContent(): CV {
        // At runtime the cast is checked only against CV's bound, BaseComposeView, so a different
        // subclass of it passes here and fails later where it is used as CV.
        @Suppress("UNCHECKED_CAST")
        return super.uiContent() as CV
    }
}
