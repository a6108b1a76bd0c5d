/*
 * Wires the in-ride chat unit into the base controller. It names the interactor class, gives the
 * layout, and builds a fresh router and presenter on each call. It inflates the view binding, and
 * reports back presses as handled. A companion key for the live location result lives here so
 * other in-ride units can share it.
 */
package cab.snapp.chat.impl.inride.units.chat

import chatunit.ChatInteractor
import chatunit.ChatPresenter
import chatunit.ChatRouter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cab.snapp.arch.protocol.BaseControllerWithBinding
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter

import databinding.ChatViewBinding

import resources.R

internal class ChatController : BaseControllerWithBinding<ChatInteractor, ChatRouter, ChatPresenter, ChatViewBinding>() {

    override fun getInteractorClass(): Class<ChatInteractor> = ChatInteractor::class.java

    override fun getLayout() = R.layout.view_in_ride_chat

    override fun buildRouter(): BaseRouter<*> = ChatRouter()

    override fun buildPresenter(): BasePresenter<*, *> = ChatPresenter()

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        // Passing false uses parent only for layout params and leaves attaching the inflated view
        // to the caller.
        return ChatViewBinding.inflate(inflater, parent, false)
    }

    /**
     * Always returns true, so a back press that reaches this controller is reported as consumed.
     */
    override fun handleBack(): Boolean {
        return true
    }

    companion object {
        internal const val KEY_LIVE_LOCATION_RESULT = "KEY_LIVE_LOCATION_RESULT"
    }
}
