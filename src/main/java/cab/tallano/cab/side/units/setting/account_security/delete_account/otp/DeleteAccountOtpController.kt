/*
 * Supplies the delete-account OTP screen to the generic controller base: its layout, its view
 * binding inflation, new presenter and router instances, and the interactor class. It keeps no
 * state.
 */
package cab.tallano.cab.side.units.setting.account_security.delete_account.otp

import app.galdeto.passenger.R
import databinding.DeleteAccountOtpBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cab.snapp.arch.protocol.BaseControllerWithBinding
import deleteaccountotp.DeleteAccountOtpInteractor
import deleteaccountotp.DeleteAccountOtpPresenter
import deleteaccountotp.DeleteAccountOtpRouter

/**
 * Builds the OTP screen's presenter and router and names the interactor class. The view comes
 * from the type arguments.
 */
internal class DeleteAccountOtpController : BaseControllerWithBinding<
    DeleteAccountOtpPresenter,
    DeleteAccountOtpView,
    DeleteAccountOtpInteractor,
    DeleteAccountOtpRouter
    >() {
    override fun getLayout(): Int = R.layout.view_delete_account_otp

    // Passing false for attachToParent means the inflated root is not added to group here.
    override fun getBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding =
        DeleteAccountOtpBinding.inflate(inflater, group, false)

    override fun buildPresenter() = DeleteAccountOtpPresenter()

    override fun buildRouter() = DeleteAccountOtpRouter()

    override fun getInteractorClass() = DeleteAccountOtpInteractor::class.java
}
