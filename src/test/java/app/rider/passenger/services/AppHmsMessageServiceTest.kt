/*
 * Builds AppHmsMessageService through Robolectric with MESSAGING_EVENT intents carrying string
 * extras. It reads the results from the shadow NotificationManager and from a token callback on
 * the application. The first test switches WebEngage to Huawei push, checks that the manifest
 * resolves the action to this service, then delivers messages from two sources and two tokens. The
 * second passes each intent that PassengerForegroundService's start and stop helpers send to one
 * service instance. It then checks the foreground state before and after the config flag is set.
 */
package app.rider.passenger.services

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import app.rider.core.foreground.PassengerForegroundService
import app.rider.passenger.BaseApplication
import appcomponent.AppComponentFactory
import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse
import com.google.gson.Gson
import com.huawei.hms.push.HmsMessageService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import testsupport.StandInBackend

/**
 * Huawei pushes reach the app's push service (the manifest's MESSAGING_EVENT service): WebEngage's are shown, others dropped.
 * The ride foreground service goes foreground with its notification when the config turns it on.
 */
@RunWith(RobolectricTestRunner::class)
class AppHmsMessageServiceTest {
    @get:Rule val standIn = StandInBackend()

    /**
     * Each delivery creates a fresh service and runs one start command, so deliveries share no
     * service instance.
     */
    private fun deliver(vararg extras: Pair<String, String>) {
        val intent = Intent(HmsMessageService.ACTION_MESSAGING_EVENT)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        Robolectric.buildService(AppHmsMessageService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun aWebEngageRidePushIsShownAnotherSourceIsDroppedAndANewTokenIsHandedOn() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // What the app does at start on a device with Huawei's services.
        app.reInitWebEngageModule(coreapp.CoreAppProvider.PushService.HUAWEI)
        val resolved = app.packageManager.queryIntentServices(Intent(HmsMessageService.ACTION_MESSAGING_EVENT).setPackage(app.packageName), 0)
        assertEquals(AppHmsMessageService::class.java.name, resolved.single().serviceInfo.name)
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // A push whose source isn't webengage posts nothing under the ride notification id.
        deliver("source" to "other", "event_type" to "driver_arrived", "title" to "Ignored", "message" to "-")
        assertNull(shown.getNotification(RIDE_NOTIFICATION))

        // A webengage push is shown under the ride id, with its title and message as the
        // notification's title and text.
        deliver("source" to "webengage", "event_type" to "driver_arrived", "title" to "Your driver is here", "message" to "Blue sedan")
        val ride = shown.getNotification(RIDE_NOTIFICATION)
        assertEquals("Your driver is here", ride.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Blue sedan", ride.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val tokens = mutableListOf<String>()
        app.setPushTokenUpdateCallback { tokens += it }
        // The empty token isn't passed on; only hms-token-1 reaches the callback.
        deliver(HmsMessageService.EXTRA_TOKEN to "")
        deliver(HmsMessageService.EXTRA_TOKEN to "hms-token-1")
        assertEquals(listOf("hms-token-1"), tokens)
    }

    @Test
    fun theRideForegroundServiceGoesForegroundOnlyWhenTheConfigTurnsItOnAndStopsWithItsNotification() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // getServiceInfo throws NameNotFoundException for an undeclared component, which fails the
        // test.
        app.packageManager.getServiceInfo(ComponentName(app, PassengerForegroundService::class.java), 0) // the manifest declares it
        val service = Robolectric.buildService(PassengerForegroundService::class.java).create()
        // Takes the next service intent the application started and runs it on the same service
        // instance, so start and stop act on one shadow.
        fun handOn() = service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)

        // Without the config flag, the start command doesn't put the service in the foreground.
        PassengerForegroundService.start(app, listOf(ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION))
        handOn()
        assertNull(shadowOf(service.get()).lastForegroundNotification)

        // Sets the ab_test key android.passenger.foregroundservice to true in the config manager
        // before the second start.
        AppComponentFactory.getAppComponent()!!.configDataManager
            .setConfig(Gson().fromJson("{\"ab_test\":{\"android.passenger.foregroundservice\":true}}", ConfigResponse::class.java))
        PassengerForegroundService.start(app, listOf(ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION))
        handOn()
        val shadow = shadowOf(service.get())
        // In the foreground under id 3241, with the app's label as title and the ongoing flag set.
        assertEquals(3241, shadow.lastForegroundNotificationId)
        assertEquals(app.applicationInfo.loadLabel(app.packageManager), shadow.lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TITLE))
        assertTrue(shadow.lastForegroundNotification.flags and Notification.FLAG_ONGOING_EVENT != 0)

        // The stop intent makes the service leave the foreground, remove its notification and stop
        // itself.
        PassengerForegroundService.stop(app)
        handOn()
        assertTrue(shadow.isForegroundStopped && shadow.notificationShouldRemoved && shadow.isStoppedBySelf)
    }

    private companion object {
        const val RIDE_NOTIFICATION = 5000 // the ride notification's id (RideNotificationManager)
    }
}
