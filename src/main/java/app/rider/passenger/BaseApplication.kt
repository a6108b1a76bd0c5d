/*
 * Acts as the Android Application: at process start it builds the app-wide dependency graph,
 * injects its own fields from it, starts the SDKs, and then hands that graph out through many
 * provider interfaces. The graph comes from the appComponent getter, which asks
 * AppComponentFactory to create it on the first read, passing coreComponent and onCrashCaught.
 * onCreate injects fields first, then sets up tenancy, the network engine state, crash watching,
 * logging, notifications, feature apps and activity tracking. Tenant changes are collected on an
 * IO coroutine and re-run Freshchat, locale and push setup in onTenantChanged. The companion keeps
 * process-wide state (context, notification manager, push renderer, lifecycle tracker) that
 * onCreate fills and onTerminate partly clears.
 */
package app.rider.passenger

import aboutus.AboutUsSuperAppComponent
import aboutusapi.AboutUsSuperAppComponentProvider
import account.AccountHelper
import coreui.CoreActivityCallbacks
import adid.AdIdProvider
import analytics.AnalyticsConfigProvider
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.media.RingtoneManager
import appcomponent.AppComponent
import appcomponent.AppComponentFactory
import app.di.component.DataManagerComponent
import app.deeplink.DeepLinkOpener
import apphelpers.AppLocaleHelper
import apphelpers.AppUpdateHelper
import apphelpers.FlavorConfig
import apphelpers.SystemAnimationHelper
import appmodule.ActivityLifecycleTracker
import app.deeplink.FeatureFlags
import appmodule.R
import appstarter.AppStarterComponent
import appupdate.AppUpdateComponent
import appupdate.AppUpdateComponentProvider
import areagateway.AreaGatewayComponent
import argus.ArgusApi
import authentication.AuthenticationComponent
import buzzing.BuzzingParentComponent
import cab.tallano.core.config.tenantConfig.LocaleFeaturesConfigEntity
import cab.snapp.passenger.models.tenancy.FreshChatConfigEntity
import cab.tallano.passenger.data_access_layer.network.NetworkModules
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import cabapp.CabApplication
import cabfeature.CabComponent
import call.CallComponent
import captcha.CaptchaComponent
import chat.ChatComponent
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.google.android.play.core.appupdate.AppUpdateManager
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks
import app.core.passenger.data.ConfigDataManager
import coreapp.CoreAppProvider
import corecomponent.ComponentHolder
import crash.CrashHandler
import crashreport.CrashReporter
import cab.tallano.passenger.data_access_layer.network.quic.BalyCronetInitializer as CronetInitializer
import cab.tallano.passenger.data_access_layer.network.quic.CronetState
import dagger.Lazy
import io.reactivex.disposables.Disposable
import featureapp.CoreFeatureApp
import featureapp.FeatureAppManager
import filereport.FileReportGenerator
import fintech.FintechComponent
import ghasedak.GhasedakComponent
import ghasedak.GhasedakComponentProvider
import guide.GuideComponent
import guide.GuideComponentProvider
import home.HomeComponent
import homepager.HomePagerComponent
import homepagerapi.HomePagerComponentProvider
import inappcall.InAppCallManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.ServiceLifecycle
import logging.Logger
import logging.ReportDirectory
import logs.LogComponent
import map.MapComponent
import mapapp.MapApplication
import messagecenterapi.MessageCenterComponentProvider
import mypage.MyPageComponent
import mypageapi.MyPageComponentProvider
import networkdebug.NetworkDebugLogger
import newhome.NewHomeComponent
import newhome.NewHomeComponentProvider
import newhomepager.NewHomePagerComponent
import newhomepager.NewHomePagerComponentProvider
import nointernet.NoInternetComponent
import nointernetapi.NoInternetComponentProvider
import notification.AppNotificationManager
import onboarding.OnboardingComponent
import onboardingapi.OnboardingComponentProvider
import ordercenter.OrdercenterComponent
import passkey.PassKeyComponent
import payment.PaymentComponent
import plugins.ErrorHandlerRegistry
import preferences.SharedPreferencesManager
import pro.ProComponent
import profile.ProfileComponent
import profileapi.ProfileComponentProvider
import promotion.PromotionCenterComponent
import promotion.PromotionsListComponent
import providers.AppStarterComponentProvider
import providers.AreaGatewayComponentProvider
import providers.AuthenticationComponentProvider
import providers.BuzzingParentComponentProvider
import providers.CabComponentProvider
import providers.CallComponentProvider
import providers.CaptchaComponentProvider
import providers.ChatComponentProvider
import providers.HomeComponentProvider
import providers.LogComponentProvider
import providers.MapComponentProvider
import providers.PassKeyComponentProvider
import providers.PaymentComponentProvider
import providers.RecurringComponentProvider
import providers.RoutingComponentProvider
import providers.SearchComponentProvider
import providers.SeeMoreComponentProvider
import providers.SideComponentProvider
import providers.UserProfileComponentProvider
import pushrenderer.ChatPushHandler
import pushrenderer.SuperAppPushHandler as GeneralPushHandler
import pushrenderer.PromotionPushHandler
import pushrenderer.WebEngageMessageHelper
import pushrenderer.PushRenderer as WebEngagePushRenderer
import recurring.RecurringComponent
import referral.ReferralComponent
import app.relay.HttpNetworkEngineRelay as CronetStateRelay
import crashreport.CrashlyticsLogger
import ridehistoryapi.RideHistoryComponentProvider
import ridenotification.RideNotificationManager
import rideoptionapi.RideOptionComponentProvider
import routing.RoutingComponent
import safety.SafetyComponent
import sdk.SdkCore
import search.SearchComponent
import seemore.SeeMoreComponent
import side.SideComponent
import sos.SosComponent
import startup.AppCheckRetryDialogController
import startup.ChatWebviewListener
import startup.TenancyInitializer
import io.reactivex.Observable
import superapp.SuperAppComponent
import superappapi.SuperAppComponentProvider
import superapplication.SuperApplication
import superappsettings.SuperAppSettingsComponent
import superappsettingsapi.SuperAppSettingsComponentProvider
import support.SupportComponent
import supportapi.SupportComponentProvider
import supportapi.SupportMessageComponentProvider
import supportmessage.SupportMessageComponent
import tenancy.TenancyApi
import tenancy.TenancyManager
import tenant.TenantSelectionEvent as Tenant
import transientdata.TransientDataManager
import userbadging.UserBadgingComponent
import userprofile.UserProfileComponent
import app.galdeto.network.balyNetworkConfigModifier

/**
 * Code that holds the Application can ask it for feature graphs through these interfaces; nearly
 * every provider below answers with the same AppComponent object.
 */
class BaseApplication :
    CoreAppProvider(),
    AuthenticationComponentProvider,
    SuperAppComponentProvider,
    MessageCenterComponentProvider,
    RideHistoryComponentProvider,
    RideOptionComponentProvider,
    AppStarterComponentProvider,
    ServiceLifecycle,
    AboutUsSuperAppComponentProvider,
    AnalyticsConfigProvider,
    HomePagerComponentProvider,
    NewHomePagerComponentProvider,
    NewHomeComponentProvider,
    SuperAppSettingsComponentProvider,
    HomeComponentProvider,
    ProfileComponentProvider,
    OnboardingComponentProvider,
    SupportMessageComponentProvider,
    MyPageComponentProvider,
    CallComponentProvider,
    ChatComponentProvider,
    PassKeyComponentProvider,
    CaptchaComponentProvider,
    BuzzingParentComponentProvider,
    CabComponentProvider,
    AreaGatewayComponentProvider,
    UserProfileComponentProvider,
    SeeMoreComponentProvider,
    LogComponentProvider,
    MapComponentProvider,
    SearchComponentProvider,
    RoutingComponentProvider,
    NoInternetComponentProvider,
    AppUpdateComponentProvider,
    GhasedakComponentProvider,
    PaymentComponentProvider,
    SideComponentProvider,
    RecurringComponentProvider,
    GuideComponentProvider,
    SupportComponentProvider {

    /**
     * Wrapped in Lazy, so ArgusApi is built only when onCreate first calls get() on it.
     */
    @Inject
    lateinit var argusApi: Lazy<ArgusApi>

    @Inject
    lateinit var appCheckRetryDialogController: AppCheckRetryDialogController

    @Inject
    lateinit var accountHelper: AccountHelper

    @Inject
    lateinit var appLocaleHelper: AppLocaleHelper

    @Inject
    lateinit var superApplication: SuperApplication

    @Inject
    lateinit var featureAppManager: FeatureAppManager

    @Inject
    lateinit var cabApplication: CabApplication

    @Inject
    lateinit var mapApplication: MapApplication

    @Inject
    lateinit var adIDProvider: AdIdProvider

    /**
     * Lazy keeps InAppCallManager unbuilt until init() or release() first calls get().
     */
    @Inject
    lateinit var inAppCallManager: Lazy<InAppCallManager>

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var rideNotificationManager: RideNotificationManager

    @Inject
    lateinit var configDataManager: ConfigDataManager

    @Inject
    lateinit var pushNotificationCallbacks: PushNotificationCallbacks

    /**
     * In onCreate this relay either goes to the QUIC initializer or directly receives
     * CronetState.Disabled, depending on FeatureFlags.QUIC_SUPPORT.
     */
    @Inject
    lateinit var cronetState: CronetStateRelay<CronetState>

    @Inject
    lateinit var coreFeatureApp: CoreFeatureApp

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    private var appSubscription: Disposable? = null
    /**
     * Set in onCreate and disposed in onTerminate, which also nulls it so a second dispose cannot
     * happen.
     */
    private var userAuthorizationSubscription: Disposable? = null

    private var isReady = false

    @Inject
    lateinit var crashlytics: CrashlyticsLogger

    @Inject
    lateinit var crashHandler: CrashHandler

    @Inject
    lateinit var networkDebugLogger: NetworkDebugLogger

    @Inject
    lateinit var appUpdateHelper: AppUpdateHelper

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var tenancyApi: TenancyApi

    @Inject
    lateinit var networkModules: NetworkModules

    /**
     * Replaced on every tenant change; the old one is disposed first, so only one subscription at
     * a time tells Freshchat about locale changes.
     */
    private var localeChangeSubscription: Disposable? = null

    /**
     * Only tells the getter whether the factory was already called; the value returned comes from
     * AppComponentFactory.getAppComponent(), not from this field.
     */
    private var cachedAppComponent: AppComponent? = null

    /**
     * Read from a string resource on each access rather than stored.
     */
    override val huaweiAppId: String
        get() {
            return getString(R.string.huawei_app_id)
        }

    val appComponent: AppComponent?
        get() {
            // On the first read the factory creates the graph with coreComponent and a reference
            // to onCrashCaught; later reads skip creation because the cached value is no longer
            // null.
            if (cachedAppComponent == null) {
                cachedAppComponent = AppComponentFactory.createAndGet(
                    coreComponent, ::onCrashCaught
                )
            }
            // Nullable because the factory's stored component is returned as is; callers such as
            // getDataManagerComponent and provideTallanoGuideComponent force it with !! and throw
            // if it is null.
            return AppComponentFactory.getAppComponent()
        }

    /** The component that fills the older screens' data managers (one instance of each). */
    fun getDataManagerComponent(): DataManagerComponent = appComponent!!.dataManagerComponent

    /**
     * These three providers are typed Any? and still return the whole AppComponent.
     */
    override val messageCenterComponent: Any?
        get() = appComponent

    override val rideHistoryComponent: Any?
        get() = appComponent

    override val rideOptionComponent: Any?
        get() = appComponent

    /**
     * Part of ServiceLifecycle; the first call builds the Lazy InAppCallManager, and release()
     * below is its counterpart.
     */
    override fun init() {
        inAppCallManager.get().init()
    }

    /**
     * Firebase follows only the production analytics flag, while WebEngage is also on when the
     * staging flag is set.
     */
    override val isFirebaseEnabled: Boolean
        get() = FeatureFlags.SEND_ANALYTICS_DATA

    override val isWebEngageEnabled: Boolean
        get() = FeatureFlags.SEND_ANALYTICS_DATA || FeatureFlags.SEND_STAGING_ANALYTICS_DATA

    /**
     * Restarts when an activity that does not implement CoreActivityCallbacks resumes while no
     * user is authorized; for example, a plain activity resumed after sign-out triggers doRestart,
     * but a CoreActivityCallbacks activity does not.
     */
    override fun onActivityResumed(activity: Activity) {
        if (activity !is CoreActivityCallbacks && !accountHelper.isUserAuthorized) {
            doRestart()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The superclass handles the change first, then the ride notification manager gets the
        // same configuration.
        super.onConfigurationChanged(newConfig)
        rideNotificationManager.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        // super.onCreate runs before injection, so anything the superclass sets up, such as
        // coreComponent used by the factory, is ready first.
        super.onCreate()

        // Injection must come before any @Inject field is read; if appComponent is null it is
        // skipped and the next line throws UninitializedPropertyAccessException.
        appComponent?.inject(this)
        // start time monitor of app lifecycle
        argusApi.get().registerAppStartupTimeTracker(this)

        // getContext() and everything built on it (get(), getSuperAppCompass, isDarkMode) throw a
        // NullPointerException until this assignment has run.
        appContext = applicationContext
        // The account authenticator service opens this activity for the system's "add account".
        app.account.ActivityClassHolder.activityClass = app.rider.core.base.AuthenticatorActivity::class.java
        SdkCore.initialize(this)
        // Tenancy is initialized before its change flow is collected on the next lines.
        TenancyManager.initialize(TenancyInitializer(), tenancyApi)
        // The scope is not stored anywhere, so this collection runs for as long as the flow emits,
        // and onTenantChanged runs on an IO thread, not the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            TenancyManager.tenantChanges.collect { tenant -> onTenantChanged(tenant) }
        }
        // Locales are only filtered here when a tenant is already known at startup; otherwise
        // nothing is filtered at this point.
        if (TenancyManager.currentTenantOrNull != null) {
            appLocaleHelper.handleEnableOrDisableLocales(LocaleFeaturesConfigEntity.getSupportedLocalesForCurrentTenant())
        }

        // With QUIC enabled the relay goes to the Cronet initializer; otherwise Disabled is pushed
        // at once so relay subscribers still receive a state.
        if (FeatureFlags.QUIC_SUPPORT) {
            CronetInitializer(this.cronetState).initialize(this)
        } else {
            cronetState.accept(CronetState.Disabled)
        }

        // File crash reports and crash watching start only in flavors with client visual
        // monitoring enabled.
        if (FlavorConfig.isClientVisualMonitoringEnabled) {
            CrashReporter.setFileReportGenerator(FileReportGenerator(ReportDirectory(filesDir)))
            crashHandler.startWatching()
        }

        // Logger.initialize runs inside this callback, so it happens whenever AdIdProvider invokes
        // the callback, not inline at this point.
        adIDProvider.adIDCallback(adIdSubscriber = {
            Logger.initialize(this, crashlytics.crashlytics)
        })

        // The manager lives in the companion, so an existing instance is kept instead of being
        // rebuilt.
        if (notificationManager == null) {
            setupNotificationManager(this)
        }
        // Guarded inside by a null check, so repeated calls register WebEngage callbacks only once
        // per process.
        initRideNotificationPush()
        WebEngage.registerPushNotificationCallback(pushNotificationCallbacks)

        // The four apps are registered in this order before APP_CREATED is broadcast, so all of
        // them are registered when the event is sent.
        featureAppManager.apply {
            register(coreFeatureApp)
            register(cabApplication)
            register(superApplication)
            register(mapApplication)
            broadcastAppEvent("APP_CREATED")
        }

        // The tracker is stored in the companion before it is registered;
        // currentActivityObservable uses !! and throws if read before this line.
        val tracker = ActivityLifecycleTracker()
        activityLifecycleTracker = tracker
        registerActivityLifecycleCallbacks(tracker)
        appCheckRetryDialogController.start(this)
        // TransientDataManager.init runs on every true emission, not only the first; errors are
        // only printed, and onTerminate releases the data manager and disposes this subscription.
        userAuthorizationSubscription = accountHelper.userAuthorizationStream.subscribe(
            { authorized ->
                if (authorized) {
                    TransientDataManager.init()
                }
            },
            { th -> th.printStackTrace() }
        )
        // Errors the Sdk library does not handle itself are logged at the f level under the "Sdk"
        // tag with the full stack trace.
        ErrorHandlerRegistry.setErrorHandler { throwable ->
            logger.f(
                "Sdk",
                "There is a problem in Sdk core library but error is not handle by Sdk internal " +
                    throwable.stackTraceToString()
            )
        }
    }
    /**
     * Only delegates; no memory is released here.
     */
    override fun onLowMemory() {
        super.onLowMemory()
    }

    /**
     * Clears the companion's notification manager and push renderer, so a later onCreate in the
     * same process would build them again.
     */
    override fun onTerminate() {
        super.onTerminate()
        notificationManager = null
        TransientDataManager.release()
        webEngagePushRenderer = null
        // Dispose and then null, so running this block twice has no effect the second time.
        if (appSubscription != null) {
            appSubscription!!.dispose()
            appSubscription = null
        }
        if (userAuthorizationSubscription != null) {
            userAuthorizationSubscription!!.dispose()
            userAuthorizationSubscription = null
        }
    }

    /**
     * Passed to AppComponentFactory; each caught throwable is logged at the f level under the
     * "Crash" tag as its stack trace.
     */
    private fun onCrashCaught(throwable: Throwable) {
        logger.f("Crash", throwable.stackTraceToString())
    }

    private fun onTenantChanged(tenant: Tenant) {
        // Only dev builds rewrite the network config with the new tenant.
        if (FlavorConfig.isDev) {
            balyNetworkConfigModifier { networkConfig -> networkConfig.withTenant(tenant) }
        }
        // Freshchat is configured again for each tenant from that tenant's config, with camera
        // capture turned off and gallery and file selection turned on.
        val config = FreshChatConfigEntity.getConfig()
        val freshchatConfig = FreshchatConfig(config.appId, config.appKey)
        freshchatConfig.setDomain(config.domain)
        freshchatConfig.setCameraCaptureEnabled(false)
        freshchatConfig.setGallerySelectionEnabled(true)
        freshchatConfig.setFileSelectionEnabled(true)
        Freshchat.getInstance(applicationContext).init(freshchatConfig)
        Freshchat.getInstance(applicationContext).setWebviewListener(ChatWebviewListener(this))
        localeChangeSubscription?.dispose()
        // getComponentOrThrow throws if no component is registered, which would end this method
        // before the push modules are set up again.
        val localeChangeSignals = ComponentHolder.getComponentOrThrow().localeChangeSignals
        localeChangeSubscription = localeChangeSignals.subscribe(
            { Freshchat.getInstance(applicationContext).notifyAppLocaleChange() },
            { th -> th.printStackTrace() }
        )
        SystemAnimationHelper.checkSystemAnimation(contentResolver)
        // Flavors whose tenant is fixed skip this step; the others set WebEngage and Adjust up
        // again for the new tenant using the push service.
        if (!FlavorConfig.isFlavorTenantFixed) {
            val service = pushService
            if (service != null) {
                reInitWebEngageModule(service)
                reInitAdjustModule()
                // The early return keeps the non-fatal "Firebase Service is Null" report for the
                // case where no push service exists.
                return
            }
            crashlytics.logNonFatalException(CrashlyticsLevel.ERROR, NullPointerException("Firebase Service is Null"))
        }
    }

    /**
     * Builds one renderer with General, Chat and Promotion handlers added in that order, and
     * registers the same object as both the WebEngage render and rerender callbacks.
     */
    fun initRideNotificationPush() {
        if (webEngagePushRenderer == null) {
            webEngagePushRenderer = WebEngagePushRenderer(WebEngageMessageHelper(rideNotificationManager, configDataManager))
            webEngagePushRenderer?.addPushNotificationHandler(GeneralPushHandler())
            webEngagePushRenderer?.addPushNotificationHandler(ChatPushHandler())
            webEngagePushRenderer?.addPushNotificationHandler(PromotionPushHandler())
            WebEngage.registerCustomPushRenderCallback(webEngagePushRenderer)
            WebEngage.registerCustomPushRerenderCallback(webEngagePushRenderer)
        }
    }

    /**
     * Creates a new GuideComponent on each call; the !! throws a NullPointerException if
     * appComponent is null.
     */
    override fun provideTallanoGuideComponent(): GuideComponent {
        return appComponent?.tallanoGuideComponent()?.create()!!
    }

    override fun release() {
        inAppCallManager.get().release()
    }

    /**
     * Each of these providers returns the same AppComponent object through the interface it is
     * asked for.
     */
    override fun aboutUsSuperAppComponent(): AboutUsSuperAppComponent? = appComponent

    override fun appStarterComponent(): AppStarterComponent? = appComponent

    override fun appUpdateComponent(): AppUpdateComponent? = appComponent

    override fun authenticationComponent(): AuthenticationComponent? = appComponent

    override fun buzzingParentComponent(): BuzzingParentComponent? = appComponent

    override fun cabComponent(): CabComponent? = appComponent

    override fun callComponent(): CallComponent? = appComponent

    override fun chatComponent(): ChatComponent? = appComponent

    override fun fintechComponent(): FintechComponent? = appComponent

    override val areaGatewayComponent: AreaGatewayComponent?
        get() = appComponent

    override val captchaComponent: CaptchaComponent?
        get() = appComponent

    override val logComponent: LogComponent?
        get() = appComponent

    override val mapComponent: MapComponent?
        get() = appComponent

    override val passKeyComponent: PassKeyComponent?
        get() = appComponent

    override val paymentComponent: PaymentComponent?
        get() = appComponent

    override val recurringComponent: RecurringComponent?
        get() = appComponent

    override val routingComponent: RoutingComponent?
        get() = appComponent

    override val searchComponent: SearchComponent?
        get() = appComponent

    override val supportMessageComponent: SupportMessageComponent?
        get() = appComponent

    /**
     * Unlike its neighbours, this provider returns coreComponent instead of appComponent.
     */
    override val userProfileComponent: UserProfileComponent?
        get() = coreComponent

    override fun ghasedakComponent(): GhasedakComponent? = appComponent

    override fun homeComponent(): HomeComponent? = appComponent

    override fun homePagerComponent(): HomePagerComponent? = appComponent

    override fun myTallanoComponent(): MyPageComponent? = appComponent

    override fun newHomeComponent(): NewHomeComponent? = appComponent

    override fun newHomePagerComponent(): NewHomePagerComponent? = appComponent

    override fun noInternetComponent(): NoInternetComponent? = appComponent

    override fun onboardingComponent(): OnboardingComponent? = appComponent

    override fun ordercenterComponent(): OrdercenterComponent? = appComponent

    override fun profileComponent(): ProfileComponent? = appComponent

    override fun promotionCenterComponent(): PromotionCenterComponent? = appComponent

    override fun promotionsListComponent(): PromotionsListComponent? = appComponent

    override fun referralComponent(): ReferralComponent? = appComponent

    override fun safetyComponent(): SafetyComponent? = appComponent

    override fun seeMoreComponent(): SeeMoreComponent? = appComponent

    override fun sideComponent(): SideComponent? = appComponent

    override fun tallanoProComponent(): ProComponent? = appComponent

    override fun sosComponent(): SosComponent? = appComponent

    override fun superAppComponent(): SuperAppComponent? = appComponent

    override fun superAppSettingsComponent(): SuperAppSettingsComponent? = appComponent

    override fun supportComponent(): SupportComponent? = appComponent

    override fun userBadgingComponent(): UserBadgingComponent? = appComponent

    /**
     * Process-wide state; it lives as long as the process, not as long as one Application
     * callback.
     */
    companion object {
        /**
         * Holds only AppNotificationManager built from applicationContext in
         * setupNotificationManager, not an activity.
         */
        @SuppressLint("StaticFieldLeak") // application context
        @JvmField
        var notificationManager: AppNotificationManager? = null

        @SuppressLint("StaticFieldLeak")
        @JvmField
        var webEngagePushRenderer: WebEngagePushRenderer? = null

        private var activityLifecycleTracker: ActivityLifecycleTracker? = null
        /**
         * Kept only in memory, so the flag returns to false when the process restarts.
         */
        private var inAppUpdateStarted = false
        /**
         * Fixed request code for the in-app update flow, so the result can be matched to that
         * request.
         */
        const val InAppUpdateRequestCode = 1996
        private var appContext: Context? = null

        /**
         * Casts the application context, so it throws ClassCastException if the application is not
         * this class.
         */
        operator fun get(context: Context): BaseApplication {
            return context.applicationContext as BaseApplication
        }

        @JvmStatic
        fun getContext(): Context {
            // Throws a NullPointerException if called before onCreate stores appContext.
            return appContext!!
        }

        /** The running Application, for code without a context at hand. */
        @JvmStatic
        fun get(): BaseApplication = getContext() as BaseApplication

        /** The activity in front, or null before any was resumed. */
        @JvmStatic
        fun getTopActivity(): Activity? = activityLifecycleTracker?.currentActivity

        /** Intents that open the app's main parts (cab, super app, sign-up) by their deep links. */
        @JvmStatic
        fun getSuperAppCompass(): DeepLinkOpener = DeepLinkOpener(getContext().packageName)

        val currentActivityObservable: Observable<Activity>
            get() = activityLifecycleTracker!!.currentActivityObservable

        fun getInAppUpdateStarted(): Boolean {
            return inAppUpdateStarted
        }

        /**
         * Masks out the night bits of uiMode; for example, 0x21 (normal type with night on) and
         * 0x30 gives 0x20, which is UI_MODE_NIGHT_YES, so the result is true.
         */
        val isDarkMode: Boolean
            get() {
                val currentNightMode = getContext().resources.configuration.uiMode
                return (currentNightMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            }

        fun setInAppUpdateStarted(started: Boolean) {
            inAppUpdateStarted = started
        }

        /**
         * Uses the default notification sound for two of the sound arguments and null for the one
         * between them, and stores the result in the companion.
         */
        fun setupNotificationManager(context: Context) {
            val defaultRingtoneUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            notificationManager = AppNotificationManager(
                context.applicationContext,
                defaultRingtoneUri, null, defaultRingtoneUri
            )
        }
    }
}
