/*
 * Hands the base controller the parts of the retry error unit: a RetryErrorBinding inflated
 * without attaching to its container, new presenter and router objects, the view_retry_error
 * layout id and the interactor class.
 */
package cab.snapp.call.impl.units.retryError

import resources.R
import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter
import databinding.RetryErrorBinding
import retryerror.RetryErrorInteractor
import retryerror.RetryErrorPresenter
import retryerror.RetryErrorRouter

internal class RetryErrorController : BaseControllerWithBinding<RetryErrorInteractor, RetryErrorRouter, RetryErrorPresenter, RetryErrorBinding>() {
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The false flag leaves attaching the inflated view to the container up to the caller.
        return RetryErrorBinding.inflate(inflater, container, false)
    }

    override fun buildPresenter(): BasePresenter<*, *> = RetryErrorPresenter()

    override fun buildRouter(): BaseRouter<*> = RetryErrorRouter()

    override fun getLayout(): Int = R.layout.view_retry_error

    override fun getInteractorClass(): Class<RetryErrorInteractor> = RetryErrorInteractor::class.java
}
