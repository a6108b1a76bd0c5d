/*
 * Shows the profile menu: a toolbar, a support row, a side-menu list and an embedded app-update
 * view, with every user action sent to the presenter. bind must run first, because it stores the
 * binding and creates the disposable container that the app-update callbacks receive. After that,
 * the presenter pushes in menu items, row changes, support visibility and app-update operations.
 * unBind disposes the container, unbinds and drops the app-update view, and then clears the
 * binding.
 */
package cab.tallano.superapp.profile.impl.units.profile_menu

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import appupdate.AppUpdateBuilder
import appupdate.AppUpdateInteractor
import appupdate.AppUpdateView
import bindings.ProfileMenuBinding
import branding.applyBranding
import cab.tallano.arch.protocol.BaseViewWithBinding
import io.reactivex.disposables.CompositeDisposable
import profilemenu.AppUpdateHandler
import profilemenu.ProfileMenuClickListener
import profilemenu.ProfileMenuPresenter
import resources.R
import sidemenu.SideMenuAdapter
import sidemenu.SideMenuView
import sidemenuitems.SideMenuItem
import sidemenuitems.SideMenuRow
import extensions.getString
import extensions.gone
import extensions.visible

class ProfileMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = NO_FLAGS) :
    ConstraintLayout(context, attrs, defStyleAttr), BaseViewWithBinding<ProfileMenuPresenter, ProfileMenuBinding>, SideMenuView {

    private var presenter: ProfileMenuPresenter? = null
    private var _binding: ProfileMenuBinding? = null
    private var compositeDisposable: CompositeDisposable? = null

    /**
     * The adapter gets this view as its SideMenuView, so item clicks come back through
     * onMenuItemClick.
     */
    private val sideMenuAdapter: SideMenuAdapter = SideMenuAdapter(this)

    /**
     * Throws if it is read before bind or after unBind, so every method that uses it needs a bound
     * view.
     */
    private val binding: ProfileMenuBinding
        get() = _binding!!

    override fun bind(binding: ProfileMenuBinding?) {
        this._binding = binding
        // init composite disposable
        compositeDisposable = CompositeDisposable()
        // Toolbar navigation and the support row share one listener type and are told apart by
        // index: 0 for navigation, 1 for support.
        this.binding.profileMenuAppbar.setNavigationOnClickListener(
            ProfileMenuClickListener(
                this,
                0
            )
        )

        this.binding.profileMenuAppbar.navigationIconButton?.contentDescription =
            getString(R.string.description_action_prev_page)
        this.binding.supportCentral.setOnClickListener(
            ProfileMenuClickListener(
                this,
                1
            )
        )
        // Here binding is the nullable parameter, which shadows the property, so the caption is
        // set only when a binding was passed.
        binding?.supportCentral?.let {
            it.captionText =
                context.applyBranding(
                    getString(R.string.support_menu_caption)
                )
        }
    }

    override fun setPresenter(presenter: ProfileMenuPresenter?) {
        this.presenter = presenter
    }

    override fun unBind() {
        // Disposes only a container that is not already disposed, which makes a repeated unBind
        // harmless.
        compositeDisposable?.takeIf { !it.isDisposed }?.dispose()

        // The child view is unbound and released before the binding is cleared.
        appUpdateView?.unBind()
        appUpdateView = null

        _binding = null
    }

    private var appUpdateView: AppUpdateView? = null

    private fun setupAndBindAppUpdate(appUpdateBuilder: AppUpdateBuilder) {
        appUpdateView = appUpdateBuilder.buildView()
        appUpdateView?.setup(object : AppUpdateView.AppUpdateViewCallbacks {

            // Read once, when the callback object is created. A container created by a later bind
            // is not seen, so this setup should follow bind.
            override val compositeDisposable: CompositeDisposable? = this@ProfileMenuView.compositeDisposable
            // This is a getter, so each access reads the presenter's current interactor and gives
            // null when no presenter is set.
            override val interactor: AppUpdateInteractor?
                get() = this@ProfileMenuView.presenter?.appUpdateInteractor

            override fun onUiEvent(event: AppUpdateView.AppUpdateUiEvent) {
                this@ProfileMenuView.presenter?.onAppUpdateUiEvent(event)
            }
        })
    }

    fun initSideMenuItems(items: List<SideMenuItem>) {
        sideMenuAdapter.setItems(items)
        // The adapter is reassigned on every call, after its items are set.
        binding.rvSuperappSideMenu.adapter = sideMenuAdapter
    }

    override fun onMenuItemClick(menuItem: SideMenuItem) {
        presenter?.onMenuItemClick(menuItem)
    }

    fun updateRowItem(row: SideMenuItem) {
        sideMenuAdapter.updateRow(row)
    }

    fun removeRow(row: SideMenuRow) {
        sideMenuAdapter.removeRow(row)
    }

    fun runAppUpdateOp(op: AppUpdateView.AppUpdateOp) {
        // Operations use handler index 1, while interactor events below use index 0. Both calls do
        // nothing until the app-update view has been built.
        appUpdateView?.runOp(op, this, AppUpdateHandler(this, 1))
    }

    fun onAppUpdateInteractorEvent(event: AppUpdateInteractor.AppUpdateInteractorEvent) {
        appUpdateView?.onInteractorEvent(event, this, AppUpdateHandler(this, 0))
    }

    fun onUnitCreatedOfInteractor(appUpdateBuilder: AppUpdateBuilder) {
        setupAndBindAppUpdate(appUpdateBuilder)
    }

    fun getStringOf(stringRes: Int?): String? {
        // Returns null for a null resource id; otherwise it resolves the id through the view's
        // context.
        return stringRes?.run { context.getString(stringRes) }
    }

    private companion object {
        /**
         * Default for defStyleAttr in the overloaded constructors.
         */
        const val NO_FLAGS = 0
    }

    fun handleSupportRowVisibility(isSuperAppSupportEnabled: Boolean) {
        binding.supportCentral.run {
            if (isSuperAppSupportEnabled) {
                visible()
            } else {
                gone()
            }
        }
    }
}
