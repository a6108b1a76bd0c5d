package app.messaging

import android.content.Context
import app.messaging.repository.MessageData
import app.messaging.repository.MessagingRepository
import cab.tallano.tallano_core_messaging.data.MessagesDb
import messaging.storage.MessagePreferences

/**
 * Builds the chat store over the app's message database and preferences, fed by messageData.
 */
object CoreMessagingFactory {
    @JvmStatic
    fun createCoreMessaging(context: Context, messageData: MessageData): CoreMessaging =
        CoreMessaging(MessagingRepository(MessagesDb.Companion(null).invoke(context), MessagePreferences(context), messageData))
}
