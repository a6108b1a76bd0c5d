package app.rider.core.foreground

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.annotation.Keep
import app.rider.core.base.CoreApp
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import app.core.passenger.data.ConfigDataManager
import crashlytics.CrashlyticsProvider
import javax.inject.Inject
import notification.AppNotificationManager

/**
 * This class is a service with foreground support.
 */
class PassengerForegroundService : Service() {
    @Inject
    lateinit var configDataManager: ConfigDataManager

    @Inject
    lateinit var notificationManager: AppNotificationManager

    /**
     * Types already promoted. Only types not yet in this set lead to another startForeground call.
     * Cleared on destroy.
     */
    private val activeForegroundTypes = mutableSetOf<Int>()

    override fun onCreate() {
        super.onCreate()
        // Set before injection; stop() sends nothing unless this is true.
        running = true
        (applicationContext as CoreApp).coreComponent.inject(this)
    }

    override fun onDestroy() {
        running = false
        activeForegroundTypes.clear()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        when (intent?.action) {
            "action_start_foreground" -> {
                // A missing config or abTest counts as disabled, so the start request is ignored.
                val isForegroundEnabled = configDataManager.config?.abTest?.isForegroundServiceEnabled ?: false
                if (isForegroundEnabled) {
                    // A missing extra gives an empty set, which returns early without calling
                    // startForeground.
                    val incoming = intent?.getIntArrayExtra("extra_foreground_service_type")?.toSet() ?: emptySet()
                    val toAdd = incoming - activeForegroundTypes
                    if (toAdd.isEmpty()) return super.onStartCommand(intent, flags, startId)
                    // Service types are bit flags joined with or. For example, types 1 and 8 give
                    // 9.
                    val combined = (activeForegroundTypes + toAdd).reduce { acc, type -> acc or type }
                    try {
                        // The served core (1.9.0) has no ServiceCompat.startForeground; like it, this
                        // gives the type from Q on.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            startForeground(3241, notificationManager.defaultNotification, combined)
                        } else {
                            startForeground(3241, notificationManager.defaultNotification)
                        }
                        // Types are recorded only after startForeground succeeds, so a failed type
                        // is tried again on the next start request.
                        activeForegroundTypes += toAdd
                    } catch (exception: Exception) {
                        getCrashlytics()?.logNonFatalException(
                            CrashlyticsLevel.ERROR,
                            PFSThrowable("Failed to start foreground service", exception),
                        )
                        // On failure the service stops itself instead of running without a
                        // foreground notification.
                        stopSelf()
                    }
                }
            }
            "action_stop_foreground" -> {
                // A missing extra defaults to removing the notification, matching the default of
                // stop().
                if (intent.getBooleanExtra("extra_foreground_service", true)) {
                    // remove notification
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    notificationManager.cancelNotification()
                } else {
                    // detach notification
                    stopForeground(STOP_FOREGROUND_DETACH)
                }
                stopSelf()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        /** Flag to only send stop requests while the service is running. */
        private var running = false

        /**
         * Volatile, so a value set on one thread is seen by start() on another. While true,
         * start() sends nothing.
         */
        @Volatile private var foregroundServiceBlocked: Boolean = false

        fun setForegroundServiceBlocked(blocked: Boolean) {
            foregroundServiceBlocked = blocked
        }

        // Crashlytics may be unavailable; in that case nothing is reported.
        private fun getCrashlytics() =
            try {
                CrashlyticsProvider.getProviderCrashlytics()
            } catch (exception: Exception) {
                null
            }

        /**
         * Requests the system to promote this service to foreground by adding a long-lived notification,
         * and also requests it to promote the foreground state with the provided service type.
         * Callers must have permissions required to start foreground service with the specified foreground type.
         * @see [PassengerForegroundService.onCreate]
         */
        fun start(
            context: Context,
            foregroundServiceType: List<Int>,
        ) {
            if (!foregroundServiceBlocked) {
                val startIntent = Intent(context, PassengerForegroundService::class.java)
                startIntent.action = "action_start_foreground"
                startIntent.putExtra("extra_foreground_service_type", foregroundServiceType.toIntArray())
                try {
                    // startService can throw, for example under background start limits. The
                    // failure is logged and not rethrown.
                    context.startService(startIntent)
                } catch (exception: Exception) {
                    getCrashlytics()?.logNonFatalException(
                        CrashlyticsLevel.ERROR,
                        PFSThrowable("Failed to start foreground service", exception),
                    )
                }
            }
        }

        /**
         * Stops the service from running in the foreground and removes or detaches the foreground notification
         * depending on [removeNotification].
         * If you want to change a predetermined type, stop the service and start it again with [start].
         */
        fun stop(
            context: Context,
            removeNotification: Boolean = true,
        ) {
            // Skipping when not running keeps startService from creating the service only to stop
            // it.
            if (running) {
                val stopIntent =
                    Intent(context, PassengerForegroundService::class.java).apply {
                        action = "action_stop_foreground"
                        putExtra("extra_foreground_service", removeNotification)
                    }
                try {
                    context.startService(stopIntent)
                } catch (exception: Exception) {
                    getCrashlytics()?.logNonFatalException(
                        CrashlyticsLevel.ERROR,
                        PFSThrowable("Failed to stop foreground service", exception),
                    )
                }
            }
        }
    }
    @Keep
    class PFSThrowable(message: String, cause: Throwable) : Throwable(message, cause)
}
