/*
 * Builds a bottom-sheet dialog whose content is a Compose-hosting fragment, and connects the
 * router, interactor and UI from BaseBuilder to that fragment. The fragment is created lazily, and
 * its constructor callbacks pass the child fragment manager, nav controller and lifecycle
 * registration to the UI. The builder observes the fragment's lifecycle, so its onCreate and the
 * other overrides run as the fragment moves through its states. build gives the fragment to the
 * router as its view delegate and injects UI dependencies. Business dependencies are injected into
 * the interactor from the same fragment's activity.
 */
package cab.tallano.arch.framework.bottomSheetCompose

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import bottomsheetcompose.BottomSheetComposeInteractor
import bottomsheetcompose.BottomSheetComposeRouter
import bottomsheetcompose.BottomSheetComposeUi
import builder.BaseBuilder
import injection.BusinessDependencyInjector
import injection.UiDependencyInjector
import dependency.DependencyProvider
import composefragment.BottomSheetComposeFragment

public abstract class BottomSheetDialogComposeBuilder<
    BCC : BottomSheetDialogComposeBuilder<BCC, BCR, BCI, BCV>,
    BCR : BottomSheetComposeRouter<BCR, BCI>,
    BCI : BottomSheetComposeInteractor<BCI, BCR>,
    BCV : BottomSheetComposeUi<BCV, BCI>>
public constructor(
    dependencyProvider: DependencyProvider,
) : BaseBuilder<BCC, BCR, BCI, BCV>(dependencyProvider) {

    /**
     * Created on first access from build, content or injectBusinessDependencies. Creating it also
     * makes the fragment the UI's view model store owner and registers this builder on the
     * fragment's lifecycle.
     */
    private val composeFragment: BottomSheetComposeFragment by lazy {
        BottomSheetComposeFragment(ui, { ui.setChildFragmentManager(it) }, { ui.setNavController(it) }, { it.addObserver(uiLifecycleObserver) }).also {
            ui.setViewModelStoreOwner(it)
            it.lifecycle.addObserver(this)
        }
    }

    /**
     * Builds the dialog.
     */
    final override fun build() {
        super.build()
        router.setInternalViewDelegate(composeFragment)
        // Each non-null UI component is cast to UiDependencyInjector, so a component of any other
        // type throws ClassCastException instead of being skipped.
        getUiDIComponents(composeFragment.activity).filterNotNull().forEach { (it as UiDependencyInjector).inject(ui) }
    }

    /**
     * @return the content of dialog.
     */
    internal fun content(): Fragment = composeFragment

    final override fun injectBusinessDependencies() {
        getBusinessDIComponents(composeFragment.activity).filterNotNull().forEach {
            (it as BusinessDependencyInjector).inject(interactor)
        }
    }

    final override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The interactor reaches the UI only once the hosting fragment reaches the created state.
        ui.set_interactor(interactor)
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
     * Unchecked cast of the base result to the concrete UI type.
     */
    final override fun uiContent(): BCV {
        return super.uiContent() as BCV
    }
}
