/*
 * Supplies the base controller with what the OTP-verification unit needs: the interactor class,
 * the view binding, the layout resource, a router and a presenter. When the controller is
 * destroyed, it runs the base teardown first and then detaches the interactor.
 */
package cab.snapp.authentication.units.verifyOtp

import res.R
import databinding.VerifyOtpBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import verifyotp.VerifyOtpInteractor
import verifyotp.VerifyOtpPresenter
import verifyotp.VerifyOtpRouter

/**
 * VerifyOtp controller
 */
internal class VerifyOtpController : BaseControllerWithBinding() {

    override fun getInteractorClass(): Class<VerifyOtpInteractor> {
        return VerifyOtpInteractor::class.java
    }

    override fun getBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): VerifyOtpBinding {
        // Passing false inflates the layout without attaching it to viewGroup.
        return VerifyOtpBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun getLayout(): Int {
        return R.layout.view_verify_otp
    }

    override fun buildRouter(): BaseRouter {
        return VerifyOtpRouter()
    }

    override fun buildPresenter(): BasePresenter {
        return VerifyOtpPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null check guards the cast, so onDetach runs only if an interactor exists.
        if (controllerInteractor != null) {
            (controllerInteractor as VerifyOtpInteractor).onDetach()
        }
    }

    override fun handleBack(): Boolean {
        // Always returns true, whatever the screen state.
        return true
    }
}
