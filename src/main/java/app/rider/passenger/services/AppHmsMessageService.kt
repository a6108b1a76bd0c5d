/*
 * Receives Huawei push messages and tokens. onCreate injects the two fields through the
 * application's component. onMessageReceived first makes sure the report module and the ride
 * notification push are initialized, then hands the data map to WebEngage only when its "source"
 * entry is "webengage", dropping excluded event types when the foreground-service check passes.
 * onNewToken passes non-empty tokens to the application's push token callback and logs any
 * exception as a non-fatal error.
 */
package app.rider.passenger.services

import app.core.passenger.data.ConfigDataManager
import coreapp.CoreAppProvider
import reportinit.ReportModuleInitializer
import crashreport.CrashlyticsLogger
import app.rider.passenger.BaseApplication
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.webengage.sdk.android.WebEngage
import javax.inject.Inject
import pushrenderer.WebEngageMessageHelper

class AppHmsMessageService : HmsMessageService() {

    @Inject
    lateinit var configDataManager: ConfigDataManager

    @Inject
    lateinit var crashlytics: CrashlyticsLogger

    /**
     * Injection happens here because both lateinit fields are read in the message and token
     * handlers; reading them before injection would throw.
     */
    override fun onCreate() {
        super.onCreate()
        (applicationContext as BaseApplication).appComponent?.inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        // Initialize the report module if needed
        (application as ReportModuleInitializer).initializeReportModuleIfNotInitializedYet()

        // Initialize the ride notification push
        (application as BaseApplication).initRideNotificationPush()

        // The two init calls above run for every message, even a null one or one without a data
        // map.
        val data = message?.dataOfMap ?: return
        if (data[SOURCE_KEY] != WEBENGAGE_SOURCE) return
        // Exclusion only applies while the foreground-service check is true; a message with no
        // event type is always forwarded.
        if (WebEngageMessageHelper.isForegroundServiceEnabled(configDataManager)) {
            val eventType = WebEngageMessageHelper.extractEventType(data)
            if (eventType != null && WebEngageMessageHelper.isExcludedEventType(eventType)) {
                return
            }
        }
        WebEngage.get().receive(data)
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        // Null and empty tokens are ignored, so the callback only ever sees a real token.
        if (token.isNullOrEmpty()) return

        // A missing callback skips the call; an exception from it is logged and not rethrown, so
        // the service keeps running.
        try {
            (applicationContext as CoreAppProvider).getPushTokenUpdateCallback()?.onTokenRefreshed(token)
        } catch (exception: Exception) {
            crashlytics.logNonFatalException(CrashlyticsLevel.ERROR, exception)
        }
    }

    private companion object {
        private const val SOURCE_KEY = "source"
        private const val WEBENGAGE_SOURCE = "webengage"
    }
}
