/*
 * Exercises the application that Robolectric creates from the manifest, with no backend rule. It
 * covers the WebEngage push renderer kept on BaseApplication, the tenant change that configures
 * Freshchat, and the restart after an activity resumes. Notifications are read through the shadow
 * NotificationManager, and the chat config by polling the Freshchat instance. The restart is read
 * from the application's next started activity. OwnScreen implements CoreActivityCallbacks so that
 * it counts as one of the app's own screens.
 */
package app.rider.passenger

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.freshchat.consumer.sdk.Freshchat
import com.webengage.sdk.android.actions.render.PushNotificationData
import coreui.CoreActivityCallbacks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tenancy.TenancyManager
import tenant.TenantInfo
import tenant.TenantSelectionEvent

/**
 * The Application's own jobs once started: routing pushes to their handlers, following tenant
 * changes, and sending a signed-out user back to the start.
 */
@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {

    /** A screen of the app itself, which handles the signed-out case on its own. */
    class OwnScreen : Activity(), CoreActivityCallbacks {
        /**
         * The bodies are empty: only the interface matters for the restart check.
         */
        override fun onCoreActivityCreateCallBack(savedInstanceState: Bundle?) {}
        override fun startForeGroundService(extras: Bundle?) {}
        override fun stopForeGroundService() {}
    }

    /**
     * A getter, so each use casts the application that Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication

    /**
     * Builds a push with fixed text and the given pairs as string extras in its custom bundle.
     */
    private fun push(title: String, vararg custom: Pair<String, String>) =
        PushNotificationData(title, "text", Bundle().apply { custom.forEach { putString(it.first, it.second) } })

    @Test
    fun pushesGoToTheFirstHandlerThatClaimsThem() {
        val renderer = BaseApplication.webEngagePushRenderer!!
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // A chat-category push is claimed and posted under id 550023 with its title; Button=true
        // adds one action.
        assertTrue(renderer.onRender(app, push("New message", "category" to "chat_push_notification", "Button" to "true")))
        assertEquals("New message", notifications.getNotification(550023).extras.getString("android.title"))
        assertEquals(1, notifications.getNotification(550023).actions.size)

        // A push carrying an event type is claimed too and makes the second notification.
        assertTrue(renderer.onRender(app, push("Driver on the way", "event_type" to "driver_accepted")))
        assertEquals(2, notifications.allNotifications.size)

        // A super_app channel push posts id 6000, whose content intent opens the deep link and
        // carries the payload extra.
        assertTrue(renderer.onRender(app, push("Bill", "channel" to "super_app", "deep_link" to "rideapp://open/services/bill", "payload" to "p-1")))
        val opened = shadowOf(notifications.getNotification(6000).contentIntent).savedIntent
        assertEquals("rideapp://open/services/bill", opened.dataString)
        assertEquals("p-1", opened.getStringExtra("payload"))

        // An unknown category is refused with false and posts nothing, so the count stays at
        // three.
        assertFalse(renderer.onRender(app, push("Unknown", "category" to "other")))
        assertEquals(3, notifications.allNotifications.size)
    }

    @Test
    fun aTenantChangeConfiguresTheSupportChatForThatTenant() {
        // The chat config may be set after this call returns, so the loop polls every 20 ms for up
        // to 5 s until both the app id and the webview listener are there.
        TenancyManager.setTenant(TenantSelectionEvent(TenantInfo.Iraq))
        val chat = Freshchat.getInstance(app)
        val deadline = System.currentTimeMillis() + 5000
        while ((chat.config?.appId != "<FRESHCHAT_IRAQ_APP_ID>" || chat.webviewListener == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        val config = chat.config!!
        assertEquals("<FRESHCHAT_IRAQ_APP_ID>", config.appId)
        // Besides the tenant's app id, the config fixes the domain, turns camera capture off and
        // keeps gallery selection on.
        assertEquals("msdk.freshchat.com", config.domain)
        assertFalse(config.isCameraCaptureEnabled)
        assertTrue(config.isGallerySelectionEnabled)
        assertNotNull(chat.webviewListener)
    }

    @Test
    fun aSignedOutUserOnAForeignScreenIsSentBackToTheStart() {
        // Resuming an activity that implements CoreActivityCallbacks starts nothing.
        Robolectric.buildActivity(OwnScreen::class.java).create().resume()
        assertNull(shadowOf(app).nextStartedActivity)

        // A plain Activity doesn't implement the interface, so resuming it, then idling the
        // looper, starts LauncherActivity.
        Robolectric.buildActivity(Activity::class.java).create().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val restart = shadowOf(app).nextStartedActivity
        assertEquals("app.rider.app_starter.LauncherActivity", restart.component?.className)
        // FLAG_ACTIVITY_CLEAR_TASK is set, so the restart replaces the existing task.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
