/*
 * Hands the shared FragmentController base the pieces of the wallet screen: the layout resource,
 * the interactor class, new presenter and router instances, the navigation controller and an
 * inflated WalletBinding.
 */
package cab.tallano.payment.impl.unit.paymentManagement.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import cab.tallano.arch.protocol.FragmentController
import paymentbinding.WalletBinding
import app.galdeto.passenger.R
import walletunit.WalletInteractor
import walletunit.WalletPresenter
import walletunit.WalletRouter

/**
 * Builds the wallet unit's interactor, presenter, router and view binding.
 */
internal class WalletController : FragmentController() {
    override fun getLayout(): Int {
        return R.layout.payment_management_wallet
    }

    override fun getInteractorClass(): Class<WalletInteractor> {
        return WalletInteractor::class.java
    }

    override fun buildPresenter(): WalletPresenter {
        return WalletPresenter()
    }

    override fun buildRouter(): WalletRouter? {
        return WalletRouter()
    }

    /**
     * Returns the overtheMapNavigationController inherited from the base, not a controller of its
     * own.
     */
    override fun getNavigationController(): NavController? {
        return overtheMapNavigationController
    }

    /**
     * Passing false means the binding is not attached to parent here; parent only supplies layout
     * parameters for the root.
     */
    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): WalletBinding {
        return WalletBinding.inflate(inflater, parent, false)
    }
}
