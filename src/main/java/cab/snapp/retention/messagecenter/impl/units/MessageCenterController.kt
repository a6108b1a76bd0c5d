/*
 * Wires the message center unit together. It builds a new presenter and router on each request,
 * names the layout and the interactor class, and inflates the view binding from the generated
 * binding class.
 */
package cab.snapp.retention.messagecenter.impl.units

import android.view.LayoutInflater
import android.view.ViewGroup
import cab.snapp.arch.protocol.BaseControllerWithBinding
import cab.snapp.retention.messagecenter.impl.R
import databinding.MessageCenterBinding
import messagecenter.MessageCenterRouter

class MessageCenterController : BaseControllerWithBinding<MessageCenterPresenter, MessageCenterRouter, MessageCenterInteractor, MessageCenterBinding>() {
    override fun buildPresenter() = MessageCenterPresenter()

    override fun buildRouter() = MessageCenterRouter()

    override fun getLayout() = R.layout.view_message_center

    override fun getInteractorClass() = MessageCenterInteractor::class.java

    /**
     * Passing false for attachToParent means the parent group only supplies layout parameters and
     * the inflated root is not added to it here.
     */
    override fun getBinding(inflater: LayoutInflater, group: ViewGroup?) = MessageCenterBinding.inflate(inflater, group, false)
}
