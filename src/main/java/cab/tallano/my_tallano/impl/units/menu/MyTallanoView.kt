/*
 * Shows the menu screen: a side-menu list and a support row whose clicks reach the presenter as
 * SideMenuItem values. bind stores the view binding and a fresh CompositeDisposable, and unBind
 * disposes it and drops the binding and the app-update view. For app updates, the builder creates
 * an AppUpdateView, whose callbacks supply the presenter's interactor and the disposable current
 * at setup. Ops and interactor events are passed to that view, and UI events go back to the
 * presenter. bind must come before any method that reads boundBinding, or they throw, and before
 * onUnitCreatedOfInteractor, so the callbacks do not capture a null disposable.
 */
package cab.tallano.my_tallano.impl.units.menu

import databinding.MySnappBinding
import extensions.getString
import extensions.gone
import extensions.visible
import io.reactivex.disposables.CompositeDisposable
import mysnapp.R
import branding.applyBranding
import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import cab.tallano.arch.protocol.BaseViewWithBinding
import appupdate.AppUpdateBuilder
import appupdate.AppUpdateInteractor
import appupdate.AppUpdateInteractor.AppUpdateInteractorEvent
import appupdate.AppUpdateView
import appupdate.AppUpdateView.AppUpdateOp
import appupdate.AppUpdateView.AppUpdateUiEvent
import appupdate.AppUpdateView.AppUpdateViewCallbacks
import mysnappmenu.MyTallanoPresenter
import sidemenu.SideMenuAdapter
import sidemenu.SideMenuView
import sidemenuitems.SideMenuItem
import sidemenuitems.SideMenuLayoutType
import sidemenuitems.SideMenuRow

class MyTallanoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CoordinatorLayout(context, attrs, defStyleAttr),
    BaseViewWithBinding<MyTallanoPresenter, MySnappBinding>,
    SideMenuView {

    /**
     * Non-null only between bind and unBind.
     */
    private var binding: MySnappBinding? = null

    private var presenter: MyTallanoPresenter? = null

    /**
     * Null before the first bind, then recreated on every bind.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Exposed as a plain public field to Java callers.
     */
    @JvmField
    var appUpdateView: AppUpdateView? = null

    /**
     * This view is passed in as the SideMenuView, whose onMenuItemClick forwards to the presenter.
     */
    private val sideMenuAdapter = SideMenuAdapter(this)

    override fun unBind() {
        // Skips a container that is null or already disposed.
        disposables?.takeUnless { it.isDisposed }?.dispose()
        appUpdateView?.unBind()
        appUpdateView = null
        // After this, boundBinding throws until the next bind.
        binding = null
    }

    override fun bind(binding: MySnappBinding?) {
        this.binding = binding
        disposables = CompositeDisposable()

        // Needs a non-null binding even though the parameter is nullable. The support row reaches
        // the presenter through the same onMenuItemClick path as the list rows, as a SUPPORT item.
        boundBinding.supportCentral.setOnClickListener {
            presenter?.onMenuItemClick(
                SideMenuItem(layout = SideMenuLayoutType.SUPPORT)
            )
        }
        // The caption string is run through applyBranding before it is shown.
        binding?.supportCentral?.setCaptionText(applyBranding(context, getString(R.string.support_menu_caption)))
    }

    override fun setPresenter(presenter: MyTallanoPresenter?) {
        this.presenter = presenter
    }

    fun handleSupportRowVisibility(isSuperAppSupportEnabled: Boolean) {
        if (isSuperAppSupportEnabled) {
            boundBinding.supportCentral.visible()
        } else {
            boundBinding.supportCentral.gone()
        }
    }

    /**
     * Throws NullPointerException whenever no binding is held.
     */
    private val boundBinding: MySnappBinding
        get() = binding!!

    fun initSideMenuItems(items: List<SideMenuItem>) {
        sideMenuAdapter.setItems(items)
        // The adapter is reassigned on every call, after its items are replaced.
        boundBinding.rvSuperappSideMenu.adapter = sideMenuAdapter
    }

    /**
     * A null resource id gives null instead of a lookup.
     */
    fun getStringOf(stringRes: Int?): String? {
        return stringRes?.let { context.getString(it) }
    }

    override fun onMenuItemClick(menuItem: SideMenuItem) {
        presenter?.onMenuItemClick(menuItem)
    }

    fun onUnitCreatedOfInteractor(appUpdateBuilder: AppUpdateBuilder) {
        setupAndBindAppUpdate(appUpdateBuilder)
    }

    private fun setupAndBindAppUpdate(appUpdateBuilder: AppUpdateBuilder) {
        // buildView may return null, and then later app-update ops and events do nothing.
        val appUpdateViewTemp = appUpdateBuilder.buildView()
        appUpdateView = appUpdateViewTemp
        appUpdateViewTemp?.setup(AppUpdateViewCallbacksImpl())
    }

    fun runAppUpdateOp(op: AppUpdateOp) {
        // Passes this view and a handler that sends each resulting UI event to the presenter.
        appUpdateView?.runOp(op, this) { uiEvent -> presenter?.onAppUpdateUiEvent(uiEvent) }
    }

    fun onAppUpdateInteractorEvent(event: AppUpdateInteractorEvent) {
        appUpdateView?.onInteractorEvent(event, this) { uiEvent -> presenter?.onAppUpdateUiEvent(uiEvent) }
    }

    private inner class AppUpdateViewCallbacksImpl : AppUpdateViewCallbacks {

        // Captured once, when the callbacks are created
        private val compositeDisposable = disposables

        override fun onUiEvent(event: AppUpdateUiEvent) {
            presenter?.onAppUpdateUiEvent(event)
        }

        override fun getInteractor(): AppUpdateInteractor? {
            // Null when no presenter is set.
            return presenter?.getAppUpdateInteractor()
        }

        override fun getCompositeDisposable(): CompositeDisposable? {
            return compositeDisposable
        }

    }

    fun updateRowItem(row: SideMenuItem) {
        sideMenuAdapter.updateRow(row)
    }

    fun removeRow(row: SideMenuRow) {
        sideMenuAdapter.removeRow(row)
    }

}
