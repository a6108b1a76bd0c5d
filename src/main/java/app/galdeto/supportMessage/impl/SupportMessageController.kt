package app.galdeto.supportMessage.impl

import supportmessage.SupportMessageInteractor
import supportmessage.SupportMessagePresenter
import supportmessage.SupportMessageRouter
import resources.R
import databinding.SupportMessageBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.tallano.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter

internal class SupportMessageController : BaseControllerWithBinding<SupportMessageBinding>() {

    override fun getInteractorClass(): Class<SupportMessageInteractor> {
        return SupportMessageInteractor::class.java
    }

    override fun getLayout(): Int {
        return R.layout.view_support_message
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): SupportMessageBinding {
        // Passing false keeps the inflated view out of container. The container only supplies
        // layout params.
        return SupportMessageBinding.inflate(inflater, container, false)
    }

    override fun buildRouter(): BaseRouter {
        return SupportMessageRouter()
    }

    override fun buildPresenter(): BasePresenter {
        return SupportMessagePresenter()
    }

    /**
     * This returns true for every back press, whatever state the screen is in.
     */
    override fun handleBack(): Boolean {
        return true
    }
}
