/*
 * Opens the support message screen through the navigation action that starts at the transaction
 * history screen.
 */
package transactions

import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseRouter

internal class TransactionHistoryRouter : BaseRouter<TransactionHistoryInteractor>() {
    fun routeToSupport() = navigateTo(R.id.action_transactionHistoryController_to_supportMessageController)
}
