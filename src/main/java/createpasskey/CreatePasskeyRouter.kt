package createpasskey

import android.app.Activity
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseRouter

class CreatePasskeyRouter : BaseRouter<CreatePasskeyInteractor>() {
    /** The new passkey's management, in place of this screen. */
    fun navigateToManagement() {
        navigationController?.navigate(R.id.action_createPasskeyController_to_passkeyManagementController)
    }

    /** Back to the screen before; the host closes when there is none. */
    fun close(activity: Activity) {
        if (navigationController?.popBackStack() != true) activity.finish()
    }
}
