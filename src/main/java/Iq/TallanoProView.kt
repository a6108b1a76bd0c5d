package Iq

import android.content.Context
import android.view.View
import android.view.ViewStub
import databinding.ServerErrorBinding
import errorbinding.ConnectionErrorBinding
import probase.TallanoProBasePresenter

/**
 * A Pro screen's error states, for views that hand out their presenter as a property: each state
 * is a view stub, inflated on its first showing and shown again afterwards (a stub's visibility
 * then passes to its view); their retry buttons ask the presenter.
 */
interface TallanoProView {
    val basePresenter: TallanoProBasePresenter
    var viewConnectionErrorBinding: ConnectionErrorBinding?
    var serverErrorBinding: ServerErrorBinding?

    fun showConnectionError(context: Context, stub: ViewStub) {
        if (viewConnectionErrorBinding == null) {
            viewConnectionErrorBinding = ConnectionErrorBinding.bind(stub.inflate()).also {
                it.btnConnectionErrorRetry.setOnClickListener { basePresenter.onRetry() }
            }
        }
        stub.visibility = View.VISIBLE
    }

    fun showServerError(context: Context, stub: ViewStub) {
        if (serverErrorBinding == null) {
            serverErrorBinding = ServerErrorBinding.bind(stub.inflate()).also {
                it.btnServerErrorRetry.setOnClickListener { basePresenter.onRetry() }
            }
        }
        stub.visibility = View.VISIBLE
    }
}
