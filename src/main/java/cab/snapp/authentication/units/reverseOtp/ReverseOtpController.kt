/*
 * Wires the reverse-OTP screen into the base controller by supplying its layout, presenter,
 * router, view binding and interactor class. On destroy it runs the base teardown first and then
 * detaches the interactor.
 */
package cab.snapp.authentication.units.reverseOtp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import authentication.R
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter
import databinding.ReverseOtpBinding
import reverseotp.ReverseOtpInteractor
import reverseotp.ReverseOtpPresenter
import reverseotp.ReverseOtpRouter

internal class ReverseOtpController : BaseControllerWithBinding() {
    override fun getLayout(): Int = R.layout.view_reverse_otp

    override fun buildPresenter(): BasePresenter = ReverseOtpPresenter()

    override fun buildRouter(): BaseRouter = ReverseOtpRouter()

    /**
     * Inflates without attaching to the container, which only supplies layout parameters;
     * attaching is not done here.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ReverseOtpBinding.inflate(inflater, container, false)
    }

    override fun getInteractorClass(): Class<ReverseOtpInteractor> = ReverseOtpInteractor::class.java

    /**
     * The safe cast skips onDetach when the interactor is absent or of another type.
     */
    override fun onDestroy() {
        super.onDestroy()
        (controllerInteractor as? ReverseOtpInteractor)?.onDetach()
    }

    override fun handleBack(): Boolean = true
}
