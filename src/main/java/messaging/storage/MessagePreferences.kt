/*
 * Keeps two epoch-millis dates per chat in one private preferences file, each keyed by a prefix
 * plus the chat id, and can prune every key not belonging to a given set of chats.
 */
package messaging.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Per chat, the dates (epoch millis) of the last message read and the last message notified.
 */
class MessagePreferences(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Returns 0 when nothing is stored for the chat; the same holds for the notification date
     * below.
     */
    fun readLastReadDate(chatId: String): Long = preferences.getLong(LAST_READ + chatId, 0L)

    fun readLastNotificationDate(chatId: String): Long = preferences.getLong(LAST_NOTIFICATION + chatId, 0L)

    fun writeLastReadDate(chatId: String, date: Long) {
        preferences.edit().putLong(LAST_READ + chatId, date).apply()
    }

    fun writeLastNotificationDate(chatId: String, date: Long) {
        preferences.edit().putLong(LAST_NOTIFICATION + chatId, date).apply()
    }

    fun clearDataExceptChatIds(chatIds: Array<String>) {
        // Keys of the chats to keep; every other key in the file is removed, so an empty array
        // clears it all.
        val keep = chatIds.flatMap { listOf(LAST_READ + it, LAST_NOTIFICATION + it) }.toSet()
        val editor = preferences.edit()
        preferences.all.keys.filter { it !in keep }.forEach { editor.remove(it) }
        editor.apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "core_messaging"
        const val LAST_READ = "last_read_"
        const val LAST_NOTIFICATION = "last_notification_"
    }
}
