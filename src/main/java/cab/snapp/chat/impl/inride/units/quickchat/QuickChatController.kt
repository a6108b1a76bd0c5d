/*
 * Wires the quick chat unit into the base controller. It names the interactor class and gives the
 * layout. It builds a new router and presenter on each call, and inflates the view binding without
 * attaching it to the parent.
 */
package cab.snapp.chat.impl.inride.units.quickchat

import quickchatunit.QuickChatInteractor
import quickchatunit.QuickChatPresenter
import quickchatunit.QuickChatRouter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cab.snapp.arch.protocol.BaseControllerWithBinding
import cab.snapp.arch.protocol.BasePresenter
import cab.snapp.arch.protocol.BaseRouter

import databinding.QuickChatBinding

import resources.R

internal class QuickChatController : BaseControllerWithBinding<QuickChatInteractor, QuickChatRouter, QuickChatPresenter, QuickChatBinding>() {

    override fun getInteractorClass(): Class<QuickChatInteractor> = QuickChatInteractor::class.java

    override fun getLayout() = R.layout.view_in_ride_quick_chat

    override fun buildRouter(): BaseRouter<*> = QuickChatRouter()

    override fun buildPresenter(): BasePresenter<*, *> = QuickChatPresenter()

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return QuickChatBinding.inflate(inflater, parent, false)
    }
}
