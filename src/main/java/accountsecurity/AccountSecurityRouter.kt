package accountsecurity

import android.os.Bundle
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseRouter

/** Opens the first screen of deleting the account: its reasons. */
internal class AccountSecurityRouter : BaseRouter<AccountSecurityInteractor>() {
    fun routeToDeleteAccountReasons(arguments: Bundle) =
        navigateTo(R.id.action_accountSecurityController_to_deleteAccountReasonsController, arguments)
}
