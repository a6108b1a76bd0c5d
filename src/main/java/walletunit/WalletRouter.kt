/*
 * Turns each of the wallet's three onward routes into a navigation action from the wallet
 * destination.
 */
package walletunit

import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseRouter

internal class WalletRouter : BaseRouter<WalletInteractor>() {
    fun routeToTransactions() = navigateTo(R.id.action_walletController_to_transactionHistoryController)

    fun routeToBalyCard() = navigateTo(R.id.action_walletController_to_balyCardController)

    fun routeToAddFund() = navigateTo(R.id.action_walletController_to_addFundController)
}
