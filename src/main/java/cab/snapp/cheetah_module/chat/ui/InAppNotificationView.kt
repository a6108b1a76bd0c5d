/*
 * Contract for an in-app notification tied to a ride by rideId. setData fills in the user, title,
 * reaction and message, and the setters and nested interface carry close and message clicks.
 */
package cab.snapp.cheetah_module.chat.ui

import app.event.user.User

interface InAppNotificationView {
    var rideId: String?

    fun setData(
        user: User,
        title: String,
        reaction: String? = "👍",
        message: String?,
        onCloseClick: (() -> Unit)? = null,
    )

    fun setOnCLoseClickListener(clickListener: () -> Unit)
    fun setSecondary(isSecondary: Boolean)
    /**
     * The callback takes the same pair as onMessageClickListener: a ride id and an optional index.
     */
    fun setOnMessageClickListener(messageClick: (String, Int?) -> Unit)


    interface OnNotificationClickListener {

        fun onCLoseClickListener()
        fun onMessageClickListener(rideId: String, index: Int?)
    }
}
