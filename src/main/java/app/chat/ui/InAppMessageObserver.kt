/*
 * Fills the in-app notification banner from each new text message of the ride it shows, and resets
 * the unseen flag when the observed value is null; with no notification view bound, nothing
 * happens.
 */
package app.chat.ui

import androidx.lifecycle.Observer
import app.event.message.response.MessagesKt.getCurrentMessages
import cab.tallano.tallano_core_messaging.model.Message
import cab.tallano.tallano_core_messaging.model.TextContent

class InAppMessageObserver(private val manager: RideChatManager) : Observer<Message> {
	override fun onChanged(message: Message?) {
		manager.inAppNotificationView?.let { notificationView ->
			if (message != null) {
				manager.rideParticipants[notificationView.rideId]?.let { participants ->
					val otherUser = participants.second
					val currentRideState = participants.third
					(message.messageContent as? TextContent)?.let { content ->
						manager.inAppNotificationView?.setData(
							otherUser,
							content.text,
							null,
							manager.predefinedMessagesProvider?.let { getCurrentMessages(it, currentRideState) }?.getOrNull(0),
							ShowNotificationHandler(manager, notificationView)
						)
					}
				}
			} else
				manager.unseenNotificationState.value = false
		}
	}
}
