package cab.tallano.arch.framework.fragment

import androidx.lifecycle.LifecycleOwner
import builder.BaseBuilder
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.setupLegacyStructure
import dependency.DependencyProvider
import fragmentui.BaseFragmentInteractor
import fragmentui.BaseFragmentRouter
import fragmentui.BaseFragmentView

/**
 * Abstract base class for Fragment-based UI components in the Tallano Arch framework.
 *
 * Key characteristics:
 * - Supports both legacy and modern component structures
 * - Handles legacy presenter building for backward compatibility.
 * - Extends the base Builder functionality with Fragment-specific setup
 * - Provides hooks for subclasses to customize component creation
 *
 * @param FC The concrete builder type itself
 * @param FR The router type, must be a subclass of BaseFragmentRouter
 * @param FI The interactor type, must be a subclass of BaseFragmentInteractor
 * @param FV The view type, must be a subclass of BaseFragmentView
 * @property dependencyProvider Provider of dependencies needed for component setup
 *
 * @see BaseFragmentView
 * @see BaseFragmentRouter
 * @see BaseFragmentInteractor
 */
@Suppress("StaticFieldLeak")
abstract class FragmentBuilder<FC : FragmentBuilder<FC, FR, FI, FV>, FR : BaseFragmentRouter<FR, FI>, FI : BaseFragmentInteractor<FI, FR>, FV : BaseFragmentView<FV, FI>>(dependencyProvider: DependencyProvider) :
    BaseBuilder<FC, FR, FI, FV>(dependencyProvider) {

    /**
     * Creates a presenter for legacy structure support.
     *
     * Subclasses may override this to provide a presenter for the legacy structure.
     *
     * @param interactor The business logic component
     * @param view The view component
     * @return A presenter instance or null if not needed
     */
    @Deprecated("")
    open fun buildPresenter(interactor: FI, view: FV): BasePresenter<*, *>? {
        // The default null means the legacy structure is set up without a presenter.
        return null
    }

    /**
     * Builds and assembles the fragment component.
     *
     * Injects the UI dependencies, registers this builder as a lifecycle observer of the view,
     * sets the view's lifecycle callback and assigns the arguments to the view.
     */
    final override fun build() {
        // Injection, observer registration and arguments below all act on ui, so the parent build
        // runs first.
        super.build()

        // Get dependencies from DI component
        getUiDIComponents(ui.activity).filterNotNull().forEach { diComponent ->
            diComponent.inject(ui)
        }

        // The fragment's lifecycle drives this builder's onCreate and later callbacks, which run
        // only after build() has registered it here.
        ui.lifecycle.addObserver(this)
        // The view passes the lifecycle it exposes, and the UI lifecycle observer is attached to
        // that lifecycle rather than to the fragment's.
        ui.uiLifecycleCallback = {
            it.addObserver(uiLifecycleObserver)
        }

        // Assign screen arguments to the fragment's view
        ui.arguments = arguments
    }

    /**
     * Injects dependencies into the business logic (interactor) layer.
     *
     * This method retrieves and injects all business-related dependencies
     * from the view's activity into the interactor instance.
     */
    final override fun injectBusinessDependencies() {
        // ui.activity is null before the fragment is attached, so the lookup may get a null
        // context; null components are dropped.
        getBusinessDIComponents(ui.activity).filterNotNull().forEach { businessDi ->
            businessDi.inject(interactor)
        }
    }

    /**
     * Method called when the component is created.
     *
     * Sets up the relationships between components and, with the legacy structure,
     * notifies the router and interactor of their creation.
     *
     * @param owner The lifecycle owner
     */
    final override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Assigned before the legacy setup so the presenter and created() callbacks already see
        // the UI wired to its interactor.
        ui._interactor = interactor

        // Setup legacy structure if enabled
        if (isLegacyStructureSupported) {
            // buildPresenter may return null, which is passed through unchanged.
            setupLegacyStructure(ui, interactor, buildPresenter(interactor, ui))
            // The router is notified before the interactor. These calls replace the skipped
            // dispatchRouterOnCreate and dispatchInteractorOnCreate, so each is notified once.
            router.created()
            interactor.created()
        }
    }

    // Standard lifecycle method overrides
    // These are final so subclasses cannot override them
    final override fun onDestroy(owner: LifecycleOwner) = super.onDestroy(owner)
    final override fun onPause(owner: LifecycleOwner) = super.onPause(owner)
    final override fun onResume(owner: LifecycleOwner) = super.onResume(owner)
    final override fun onStart(owner: LifecycleOwner) = super.onStart(owner)
    final override fun onStop(owner: LifecycleOwner) = super.onStop(owner)

    /**
     * Returns the view's content.
     *
     * @return The view instance
     */
    @Suppress("UNCHECKED_CAST")
    internal final override fun uiContent() = super.uiContent() as FV

    /**
     * Skipped when the legacy structure is supported, since onCreate then calls
     * created() on the router.
     */
    final override fun dispatchRouterOnCreate() {
        if (!isLegacyStructureSupported) {
            super.dispatchRouterOnCreate()
        }
    }

    /**
     * Skipped when the legacy structure is supported, since onCreate then calls
     * created() on the interactor.
     */
    final override fun dispatchInteractorOnCreate() {
        if (!isLegacyStructureSupported) {
            super.dispatchInteractorOnCreate()
        }
    }
}
