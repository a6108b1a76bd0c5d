package messagecenter

import android.content.Intent
import android.net.Uri
import app.ui.animation.ActivityStarter
import cab.snapp.arch.protocol.BaseRouter
import cab.snapp.retention.messagecenter.impl.units.MessageCenterInteractor

/** Routes of the message center: back, and a message's link (an app deep link or a web page). */
class MessageCenterRouter : BaseRouter<MessageCenterInteractor>() {
    fun navigateBack() {
        navigationController?.navigateUp()
    }

    fun openLink(link: String) {
        val activity = interactor?.activity ?: return
        ActivityStarter.startSafeActivity(activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
