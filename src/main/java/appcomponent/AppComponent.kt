package appcomponent

import aboutus.AboutUsSuperAppComponent
import adid.AdIdProvider
import app.core.account.UserAccountManager
import app.account.TallanoAccountManager
import app.core.passenger.event.EventManagerConfig
import app.data.managers.TallanoRideDataManager
import app.data.managers.ViewModelFactory
import app.deeplink2.ClipboardHelper
import app.eventlog.NetworkEventLogger
import cab.snapp.passenger.data.cab.ride.CabRideDataManager
import j.f.a.h.d_2
import app.eventlog.MqttTopicManagerImplFactory
import app.mqtt.EventManager
import cab.snapp.passenger.data.cab.profile.CabProfileDataManager
import app.data.managers.HomeContentManager
import app.data.managers.LocationDataManager
import app.data.managers.TallanoConfigDataManager
import app.data.managers.settings.SettingsInteractor
import app.data.managers.settings.SettingsRepositoryImpl_Factory
import app.deeplink2.ReportManagerHelper
import app.chat.ui.RideChatManager
import app.data.managers.RideInfoManager
import app.deeplink.dispatchers.MainDeepLinkHandler
import app.deeplink.dispatchers.ServicesDeepLinkHandler
import app.deeplink.dispatchers.SuperAppDeepLinkHandler
import app.superapp.home.ui.HomePresenter
import app.coachmark.CoachMarkManager
import app.coachmark.CoachMarkManagerImpl
import app.coachmark.CoachMarkPreferences
import app.coachmark.CoachMarkRepositoryImpl
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.deeplink2.DeepLinkManager
import app.superapp.SuperAppNetworkModules
import app.superapp.SuperAppRepository
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer_Factory
import cab.tallano.passenger.data.cab.credit.CabCreditDataManager
import app.deeplink2.FeatureFlags
import app.deeplink2.LargeIconPushCallbacks
import app.dynamicendpoint.EndpointPreferences
import app.eventlog.NetworkTokenHelper
import app.galdeto.network.BalyNetwork
import app.http.RestClientFactory
import app.injection.ApplicationInjector
import app.relay.HttpNetworkEngineRelay
import app.rider.app_starter.LauncherActivity
import app.rider.core.base.AuthenticatorActivity
import app.rider.passenger.BaseApplication
import app.utils.KeyValueStore
import apphelpers.AppUpdateHelper
import appstarter.AppStarterComponent
import appupdate.AppUpdateComponent
import areagateway.AreaGatewayComponent
import authentication.AuthenticationComponent
import buzzing.BuzzingParentComponent
import cab.tallano.passenger.config.BalyNetworkConfigApiService
import cab.tallano.passenger.config.BalyNetworkConfigApiServiceImp
import cab.tallano.passenger.config.ConfigApiService
import cab.tallano.passenger.data_access_layer.network.NetworkModules
import cab.tallano.passenger.data_access_layer.network.quic.CronetState
import cabapp.CabApplication
import cabfeature.CabComponent
import call.CallComponent
import captcha.CaptchaComponent
import chat.ChatComponent
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.gson.Gson
import corecomponent.CoreComponent
import crash.CrashHandler
import dagger.internal.DoubleCheck
import featureapp.CoreFeatureApp
import featureapp.FeatureAppManager
import fintech.FintechComponent
import ghasedak.GhasedakComponent
import guide.GuideComponent
import home.HomeComponent
import homepager.HomePagerComponent
import inappcall.InAppCallManager
import javax.inject.Provider
import logs.LogComponent
import map.MapComponent
import mapapp.MapApplication
import mypage.MyPageComponent
import networkdebug.NetworkDebugLogger
import newhome.NewHomeComponent
import newhomepager.NewHomePagerComponent
import nointernet.NoInternetComponent
import onboarding.OnboardingComponent
import ordercenter.OrdercenterComponent
import passkey.PassKeyComponent
import payment.PaymentComponent
import pro.ProComponent
import profile.ProfileComponent
import promotion.PromotionCenterComponent
import promotion.PromotionsListComponent
import recurring.RecurringComponent
import referral.ReferralComponent
import ridenotification.RideNotificationManager
import routing.RoutingComponent
import safety.SafetyComponent
import search.SearchComponent
import seemore.SeeMoreComponent
import side.SideComponent
import sos.SosComponent
import splash.SplashInteractor
import startup.AppCheckRetryDialogController
import superapp.SuperAppComponent
import superapplication.SuperApplication
import superappsettings.SuperAppSettingsComponent
import support.SupportComponent
import supportmessage.SupportMessageComponent
import tenancy.TenancyApi
import userbadging.UserBadgingComponent

/**
 * The application's component, written by hand in the shape Dagger would generate: it builds the
 * app-wide singletons on top of the core component, is every feature component the Application
 * hands out, and fills the @Inject fields of its targets.
 */
class AppComponent(
    val coreComponent: CoreComponent,
    onCrash: (Throwable) -> Unit,
) : AboutUsSuperAppComponent,
    AppUpdateComponent,
    AreaGatewayComponent,
    AuthenticationComponent,
    BuzzingParentComponent,
    CabComponent,
    CallComponent,
    CaptchaComponent,
    ChatComponent,
    FintechComponent,
    GhasedakComponent,
    HomeComponent,
    HomePagerComponent,
    LogComponent,
    MapComponent,
    MyPageComponent,
    NewHomeComponent,
    NewHomePagerComponent,
    NoInternetComponent,
    OnboardingComponent,
    OrdercenterComponent,
    PassKeyComponent,
    PaymentComponent,
    ProComponent,
    ProfileComponent,
    PromotionCenterComponent,
    PromotionsListComponent,
    RecurringComponent,
    ReferralComponent,
    RoutingComponent,
    SafetyComponent,
    SearchComponent,
    SeeMoreComponent,
    SideComponent,
    SosComponent,
    SuperAppComponent,
    SuperAppSettingsComponent,
    SupportComponent,
    SupportMessageComponent,
    UserBadgingComponent,
    AppStarterComponent {

    private val application = coreComponent.application

    private val configApiService: ConfigApiService by lazy {
        BalyNetworkConfigApiServiceImp(BalyNetwork.create(BalyNetworkConfigApiService::class.java))
    }
    internal val keyValueStore: KeyValueStore by lazy { KeyValueStore(application) }
    val reportManagerHelper: ReportManagerHelper by lazy { ReportManagerHelper(application) }
    val dataLayer: TallanoDataLayer by lazy {
        TallanoDataLayer_Factory.create(
            Provider { TallanoAccountManager(application) }, Provider { reportManagerHelper }, Provider { networkModules },
        ).get()
    }

    /** The one config data manager: it serves ConfigDataManager, SnappConfigDataManager and its own name. */
    val configDataManager: TallanoConfigDataManager by lazy {
        TallanoConfigDataManager(application, configApiService, keyValueStore, dataLayer, reportManagerHelper)
    }

    /** The one location data manager: it serves TallanoLocationDataManager and LocationDataManager. */
    val locationDataManager: LocationDataManager by lazy { LocationDataManager(application) }
    val creditDataManager: CabCreditDataManager by lazy {
        CabCreditDataManager(configDataManager, dataLayer, reportManagerHelper)
    }
    val settingsInteractor: SettingsInteractor by lazy {
        SettingsInteractor(SettingsRepositoryImpl_Factory.create(Provider { dataLayer }, Provider { keyValueStore }).get(), configDataManager)
    }
    val homeContentManager: HomeContentManager by lazy {
        HomeContentManager(
            SuperAppRepository(networkModules, SuperAppNetworkModules(networkModules, networkModules.restClientFactory, EndpointPreferences(keyValueStore))),
            creditDataManager,
            locationDataManager,
            settingsInteractor,
        )
    }

    val eventManager: EventManager by lazy {
        EventManager(
            application,
            false,
            EventManagerConfig(configDataManager, networkModules, userAccountManager, MqttTopicManagerImplFactory.create(Provider { configDataManager }).get()),
        )
    }

    /** The one ride data manager: it serves RideDataManager and TallanoRideDataManager. */
    val rideDataManager: TallanoRideDataManager by lazy { TallanoRideDataManager(eventManager) }
    /** The ride data manager of the super-app units (SuperRideContract), fed through the ride repository. */
    val cabRideDataManager: CabRideDataManager by lazy {
        CabRideDataManager(
            configDataManager, locationDataManager, reportManagerHelper, eventManager,
            ViewModelFactory.create(Provider { dataLayer }, Provider { eventManager }, Provider { keyValueStore },
                Provider { NetworkEventLogger(d_2(application), Gson()) }).get(),
            ClipboardHelper(application), MqttTopicManagerImplFactory.create(Provider { configDataManager }).get(),
        )
    }
    val cabProfileDataManager: CabProfileDataManager by lazy {
        CabProfileDataManager(configDataManager, dataLayer, reportManagerHelper)
    }

    /** The ride chat, built as AppModule2.provideRideChatManager builds it. */
    val rideChatManager: RideChatManager by lazy { RideChatManager(application, networkModules.tallanoInstance, eventManager) }
    val rideInfoManager: RideInfoManager by lazy { RideInfoManager(configDataManager, rideDataManager, eventManager, rideChatManager) }

    /**
     * Incoming links wait here until a unit's router handles them: open/main links go to the main
     * router, open/services and ?superapp_service= links to the home's AppRouter.
     */
    val deepLinkManager: DeepLinkManager by lazy {
        DeepLinkManager().apply {
            addDispatcher(MainDeepLinkHandler(rideInfoManager))
            addDispatcher(ServicesDeepLinkHandler(application, homeContentManager, rideDataManager, configDataManager))
            addDispatcher(SuperAppDeepLinkHandler(application, homeContentManager, rideDataManager, configDataManager))
        }
    }

    /** The component of the older data-manager targets (getDataManagerComponent()). */
    val dataManagerComponent: AppDataManagerComponent by lazy { AppDataManagerComponent(this) }
    /** The signed-in account; AuthenticatorActivity adds one from the system's account settings. */
    private val userAccountManager: UserAccountManager by lazy {
        UserAccountManager.initDefault(
            UserAccountManager.Builder().with(application).setAuthenticatorActivity(AuthenticatorActivity::class.java).build(),
        )
        UserAccountManager.getInstance()
    }

    /** Creating it hands the account's tokens to the API services' requests. */
    val networkTokenHelper: NetworkTokenHelper by lazy { NetworkTokenHelper(application, userAccountManager, Gson()) }
    val networkModules: NetworkModules by lazy {
        NetworkModules(
            RestClientFactory(networkTokenHelper, FeatureFlags.isNetworkMonitoringEnabled()),
            EndpointPreferences(keyValueStore),
        )
    }
    val cronetStateRelay: HttpNetworkEngineRelay<CronetState> by lazy { HttpNetworkEngineRelay() }
    val rideNotificationManager: RideNotificationManager by lazy { RideNotificationManager(application) }
    val tenancyApi: TenancyApi by lazy { TenancyApi(coreComponent.sharedPreferencesManager) }
    private val inAppCallManager: InAppCallManager by lazy { InAppCallManager() }
    private val featureAppManager = FeatureAppManager()
    private val coreFeatureApp = CoreFeatureApp()
    private val cabApplication = CabApplication()
    private val superApplication = SuperApplication()
    private val mapApplication = MapApplication()
    private val adIdProvider by lazy { AdIdProvider(application) }
    private val crashHandler = CrashHandler(onCrash)
    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(application) }
    private val appCheckRetryDialogController = AppCheckRetryDialogController()

    fun inject(app: BaseApplication) {
        app.argusApi = DoubleCheck.lazy(Provider { coreComponent.argusApi })
        app.appCheckRetryDialogController = appCheckRetryDialogController
        app.accountHelper = coreComponent.accountHelper
        app.appLocaleHelper = coreComponent.appLocaleHelper
        app.superApplication = superApplication
        app.featureAppManager = featureAppManager
        app.cabApplication = cabApplication
        app.mapApplication = mapApplication
        app.adIDProvider = adIdProvider
        app.inAppCallManager = DoubleCheck.lazy(Provider { inAppCallManager })
        app.logger = coreComponent.logger
        app.rideNotificationManager = rideNotificationManager
        app.configDataManager = configDataManager
        app.pushNotificationCallbacks = LargeIconPushCallbacks()
        app.cronetState = cronetStateRelay
        app.coreFeatureApp = coreFeatureApp
        app.sharedPreferencesManager = coreComponent.sharedPreferencesManager
        app.crashlytics = coreComponent.crashlyticsLogger
        app.crashHandler = crashHandler
        app.networkDebugLogger = NetworkDebugLogger(FeatureFlags.isNetworkMonitoringEnabled())
        app.appUpdateHelper = AppUpdateHelper(appUpdateManager)
        app.appUpdateManager = appUpdateManager
        app.tenancyApi = tenancyApi
        ApplicationInjector.injectNetworkModules(app, networkModules)
    }

    override fun inject(launcherActivity: LauncherActivity) {
        launcherActivity.argusApi = coreComponent.argusApi
        launcherActivity.deepLinkManager = deepLinkManager
    }

    val coachMarkManager: CoachMarkManager by lazy {
        CoachMarkManagerImpl(CoachMarkRepositoryImpl(CoachMarkPreferences(
            application.getSharedPreferences("coach-mark-pref", Context.MODE_PRIVATE), keyValueStore)),
            Handler(Looper.getMainLooper()))
    }

    fun inject(homePresenter: HomePresenter) {
        homePresenter.reportManagerHelper = reportManagerHelper
        homePresenter.coachMarkManager = coachMarkManager
    }

    override fun inject(splashInteractor: SplashInteractor) {
        splashInteractor.configDataManager = configDataManager
        splashInteractor.homeContentManager = homeContentManager
    }

    /** The guide feature has no bindings of its own; each create() gives a new component. */
    fun tallanoGuideComponent(): GuideComponent.Factory = object : GuideComponent.Factory {
        override fun create(): GuideComponent = object : GuideComponent {}
    }
}
