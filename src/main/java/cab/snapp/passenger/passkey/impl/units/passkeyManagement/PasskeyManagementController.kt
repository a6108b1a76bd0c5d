/*
 * Supplies what the base controller needs to build the passkey management screen: the interactor
 * class, a new presenter and a new router on each build call, the layout resource id, and a view
 * binding inflated from that layout.
 */
package cab.snapp.passenger.passkey.impl.units.passkeyManagement

import passkeyresources.PasskeyLayouts

import passkeybinding.PasskeyManagementBinding

import passkeymanagement.PasskeyManagementInteractor
import passkeymanagement.PasskeyManagementPresenter
import passkeymanagement.PasskeyManagementRouter

import android.view.LayoutInflater
import android.view.ViewGroup

import cab.snapp.arch.protocol.BaseControllerWithBinding

internal class PasskeyManagementController : BaseControllerWithBinding<PasskeyManagementInteractor, PasskeyManagementPresenter, PasskeyManagementRouter, PasskeyManagementBinding>() {

    override fun getInteractorClass(): Class<PasskeyManagementInteractor> {
        return PasskeyManagementInteractor::class.java
    }

    override fun buildPresenter(): PasskeyManagementPresenter {
        return PasskeyManagementPresenter()
    }

    override fun buildRouter(): PasskeyManagementRouter {
        return PasskeyManagementRouter()
    }

    override fun getLayout(): Int {
        return PasskeyLayouts.view_passkey_management
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): PasskeyManagementBinding {
        // Passing false makes inflate build the view without adding it to container, which is used
        // only for layout parameters and may be null.
        return PasskeyManagementBinding.inflate(inflater, container, false)
    }
}
