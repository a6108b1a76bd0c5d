package cab.tallano.arch.framework.viewless

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import builder.BaseBuilder
import dependency.DependencyProvider
import dicomponent.UiDIComponent
import hostfragment.ViewLessFragment
import viewlessui.BaseViewLessRouter
import viewlessui.ViewLessView

/**
 * Abstract builder class for View-less modules in the Tallano Arch framework.
 *
 * Key characteristics:
 * - No visual UI representation
 * - Supports dependency injection
 *
 * @param VC The concrete builder type itself
 * @param VR The router type, must be a subclass of BaseViewLessRouter
 * @param VI The interactor type
 * @property dependencyProvider Provider of dependencies needed for component setup
 *
 * @see ViewLessFragment
 * @see BaseViewLessRouter
 */
@Suppress("StaticFieldLeak")
abstract class ViewLessBuilder<VC : ViewLessBuilder<VC, VR, VI>, VR : BaseViewLessRouter<VR, VI>, VI : Any>(dependencyProvider: DependencyProvider) :
    BaseBuilder<VC, VR, VI, ViewLessView>(dependencyProvider) {

    /**
     * Lazily-initialized view-less fragment.
     *
     * This fragment:
     * - Hands its child fragment manager and navigation controller to the UI
     * - Adds the UI lifecycle observer to the lifecycle it provides
     * - Serves as the UI's view model store owner and is observed by this builder
     */
    private val viewLessFragment: ViewLessFragment by lazy {
        // Created on first access, normally from build(). A call to content() or
        // injectBusinessDependencies() before that creates it there instead.
        ViewLessFragment(
            ui,
            { childFragmentManager -> ui.childFragmentManager = childFragmentManager },
            { navController -> ui.navController = navController },
            { it.addObserver(uiLifecycleObserver) },
        ).also {
            // Set before the lazy value is returned, so the fragment is the UI's view model store
            // owner from its first use.
            ui.viewModelStoreOwner = it
            // The builder's lifecycle callbacks follow this fragment, since the view-less UI has
            // no fragment of its own.
            it.lifecycle.addObserver(this)
        }
    }

    /**
     * Get UI DI components for dependency injection.
     *
     * @param context The context
     * @return A list of DI components for UI dependencies
     */
    final override fun getUiDIComponents(context: Context?): List<UiDIComponent<ViewLessView>?> {
        // Made final so subclasses cannot change which UI components are returned; it forwards the
        // parent's list unchanged.
        return super.getUiDIComponents(context)
    }

    /**
     * Builds the view-less UI component.
     *
     * @return A new ViewLessView instance
     */
    final override fun buildUI(): ViewLessView = ViewLessView()

    /**
     * Builds the view-less component.
     *
     * Sets the view-less fragment as the router's view delegate.
     */
    final override fun build() {
        // The router's view delegate is set only after the parent build, and reading
        // viewLessFragment here creates the fragment.
        super.build()

        // Link router to view-less fragment
        router.internalViewDelegate = viewLessFragment
    }

    /**
     * Provides access to the content (the view-less fragment)
     */
    internal fun content(): Fragment = viewLessFragment

    /**
     * Injects business-related dependencies into the interactor.
     * Uses the generic method to get business DI components and call inject on them.
     */
    final override fun injectBusinessDependencies() {
        // activity is null until the fragment is attached, so the context may be null; null
        // components are skipped.
        getBusinessDIComponents(viewLessFragment.activity).filterNotNull().forEach { businessDiComponent ->
            businessDiComponent.inject(interactor)
        }
    }

    /**
     * Handles the component's creation lifecycle event.
     *
     * @param owner The lifecycle owner
     */
    final override fun onCreate(owner: LifecycleOwner) {
        // Only forwards. It is final so subclasses cannot hook creation.
        super.onCreate(owner)
    }

    // Standard lifecycle method overrides
    // These are final so subclasses cannot override them
    final override fun onDestroy(owner: LifecycleOwner) = super.onDestroy(owner)
    final override fun onPause(owner: LifecycleOwner) = super.onPause(owner)
    final override fun onResume(owner: LifecycleOwner) = super.onResume(owner)
    final override fun onStart(owner: LifecycleOwner) = super.onStart(owner)
    final override fun onStop(owner: LifecycleOwner) = super.onStop(owner)

    /** Returns the view-less UI as content. */
    internal final override fun uiContent(): ViewLessView {
        // No cast is needed because the view type is fixed to ViewLessView.
        return super.uiContent()
    }
}
