package recovery

import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.authentication.units.recover.verify.VerifyRecoverAccountController

internal class RecoverAccountRouter : BaseRouter<RecoverAccountInteractor>() {
    fun navigateToVerify(email: String, phoneNumber: String) {
        navigationController?.navigate(
            R.id.action_recoverAccountController_to_verifyRecoverAccountController,
            VerifyRecoverAccountController.newDataBundle(email, phoneNumber),
        )
    }
}
