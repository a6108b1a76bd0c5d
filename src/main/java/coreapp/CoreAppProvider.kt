package coreapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.rider.core.base.CoreApp
import com.google.firebase.FirebaseApp
import com.webengage.sdk.android.WebEngage
import corecomponent.ComponentHolder
import corecomponent.CoreComponent
import reportinit.ReportModuleInitializer

/**
 * The core of the Application: builds the core component, sets up crash reporting, watches the
 * activities and keeps the push and attribution modules bound to the device's push service.
 */
abstract class CoreAppProvider : Application(), CoreApp, ReportModuleInitializer,
    Application.ActivityLifecycleCallbacks {

    override val coreComponent: CoreComponent by lazy { CoreComponent(this) }

    /** The id that Huawei push registers the app under. */
    abstract val huaweiAppId: String

    /** The push service the device offers: Google's when Play services are installed, else Huawei's. */
    val pushService: PushService?
        get() = when {
            isPackageInstalled(GOOGLE_SERVICES_PACKAGE) -> PushService.FIREBASE
            isPackageInstalled(HUAWEI_SERVICES_PACKAGE) -> PushService.HUAWEI
            else -> null
        }

    private var reportModuleInitialized = false

    private var pushTokenUpdateCallback: PushTokenUpdateCallback? = null

    /** Who takes the push service's new token (none until a module registers one). */
    fun getPushTokenUpdateCallback(): PushTokenUpdateCallback? = pushTokenUpdateCallback

    fun setPushTokenUpdateCallback(callback: PushTokenUpdateCallback?) {
        pushTokenUpdateCallback = callback
    }

    override fun onCreate() {
        super.onCreate()
        current = this
        ComponentHolder.setComponent(coreComponent)
        initializeReportModuleIfNotInitializedYet()
        registerActivityLifecycleCallbacks(this)
    }

    override fun initializeReportModuleIfNotInitializedYet() {
        if (reportModuleInitialized) return
        reportModuleInitialized = true
        // Without the Firebase options (google-services values) this leaves Firebase off, and
        // crash logging falls back to the local log.
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this)
    }

    /** Binds WebEngage to this app, with push delivered through [service]. */
    fun reInitWebEngageModule(service: PushService) {
        WebEngage.engage(this, service.name)
    }

    /** Attribution (Adjust) is not served in this build, so there is no module to restart. */
    fun reInitAdjustModule() {
        Log.i("CoreApp", "attribution module not available; push service ${pushService?.name}")
    }


    private fun isPackageInstalled(name: String): Boolean =
        runCatching { packageManager.getPackageInfo(name, 0) }.isSuccess

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    enum class PushService { FIREBASE, HUAWEI }

    companion object {
        private const val GOOGLE_SERVICES_PACKAGE = "com.google.android.gms"
        private const val HUAWEI_SERVICES_PACKAGE = "com.huawei.hwid"
        private var current: CoreAppProvider? = null

        /** Starts the app again from its launcher screen, in a fresh task. */
        @JvmStatic
        fun doRestart() {
            val app = current ?: return
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            app.startActivity(intent)
        }
    }
}
