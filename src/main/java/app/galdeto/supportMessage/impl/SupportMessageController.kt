/*
 * Plugs the support-message screen into the base controller. It names the interactor class,
 * supplies the layout resource and view binding, and builds a new router and presenter on each
 * call, leaving lifecycle and call order to BaseControllerWithBinding.
 */
package app.galdeto.supportMessage.impl

import app.support.message.SupportMessageInteractor
import app.support.message.SupportMessagePresenter
import app.support.message.SupportMessageRouter
import resources.R
import databinding.SupportMessageBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.arch.protocol.BaseRouter

internal class SupportMessageController : BaseControllerWithBinding<SupportMessageInteractor, SupportMessageRouter, SupportMessagePresenter, SupportMessageBinding>() {

    override fun getInteractorClass(): Class<SupportMessageInteractor> {
        return SupportMessageInteractor::class.java
    }

    override fun getLayout(): Int {
        return R.layout.view_support_message
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): SupportMessageBinding {
        // Passing false for attachToParent inflates against container's layout params without
        // adding the view to it.
        return SupportMessageBinding.inflate(inflater, container, false)
    }

    override fun buildRouter(): BaseRouter {
        return SupportMessageRouter()
    }

    override fun buildPresenter(): BasePresenter {
        return SupportMessagePresenter()
    }

    /**
     * Always returns true, whatever the screen's state.
     */
    override fun handleBack(): Boolean {
        return true
    }
}
