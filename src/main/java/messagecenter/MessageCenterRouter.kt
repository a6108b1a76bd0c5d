package messagecenter

import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.retention.messagecenter.impl.units.MessageCenterInteractor

/** Routes of the message center: back to where it was opened from. */
class MessageCenterRouter : BaseRouter<MessageCenterInteractor>() {
    fun navigateBack() {
        navigationController?.navigateUp()
    }
}
