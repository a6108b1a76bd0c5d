/*
 * Turns a quick-reply action from a chat notification into background work. It reads the ride id
 * and reply text from the broadcast extras and copies them into WorkManager input data under the
 * same keys. It then enqueues a one-time ChatWorker that waits for a connected network. After
 * enqueueing, it cancels the notification whose id came in the extras.
 */
package app.rider.chat.impl

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import cab.tallano.chat.impl.inride.data.ChatWorker

/**
 * Broadcast receiver to handle chat notification actions.
 */
class ChatBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        val extras = intent.extras ?: return
        val rideId = extras.getString(CHAT_RIDE_ID_EXT)
        // An absent or empty ride id, or an empty reply, ends handling here, so nothing is queued
        // and the notification stays shown.
        if (rideId.isNullOrEmpty()) return
        val quickReply = extras.getString(CHAT_QUICK_REPLY_EXT).orEmpty()
        if (quickReply.isEmpty()) return
        val rideIdData: Data = Data.Builder()
            .putString(CHAT_RIDE_ID_EXT, rideId)
            .putString(CHAT_QUICK_REPLY_EXT, quickReply)
            .build()
        val workRequest = OneTimeWorkRequest.Builder(ChatWorker::class.java)
            .setInputData(rideIdData)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build(),
            )
            .build()
        WorkManager.getInstance(context).enqueue(workRequest)
        // A missing id extra reads as 0, so notification 0 is cancelled.
        context.getSystemService(NotificationManager::class.java)
            .cancel(extras.getInt(CHAT_NOTIFICATION_ID))
    }
    companion object {
        /** Key for RideId data fetching */
        const val CHAT_RIDE_ID_EXT = "RIDE_ID_EXT"

        /** Key for Picking Quick Reply data fetching */
        const val CHAT_QUICK_REPLY_EXT = "QUICK_REPLY_EXT"

        /** Key for Getting Notification data fetching */
        const val CHAT_NOTIFICATION_ID = "NOTIFICATION_ID"
    }
}
