package cab.snapp.superapp.pro.impl.core.base

import android.content.Context
import android.view.View
import android.view.ViewStub
import databinding.ServerErrorBinding
import errorbinding.ConnectionErrorBinding

/** The Pro screens' presenter base under the name the payment result uses. */
typealias SnappProBasePresenter = core.SnappProBasePresenter

/**
 * A Pro screen's error states in the accessor form: each is a view stub, inflated on its first
 * showing and shown again afterwards; their retry buttons ask the presenter, and hiding one hides
 * its inflated view.
 */
interface ErrorViewContract {
    fun getViewConnectionErrorBinding(): ConnectionErrorBinding?
    fun setViewConnectionErrorBinding(connectionErrorBinding: ConnectionErrorBinding?)
    fun getServerErrorBinding(): ServerErrorBinding?
    fun setServerErrorBinding(serverErrorBinding: ServerErrorBinding?)
    fun getBasePresenter(): SnappProBasePresenter

    fun showConnectionError(context: Context, stub: ViewStub) {
        if (getViewConnectionErrorBinding() == null) {
            setViewConnectionErrorBinding(ConnectionErrorBinding.bind(stub.inflate()).also {
                it.btnConnectionErrorRetry.setOnClickListener { getBasePresenter().onRetry() }
            })
        }
        stub.visibility = View.VISIBLE
    }

    fun showServerError(context: Context, stub: ViewStub) {
        if (getServerErrorBinding() == null) {
            setServerErrorBinding(ServerErrorBinding.bind(stub.inflate()).also {
                it.btnServerErrorRetry.setOnClickListener { getBasePresenter().onRetry() }
            })
        }
        stub.visibility = View.VISIBLE
    }

    fun hideConnectionError() {
        getViewConnectionErrorBinding()?.root?.visibility = View.GONE
    }

    fun hideServerError() {
        getServerErrorBinding()?.root?.visibility = View.GONE
    }
}
