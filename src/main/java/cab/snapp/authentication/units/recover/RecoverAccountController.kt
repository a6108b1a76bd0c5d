/*
 * Sets up the account-recovery screen for the base controller. It supplies the layout, builds the
 * presenter and router, inflates the view binding, and names the interactor class for the base to
 * create. The companion object defines the argument keys and packs them into a Bundle for whoever
 * opens this screen. Any code that reads these arguments must use the same key constants.
 */
package cab.snapp.authentication.units.recover

import resources.R
import databinding.RecoverAccountBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding
import recovery.RecoverAccountInteractor
import recovery.RecoverAccountPresenter
import recovery.RecoverAccountRouter

internal class RecoverAccountController : BaseControllerWithBinding<RecoverAccountInteractor, RecoverAccountRouter, RecoverAccountPresenter, RecoverAccountBinding>() {
    override fun getLayout(): Int = R.layout.view_recover_account

    override fun buildPresenter(): RecoverAccountPresenter = RecoverAccountPresenter()

    override fun buildRouter(): RecoverAccountRouter = RecoverAccountRouter()

    /**
     * Passing false leaves attaching the inflated root to the caller, while the parent still
     * supplies layout params.
     */
    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): RecoverAccountBinding =
        RecoverAccountBinding.inflate(inflater, parent, false)

    override fun getInteractorClass(): Class<RecoverAccountInteractor> = RecoverAccountInteractor::class.java

    companion object {
        const val ARGS_EMAIL = "ARGS_EMAIL"
        const val ARGS_PHONE_NUMBER = "ARGS_PHONE_NUMBER"
        const val ARGS_NORMALIZED_PHONE_NUMBER = "ARGS_NORMALIZED_PHONE_NUMBER"
        const val ARGS_IS_RECOVER_REQUESTED_BY_SERVER = "ARGS_IS_RECOVER_REQUESTED_BY_SERVER"

        @JvmStatic
        fun newDataBundle(
            email: String?,
            phoneNumber: String?,
            normalizedPhoneNumber: String?,
            isRecoverRequestedByServer: Boolean
        ) = Bundle().also {
            it.putString(ARGS_EMAIL, email)
            it.putString(ARGS_PHONE_NUMBER, phoneNumber)
            it.putString(ARGS_NORMALIZED_PHONE_NUMBER, normalizedPhoneNumber)
            it.putBoolean(ARGS_IS_RECOVER_REQUESTED_BY_SERVER, isRecoverRequestedByServer)
        }
    }
}
