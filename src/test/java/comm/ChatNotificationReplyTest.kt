package comm

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.rider.chat.impl.ChatBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.CommEndpoints
import testsupport.StandInBackend
import testsupport.awaitMainLooper
import testsupport.startManifestProviders

/** A quick reply tapped on the chat notification goes out through WorkManager's ChatWorker. */
@RunWith(RobolectricTestRunner::class)
class ChatNotificationReplyTest {
    @get:Rule val standIn = StandInBackend()

    @Test
    fun theReplyIsPostedToTheRideChat() {
        appWithRide(standIn.backend)
        val app = RuntimeEnvironment.getApplication()
        // The device's network is up and validated, which the work's network constraint asks for.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Robolectric leaves the parsed application info without its process name once the manifest's
        // application holds meta-data; a device always sets it, and WorkManager schedules only in it.
        app.applicationInfo.processName = app.packageName
        startManifestProviders()
        app.sendBroadcast(Intent(app, ChatBroadcastReceiver::class.java)
            .putExtra(ChatBroadcastReceiver.CHAT_RIDE_ID_EXT, RIDE)
            .putExtra(ChatBroadcastReceiver.CHAT_QUICK_REPLY_EXT, "Coming down"))

        val chat = CommEndpoints.of(standIn.backend)
        awaitMainLooper(20_000) { chat.chatMessages(RIDE).size() == 1 }
        val message = chat.chatMessages(RIDE)[0].asJsonObject
        assertEquals("Coming down", message.getAsJsonObject("content").get("text").asString)
        assertEquals(1, message.get("from").asInt)
    }
}
