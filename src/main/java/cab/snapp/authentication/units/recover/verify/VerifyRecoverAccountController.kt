/*
 * Sets up the OTP verification step of account recovery for the base controller. It supplies the
 * layout, presenter, router, view binding and interactor class in the same way as the recovery
 * screen. Its argument Bundle carries only the email and the normalized phone number.
 */
package cab.snapp.authentication.units.recover.verify

import resources.R
import databinding.VerifyRecoverAccountBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding
import verifyrecovery.VerifyRecoverAccountInteractor
import verifyrecovery.VerifyRecoverAccountPresenter
import verifyrecovery.VerifyRecoverAccountRouter

internal class VerifyRecoverAccountController : BaseControllerWithBinding<VerifyRecoverAccountInteractor, VerifyRecoverAccountRouter, VerifyRecoverAccountPresenter, VerifyRecoverAccountBinding>() {
    override fun getLayout(): Int = R.layout.view_verify_recover_account

    override fun buildPresenter(): VerifyRecoverAccountPresenter = VerifyRecoverAccountPresenter()

    override fun buildRouter(): VerifyRecoverAccountRouter = VerifyRecoverAccountRouter()

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): VerifyRecoverAccountBinding =
        VerifyRecoverAccountBinding.inflate(inflater, parent, false)

    override fun getInteractorClass(): Class<VerifyRecoverAccountInteractor> = VerifyRecoverAccountInteractor::class.java

    companion object {
        /**
         * Its value matches the recovery screen's key of the same name, though the two constants
         * are declared separately.
         */
        const val ARGS_EMAIL = "ARGS_EMAIL"

        const val ARGS_NORMALIZED_PHONE_NUMBER = "ARGS_NORMALIZED_PHONE_NUMBER"

        /**
         * Either value may be null, and it is stored as a null entry.
         */
        @JvmStatic
        fun newDataBundle(email: String?, normalizedPhoneNumber: String?) = Bundle().also {
            it.putString(ARGS_EMAIL, email)
            it.putString(ARGS_NORMALIZED_PHONE_NUMBER, normalizedPhoneNumber)
        }
    }
}
