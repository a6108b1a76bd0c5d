/*
 * Builds a bottom-sheet dialog whose UI is itself the lifecycle owner. It can optionally use a
 * legacy presenter structure. build injects UI dependencies, registers this builder on the UI's
 * lifecycle, and registers the UI lifecycle observer through a callback. When
 * isLegacyStructureSupported is false, the base class dispatches router and interactor creation as
 * usual. When it is true, those dispatches are suppressed. Instead, onCreate sets up the legacy
 * structure with the presenter from buildPresenter, then calls router.created() and
 * interactor.created() itself.
 */
package cab.tallano.arch.framework.bottomSheetFragment

import androidx.lifecycle.LifecycleOwner
import cab.tallano.arch.protocol.LegacyStructureHelper
import cab.tallano.arch.protocol.Presenter
import bottomsheet.BottomSheetInteractor
import bottomsheet.BottomSheetRouter
import bottomsheet.BottomSheetUi
import builder.BaseBuilder
import injection.BusinessDependencyInjector
import injection.UiDependencyInjector
import dependency.DependencyProvider

public abstract class BottomSheetDialogFragmentBuilder<
    BFC : BottomSheetDialogFragmentBuilder<BFC, BFR, BFI, BFV>,
    BFR : BottomSheetRouter<BFR, BFI>,
    BFI : BottomSheetInteractor<BFI, BFR>,
    BFV : BottomSheetUi<BFV, BFI>>
public constructor(
    dependencyProvider: DependencyProvider,
) : BaseBuilder<BFC, BFR, BFI, BFV>(dependencyProvider) {
    /**
     * Builds the dialog.
     */
    final override fun build() {
        super.build()
        // Components are cast, so a non-null one that is not a UiDependencyInjector throws
        // ClassCastException. Business injection below skips such components instead.
        getUiDIComponents(ui.activity).filterNotNull().forEach {
            (it as UiDependencyInjector).inject(ui)
        }
        // From here on, this builder's onCreate and other lifecycle overrides are driven by the
        // UI's own lifecycle.
        ui.lifecycle.addObserver(this)
        ui.setUiLifecycleCallback { it.addObserver(uiLifecycleObserver) }
    }

    /**
     * Dispatches the interactor's creation only when the legacy structure is not supported.
     */
    final override fun dispatchInteractorOnCreate() {
        if (!isLegacyStructureSupported) super.dispatchInteractorOnCreate()
    }

    /**
     * Dispatches the router's creation only when the legacy structure is not supported.
     */
    final override fun dispatchRouterOnCreate() {
        if (!isLegacyStructureSupported) super.dispatchRouterOnCreate()
    }

    final override fun injectBusinessDependencies() {
        // filterIsInstance drops nulls and components of other types without failing.
        getBusinessDIComponents(ui.activity).filterIsInstance<BusinessDependencyInjector>().forEach {
            it.inject(interactor)
        }
    }

    final override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The interactor is set on the UI in both modes, before any legacy setup.
        ui.set_interactor(interactor)
        if (isLegacyStructureSupported) {
            // buildPresenter returns null unless a subclass overrides it, so the legacy setup then
            // receives a null presenter. Creation is signalled to the router first, then to the
            // interactor.
            LegacyStructureHelper.setupLegacyStructure(ui, interactor, buildPresenter(interactor, ui))
            router.created()
            interactor.created()
        }
    }

    final override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    final override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    final override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    final override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    final override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * @param interactor to construct the [Presenter] class.
     * @param view to construct the [Presenter] class.
     *
     * @return the [Presenter] class.
     */
    @Suppress("UNUSED_PARAMETER")
    @Deprecated("")
    public open fun buildPresenter(interactor: BFI, view: BFV): Presenter<*, *>? = null

    /**
     * Unchecked cast of the base result to the concrete UI type.
     */
    final override fun uiContent(): BFV {
        return super.uiContent() as BFV
    }
}
