/*
 * Builds the passenger app's long-lived objects and hands them out through inject methods that set
 * the fields of screens, presenters, interactors and services. Most shared objects are Kotlin lazy
 * properties, which by default initialise once under a lock, so each is built on its first read
 * rather than in the constructor. The factory classes receive Provider lambdas that read those
 * properties, so the network, data and event managers can depend on one another without a fixed
 * build order; a lambda reaches its property only when get() is called. Several inject methods
 * read lazy properties directly and so force their construction during that call.
 */
package appcomponent

import aboutus.AboutUsSuperAppComponent
import adid.AdIdProvider
import app.core.account.UserAccountManager
import app.core.passenger.event.EventManagerConfig
import app.data.managers.TallanoRideDataManager
import app.data.managers.ViewModelFactory
import app.deeplink.ClipboardHelper
import app.eventlog.NetworkEventLogger
import cab.snapp.passenger.data.cab.ride.CabRideDataManager
import com.chuckerteam.chucker.api.ChuckerEventCollector
import app.eventlog.MqttTopicManagerImplFactory
import app.cronet.config.CronetConfig
import app.di.provider.AccountManagerFactory
import app.di.provider.AppModule2
import app.di.provider.CabDeepLinkDispatcherFactory
import app.di.provider.CabProfileDataManagerFactory
import app.di.provider.CabRideDataManagerFactory
import app.di.provider.ChatDataManagerFactory
import app.di.provider.CheetahModuleFactory
import app.di.provider.ChuckerCollectorFactory
import app.di.provider.ConfigDataManagerFactory
import app.di.provider.CreditDataManagerFactory
import app.di.provider.DataLayerFactory
import app.di.provider.DeepLinkHelperFactory
import app.di.provider.DynamicEndpointsManagerFactory
import app.di.provider.EventManagerConfigFactory
import app.di.provider.EventManagerFactory
import app.di.provider.GsonFactory
import app.di.provider.HttpNetworkEngineConsumerFactory
import app.di.provider.HttpNetworkEngineInterceptorFactory
import app.di.provider.HttpNetworkEngineRelayFactory
import app.di.provider.InterceptorsFactory
import app.di.provider.LocationDataManagerFactory
import app.di.provider.NetworkClientFactory
import app.di.provider.NetworkModulesFactory
import app.di.provider.NetworkTokenHelperFactory
import app.di.provider.QuicHttpProtocolInterceptorFactory
import app.di.provider.SettingsDataManagerFactory
import app.di.provider.SuperAppDataLayerFactory
import app.di.provider.SuperAppDataManagerFactory
import app.di.provider.SuperAppDeepLinkDispatcherFactory
import app.di.provider.SuperAppNetworkModuleFactory
import app.di.provider.SuperAppUniversalDeeplinkDispatcherFactory
import okhttp3.Interceptor
import app.mqtt.EventManager
import cab.snapp.passenger.data.cab.profile.CabProfileDataManager
import app.data.managers.HomeContentManager
import app.data.managers.LocationDataManager
import app.data.managers.TallanoConfigDataManager
import app.data.managers.settings.SettingsInteractor
import app.data.managers.settings.SettingsRepositoryImpl_Factory
import app.deeplink.ReportManagerHelper
import app.chat.ui.RideChatManager
import app.data.managers.RideInfoManager
import app.superapp.home.ui.HomePresenter
import app.coachmark.CoachMarkManager
import app.coachmark.CoachMarkManagerImpl
import app.coachmark.CoachMarkPreferences
import app.coachmark.CoachMarkRepositoryImpl
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.deeplink.DeepLinkManager
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer
import cab.tallano.passenger.data.cab.credit.CabCreditDataManager
import app.deeplink.FeatureFlags
import app.deeplink.LargeIconPushCallbacks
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

    /**
     * The Context handed to the objects below, read from the core component once, when this
     * component is constructed.
     */
    private val application = coreComponent.application

    /**
     * The first commit's module of the network and data providers. What it provides is built here
     * through its factories; its providers are unscoped, so each lazy below keeps the one instance.
     */
    private val appModule2 = AppModule2()

    /**
     * Its only reader here is the provider passed to ConfigDataManagerFactory, so the service is
     * created when that provider's get() is first called.
     */
    private val configApiService: ConfigApiService by lazy {
        // The object BalyNetwork.create returns for the interface class is wrapped so it can be
        // used as a ConfigApiService.
        BalyNetworkConfigApiServiceImp(BalyNetwork.create(BalyNetworkConfigApiService::class.java))
    }
    /**
     * One store shared by the config, settings, endpoints, coach marks, prices, locale, ride share
     * and map controller code, so all of them read and write the same preferences file through one
     * instance.
     */
    internal val keyValueStore: KeyValueStore by lazy { KeyValueStore(application) }
    /**
     * Every inject here that sets a ReportManagerHelper hands over this same instance, and the
     * phone verification listener reports through it too.
     */
    val reportManagerHelper: ReportManagerHelper by lazy { ReportManagerHelper(application) }
    val dataLayer: TallanoDataLayer by lazy {
        // The account manager, report helper and network modules go in as providers, so they are
        // built only when the data layer's code calls get() on them; networkModules in turn needs
        // the REST client, interceptors and token helper, which need the account manager.
        DataLayerFactory.create(appModule2, Provider { userAccountManager }, Provider { reportManagerHelper }, Provider { networkModules }).get()
    }

    /** The one config data manager: it serves ConfigDataManager, SnappConfigDataManager and its own name. */
    val configDataManager: TallanoConfigDataManager by lazy {
        // Each dependency is deferred by its lambda; dataLayer, and the network chain behind it,
        // is built only when the config data manager calls get() on that provider.
        ConfigDataManagerFactory.create(
            appModule2, Provider { application }, Provider { configApiService }, Provider { keyValueStore }, Provider { dataLayer },
            Provider { reportManagerHelper },
        ).get()
    }

    /** The one location data manager: it serves TallanoLocationDataManager and LocationDataManager. */
    val locationDataManager: LocationDataManager by lazy { LocationDataManagerFactory.create(appModule2, Provider { application }).get() }
    val creditDataManager: CabCreditDataManager by lazy {
        // The cast turns the factory's result into the cab credit type; a result of any other
        // class would throw ClassCastException on the first read of creditDataManager.
        CreditDataManagerFactory.create(appModule2, Provider { configDataManager }, Provider { dataLayer }, Provider { reportManagerHelper })
            .get() as CabCreditDataManager
    }
    val settingsInteractor: SettingsInteractor by lazy {
        // The settings repository is made inside a provider lambda, so every get() on it runs
        // SettingsRepositoryImpl_Factory again, each time on the shared dataLayer and
        // keyValueStore.
        SettingsDataManagerFactory.create(
            appModule2,
            Provider { SettingsRepositoryImpl_Factory.create(Provider { dataLayer }, Provider { keyValueStore }).get() },
            Provider { configDataManager },
        ).get()
    }
    val homeContentManager: HomeContentManager by lazy {
        // superAppNetworkModules is the factory object itself and goes unwrapped into
        // SuperAppDataLayerFactory, whose result is likewise passed straight to
        // SuperAppDataManagerFactory; only their dependencies are wrapped in lambdas.
        val superAppNetworkModules = SuperAppNetworkModuleFactory.create(
            appModule2, Provider { networkModules }, Provider { restClientFactory }, Provider { endpointPreferences },
        )
        // The credit, location and settings managers are reached through providers, so reading
        // homeContentManager builds them only if the factory's code calls get().
        SuperAppDataManagerFactory.create(
            appModule2,
            Provider { creditDataManager },
            SuperAppDataLayerFactory.create(appModule2, Provider { networkModules }, superAppNetworkModules),
            Provider { locationDataManager },
            Provider { settingsInteractor },
        ).get()
    }

    /**
     * Read only through the provider given to EventManagerFactory below, so it is built when the
     * event manager's code first asks for it.
     */
    private val eventManagerConfig: EventManagerConfig by lazy {
        // This MQTT topic manager provider runs MqttTopicManagerImplFactory on every get(), unlike
        // the providers backed by lazy properties; cabRideDataManager sets up its own provider the
        // same way.
        EventManagerConfigFactory.create(
            appModule2, Provider { userAccountManager }, Provider { configDataManager }, Provider { networkModules },
            Provider { MqttTopicManagerImplFactory.create(Provider { configDataManager }).get() },
        ).get()
    }
    /**
     * The one event manager given to the ride, chat, call and ride-info managers; the chat
     * interactor also filters its observable for new messages.
     */
    val eventManager: EventManager by lazy {
        EventManagerFactory.create(appModule2, Provider { application }, Provider { eventManagerConfig }).get()
    }

    /** The one ride data manager: it serves RideDataManager and TallanoRideDataManager. */
    val rideDataManager: TallanoRideDataManager by lazy { TallanoRideDataManager(eventManager, dataLayer) }
    /** The ride data manager of the super-app units (SuperRideContract), fed through the ride repository. */
    val cabRideDataManager: CabRideDataManager by lazy {
        // Besides the shared managers it gets a view-model factory, a clipboard helper and an MQTT
        // topic manager, each created inside its own provider lambda rather than kept by this
        // component.
        CabRideDataManagerFactory.create(
            appModule2, Provider { configDataManager }, Provider { locationDataManager }, Provider { eventManager }, Provider { reportManagerHelper },
            Provider {
                // Each get() on this provider runs ViewModelFactory with a new NetworkEventLogger
                // built on a new ChuckerEventCollector and Gson.
                ViewModelFactory.create(Provider { dataLayer }, Provider { eventManager }, Provider { keyValueStore },
                    Provider { NetworkEventLogger(ChuckerEventCollector(application), Gson()) }).get()
            },
            Provider { ClipboardHelper(application) }, Provider { MqttTopicManagerImplFactory.create(Provider { configDataManager }).get() },
        ).get()
    }
    val cabProfileDataManager: CabProfileDataManager by lazy {
        // Same dependencies as the credit manager's factory but with no cast, since the profile
        // factory's result already has the cab profile type.
        CabProfileDataManagerFactory.create(appModule2, Provider { configDataManager }, Provider { dataLayer }, Provider { reportManagerHelper }).get()
    }

    val rideChatManager: RideChatManager by lazy {
        // Built by CheetahModuleFactory on the same network modules and event manager as the other
        // managers.
        CheetahModuleFactory.create(appModule2, Provider { application }, Provider { networkModules }, Provider { eventManager }).get()
    }
    val rideInfoManager: RideInfoManager by lazy {
        // Needs rideChatManager, which needs networkModules, so the first read of rideInfoManager
        // can build the whole network chain.
        ChatDataManagerFactory.create(
            appModule2, Provider { configDataManager }, Provider { rideDataManager }, Provider { eventManager }, Provider { rideChatManager },
        ).get()
    }

    /**
     * Incoming links wait here until a unit's router handles them: open/main links go to the main
     * router, open/services and ?superapp_service= links to the home's AppRouter.
     */
    val deepLinkManager: DeepLinkManager by lazy {
        // Three dispatchers feed the helper: two super-app ones with the same four dependencies
        // and a cab one on the ride info and config managers; the dispatcher factories themselves
        // go in unwrapped.
        DeepLinkHelperFactory.create(
            appModule2,
            SuperAppDeepLinkDispatcherFactory.create(
                appModule2, Provider { application }, Provider { homeContentManager }, Provider { rideDataManager }, Provider { configDataManager },
            ),
            CabDeepLinkDispatcherFactory.create(appModule2, Provider { rideInfoManager }, Provider { configDataManager }),
            SuperAppUniversalDeeplinkDispatcherFactory.create(
                appModule2, Provider { application }, Provider { homeContentManager }, Provider { rideDataManager }, Provider { configDataManager },
            ),
        ).get()
    }

    /** The component of the older data-manager targets (getDataManagerComponent()). */
    val dataManagerComponent: AppDataManagerComponent by lazy { AppDataManagerComponent(this) }
    /** The signed-in account; AuthenticatorActivity adds one from the system's account settings. */
    val userAccountManager: UserAccountManager by lazy {
        // The account manager factory receives the authenticator activity as a Class provider, so
        // it gets the type, never an instance.
        AccountManagerFactory.create(appModule2, Provider { application }, Provider<Class<*>> { AuthenticatorActivity::class.java }).get()
    }

    /** Creating it hands the account's tokens to the API services' requests. */
    val networkTokenHelper: NetworkTokenHelper by lazy {
        // GsonFactory.create's result goes in directly as the Gson provider, so this helper takes
        // its Gson from the module rather than from KeyValueStore's own.
        NetworkTokenHelperFactory.create(appModule2, Provider { application }, Provider { userAccountManager }, GsonFactory.create(appModule2)).get()
    }
    private val endpointPreferences: EndpointPreferences by lazy {
        // Endpoints are kept in keyValueStore; networkModules, the super-app network modules and
        // the search network modules all receive this one object.
        DynamicEndpointsManagerFactory.create(appModule2, Provider { keyValueStore }).get()
    }

    /** Requests go through QUIC only once the Cronet state relay reports Cronet initialized. */
    private val httpNetworkEngineInterceptor: Interceptor by lazy {
        // The QUIC interceptor gets a CronetConfig with QUIC enabled, rebuilt on each get() of its
        // provider, plus the token helper; the engine consumer wraps a relay from
        // HttpNetworkEngineRelayFactory, made by a separate call from the cronetStateRelay
        // property.
        HttpNetworkEngineInterceptorFactory.create(
            appModule2,
            QuicHttpProtocolInterceptorFactory.create(
                appModule2, Provider { CronetConfig.Builder(application).enableQuic().build() }, Provider { networkTokenHelper },
            ),
            HttpNetworkEngineConsumerFactory.create(appModule2, HttpNetworkEngineRelayFactory.create(appModule2)),
            Provider { cronetStateRelay },
        ).get()
    }

    /** The REST clients' interceptors: request headers first, the network engine's last. */
    val interceptors: List<Interceptor> by lazy {
        // The Chucker collector factory goes in unwrapped, and the network engine interceptor only
        // through its provider, so QUIC setup waits until the interceptor list's code asks for it.
        InterceptorsFactory.create(
            appModule2, Provider { application }, Provider { reportManagerHelper }, Provider { userAccountManager },
            Provider { httpNetworkEngineInterceptor }, ChuckerCollectorFactory.create(appModule2, Provider { application }),
        ).get()
    }
    private val restClientFactory: RestClientFactory by lazy {
        // The token helper given here is the same lazy instance networkModules gets, so REST
        // clients and network modules share one NetworkTokenHelper.
        NetworkClientFactory.create(appModule2, Provider { application }, Provider { interceptors }, Provider { networkTokenHelper }).get()
    }
    val networkModules: NetworkModules by lazy {
        // Built from the REST client factory, token helper and endpoints; the data layer, event
        // config, ride chat, search, fintech, locale and chat repository code read this single
        // instance.
        NetworkModulesFactory.create(appModule2, Provider { restClientFactory }, Provider { networkTokenHelper }, Provider { endpointPreferences }).get()
    }
    /**
     * The same relay object is given to the application as cronetState and to the network engine
     * interceptor through its provider, so both work with one relay.
     */
    val cronetStateRelay: HttpNetworkEngineRelay<CronetState> by lazy { HttpNetworkEngineRelay() }
    val rideNotificationManager: RideNotificationManager by lazy { RideNotificationManager(application) }
    /**
     * Built on the core component's shared preferences manager, the same object inject(app) hands
     * the application.
     */
    val tenancyApi: TenancyApi by lazy { TenancyApi(coreComponent.sharedPreferencesManager) }
    /**
     * Constructed with eventManager and rideDataManager, so building it builds those too;
     * inject(app) defers that behind a DoubleCheck lazy.
     */
    val inAppCallManager: InAppCallManager by lazy { InAppCallManager(application, eventManager, rideDataManager) }
    /**
     * These application objects are created eagerly, one each per component, and handed to the
     * application by inject(app).
     */
    private val featureAppManager = FeatureAppManager()
    private val coreFeatureApp = CoreFeatureApp()
    private val cabApplication = CabApplication()
    private val superApplication = SuperApplication()
    private val mapApplication = MapApplication()
    /**
     * Lazy, but inject(app) reads it directly, so it is built no later than that call.
     */
    private val adIdProvider by lazy { AdIdProvider(application) }
    /**
     * The onCrash callback from the constructor goes only into this handler, which is created with
     * the component and given to the application.
     */
    private val crashHandler = CrashHandler(onCrash)
    /**
     * One Play Core update manager for the application, shared by AppUpdateHelper and the
     * application's own field.
     */
    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(application) }
    private val appCheckRetryDialogController = AppCheckRetryDialogController()

    /**
     * Reading lazy properties here builds configDataManager, rideNotificationManager, tenancyApi,
     * adIdProvider, appUpdateManager, cronetStateRelay and the network modules chain during this
     * call; argusApi and inAppCallManager are wrapped so they wait for their first get().
     */
    fun inject(app: BaseApplication) {
        // DoubleCheck.lazy returns a Dagger Lazy that calls the provider on its first get() and
        // returns that same result afterwards, so the core component's argusApi isn't read now.
        app.argusApi = DoubleCheck.lazy(Provider { coreComponent.argusApi })
        app.appCheckRetryDialogController = appCheckRetryDialogController
        app.accountHelper = coreComponent.accountHelper
        app.appLocaleHelper = coreComponent.appLocaleHelper
        app.superApplication = superApplication
        app.featureAppManager = featureAppManager
        app.cabApplication = cabApplication
        app.mapApplication = mapApplication
        app.adIDProvider = adIdProvider
        // The same wrapping keeps InAppCallManager, and through it the event and ride data
        // managers, unbuilt until the application first asks for it.
        app.inAppCallManager = DoubleCheck.lazy(Provider { inAppCallManager })
        app.logger = coreComponent.logger
        app.rideNotificationManager = rideNotificationManager
        app.configDataManager = configDataManager
        // A new LargeIconPushCallbacks is made for each call of this inject.
        app.pushNotificationCallbacks = LargeIconPushCallbacks()
        app.cronetState = cronetStateRelay
        app.coreFeatureApp = coreFeatureApp
        app.sharedPreferencesManager = coreComponent.sharedPreferencesManager
        app.crashlytics = coreComponent.crashlyticsLogger
        app.crashHandler = crashHandler
        // The network monitoring flag is read at injection time and fixed into this logger.
        app.networkDebugLogger = NetworkDebugLogger(FeatureFlags.isNetworkMonitoringEnabled())
        // The helper and the field below share the one lazy update manager.
        app.appUpdateHelper = AppUpdateHelper(appUpdateManager)
        app.appUpdateManager = appUpdateManager
        app.tenancyApi = tenancyApi
        // Placed last; it reads networkModules, which builds the REST client, interceptor and
        // token helper chain during application injection.
        ApplicationInjector.injectNetworkModules(app, networkModules)
    }

    override fun inject(launcherActivity: LauncherActivity) {
        // Unlike the application, the launcher gets the core component's argusApi directly, not
        // behind a lazy.
        launcherActivity.argusApi = coreComponent.argusApi
        // Reading deepLinkManager here runs DeepLinkHelperFactory once, on the launcher's first
        // injection if nothing read it before.
        launcherActivity.deepLinkManager = deepLinkManager
    }

    val coachMarkManager: CoachMarkManager by lazy {
        // Coach mark state comes from the "coach-mark-pref" preferences together with
        // keyValueStore, and the manager gets a Handler bound to the main looper.
        CoachMarkManagerImpl(CoachMarkRepositoryImpl(CoachMarkPreferences(
            application.getSharedPreferences("coach-mark-pref", Context.MODE_PRIVATE), keyValueStore)),
            Handler(Looper.getMainLooper()))
    }

    fun inject(homePresenter: HomePresenter) {
        // The report helper and coach mark manager are the same instances the ride status, service
        // type and main presenters receive.
        homePresenter.reportManagerHelper = reportManagerHelper
        homePresenter.coachMarkManager = coachMarkManager
    }

    override fun inject(splashInteractor: SplashInteractor) {
        // Reading these builds the config and home content managers; the home content manager
        // reaches credit, location and settings only through its providers.
        splashInteractor.configDataManager = configDataManager
        splashInteractor.homeContentManager = homeContentManager
    }

    /** The guide feature has no bindings of its own; each create() gives a new component. */
    fun tallanoGuideComponent(): GuideComponent.Factory = object : GuideComponent.Factory {
        // tallanoGuideComponent() also makes a new factory object on every call, and the component
        // it returns has no members.
        override fun create(): GuideComponent = object : GuideComponent {}
    }
    /** The one handler of the links that the sign-up host receives. */
    val deepLinkHandler: app.deeplink.DeepLinkHandler by lazy { app.deeplink.DeepLinkHandler() }

    /** The code a link handed to the sign-up flow, until its code screen takes it. */
    val signUpCodeHandler = signup.DeepLinkHandler()

    /**
     * Receives the eager sign-up code handler and the shared host lifecycle, not the lazy
     * DeepLinkHandler the sign-up activity gets.
     */
    override fun inject(receiveCodeActivity: app.rider.authentication.activities.ReceiveCodeActivity) {
        // The same lifecycle object that PhoneVerificationActivity receives as hostLifecycle, so
        // the code screen and the verification screen track one host.
        receiveCodeActivity.phoneVerificationHostTracker = phoneVerificationHostLifecycle
        // Created eagerly with the component, so every ReceiveCodeActivity injected here shares
        // one handler.
        receiveCodeActivity.signUpDeepLinkHelper = signUpCodeHandler
    }

    override fun inject(signUpActivity: app.rider.authentication.activities.SignUpActivity) {
        // A different class from signUpCodeHandler: the app.deeplink handler, built lazily on the
        // first injection of this activity.
        signUpActivity.deepLinkHandler = deepLinkHandler
    }

    /** Tells analytics how each phone verification ended. */
    private val phoneVerificationFlowListener = phoneverification.PhoneVerificationFlowListener { outcome ->
        reportManagerHelper.reportFirebaseAnalyticsEvent("phone_verification_$outcome")
    }
    /**
     * Created eagerly, one per component, and shared by the receive-code and phone verification
     * activities.
     */
    val phoneVerificationHostLifecycle = phoneverification.PhoneVerificationHostLifecycle()

    override fun inject(phoneVerificationActivity: app.rider.authentication.activities.PhoneVerificationActivity) {
        // The listener turns each outcome into an analytics event named after it: an outcome whose
        // text is x is reported as phone_verification_x.
        phoneVerificationActivity.flowListener = phoneVerificationFlowListener
        phoneVerificationActivity.hostLifecycle = phoneVerificationHostLifecycle
    }

    /** The map host: the Google adapter unless one was set before (MapInitializer's default). */
    val mapReferenceHolder: app.common.reference.ReferenceHolder<app.map.MapHost> by lazy { appModule2.mapReferenceHolder() }

    /** The one map module: the command bus between the screens and the map views. */
    val mapModule: app.map.AbstractMapModule by lazy {
        // Only an empty holder is filled, so a host set on mapReferenceHolder before mapModule's
        // first read is left in place instead of the Google adapter.
        if (mapReferenceHolder.reference == null) {
            mapReferenceHolder.reference = mapmodule.google.config.GoogleMapAdapter(
                mapmodule.google.config.GoogleMapOption(0))
        }
        // mapImplementation gets the holder after it has been filled, and the module is built from
        // that implementation once, on the first read.
        appModule2.provideMapModule(appModule2.mapImplementation(mapReferenceHolder))
    }

    /** The passenger's saved places, cached and kept in step with the server. */
    val mapController2: app.deeplink.MapController2 by lazy {
        // init() runs inside the lazy initialiser, so every reader gets a controller that has
        // already been initialised; reading it also builds the map module.
        appModule2.provideMapModuleWrapper(application, rideDataManager, locationDataManager, dataLayer, keyValueStore, mapModule)
            .also { it.init() }
    }

    val favoritesDataManager: app.core.passenger.data.FavoritesDataManager by lazy {
        // Built directly rather than through AppModule2, from the application, data layer and
        // config manager.
        app.core.passenger.data.FavoritesDataManager(application, dataLayer, configDataManager)
    }

    override fun inject(alriVioView: cab.snapp.map.recurring.impl.unit.telrinix.AlriVioView) {
        // The view shares the coach mark manager with the home, service type and ride status
        // presenters.
        alriVioView.coachMarkManager = coachMarkManager
    }

    /** What the address search keeps between openings: its city, input and results by request code. */
    val searchDataManager: app.passenger.search.data.SearchDataManager by lazy { appModule2.provideTallanoSearchDataManager() }

    val searchResultRepository: app.passenger.search.repository.SearchResultRepository by lazy {
        // Built on the searchDataManager above, so the search module works with the same kept
        // city, input and results.
        appModule2.provideSearchModule(searchDataManager)
    }

    /** The map search service (cities, places, place details). */
    val searchDataLayer: app.pritatec.data.PritatecDataLayer by lazy {
        // The search network modules and the maps key provider are created once, inside this
        // initialiser, from the shared REST client factory, endpoints and network modules.
        appModule2.provideSearchDataLayer(
            userAccountManager,
            appModule2.provideSearchNetworkModules(restClientFactory, endpointPreferences, networkModules),
            appModule2.provideGoogleMapApiKeyProvider(application),
        )
    }

    /** The saved-places service of the newer network layer (used for their order). */
    internal val recurringApiService: cab.tallano.map.recurring.impl.network.RecurringApiService by lazy {
        // Another BalyNetwork-backed service wrapped in its Imp class, like the config, chat,
        // support and call services.
        cab.tallano.map.recurring.impl.network.BalyNetworkRecurringApiServiceImp(
            BalyNetwork.create(cab.tallano.map.recurring.impl.network.BalyNetworkRecurringApiService::class.java))
    }

    /** The cab's prices: the service types' prices for the chosen route, options and voucher. */
    val cabPriceDataManager: cab.snapp.passenger.data.cab.price.CabPriceDataManager by lazy {
        // This provider runs LocaleManagerFactory on every get() instead of reading the
        // localeManager property, which AppModule2 builds separately.
        app.di.provider.CabPriceDataManagerFactory.create(
            appModule2, Provider { dataLayer }, Provider { keyValueStore },
            Provider { app.di.provider.LocaleManagerFactory.create(appModule2, Provider { keyValueStore }, Provider { networkModules }).get() },
        ).get()
    }
    /** The passenger's voucher and reward counts (the cab header's badge). */
    val voucherManager: app.data.managers.VoucherManager by lazy { app.data.managers.VoucherManager(dataLayer) }

    fun inject(mainController: cab.tallano.cab.units.main.MainController) {
        // Only the config data manager is set; the main controller takes nothing else from this
        // component.
        mainController.configDataManager = configDataManager
    }

    fun inject(host: app.injection.DataManagerHost) {
        // Fields are set through providers over the shared lazies; the "passenger" preferences are
        // fetched by name, and Android returns the same SharedPreferences object for the same name
        // within a process.
        app.injection.DataManagersMembersInjector.create(
            Provider { configDataManager }, Provider { rideDataManager }, Provider { dataLayer }, Provider { reportManagerHelper },
            Provider { homeContentManager }, Provider { voucherManager }, Provider { keyValueStore },
            Provider { application.getSharedPreferences("passenger", android.content.Context.MODE_PRIVATE) },
        ).injectMembers(host)
    }

    fun inject(presenter: app.injection.RideStatusPresenter) {
        // Gives the ride status presenter the shared report helper and coach mark manager through
        // its members injector.
        app.injection.PresenterMembersInjector.create(Provider { reportManagerHelper }, Provider { coachMarkManager }).injectMembers(presenter)
    }

    /**
     * Built once, on first read, from rideDataManager and keyValueStore.
     */
    val rideShareHelper: app.deeplink.RideShareHelper by lazy { app.deeplink.RideShareHelper(rideDataManager, keyValueStore) }

    /** The app's default preferences file. */
    private val defaultSharedPreferences: android.content.SharedPreferences by lazy {
        // The name is the one Android's default shared preferences use: a package a.b gives the
        // file a.b_preferences.
        application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    fun inject(presenter: app.safety.center.onboarding.SafetyCenterOnboardingPresenter) {
        // The safety center onboarding presenter's only injected member is that default
        // preferences file.
        app.safety.center.onboarding.SafetyCenterOnboardingPresenterMembersInjector.create(
            Provider { defaultSharedPreferences },
        ).injectMembers(presenter)
    }

    /** The voucher center's data source, on the home content's repository. */
    val voucherDataSource: app.superapp.VoucherDataSource by lazy {
        // Reading homeContentManager.remoteDataSource builds the home content manager, so the
        // voucher center and home share its remote data source.
        appModule2.provideVoucherCenterDataManager(homeContentManager.remoteDataSource)
    }

    fun inject(homePager2Presenter: home.pager2.HomePager2Presenter) {
        // Only the report helper is set; this presenter takes nothing else from the component.
        homePager2Presenter.reportManagerHelper = reportManagerHelper
    }

    /**
     * Built by AppModule2 from keyValueStore and networkModules, so its first read can also build
     * the network chain.
     */
    val localeManager: app.deeplink.LocaleManager by lazy { appModule2.provideLocaleManager(keyValueStore, networkModules) }

    fun inject(profileMenuPresenter: app.superapp.profilemenu.ProfileMenuPresenter) {
        // The profile menu presenter's members injector takes a single report helper provider.
        app.superapp.profilemenu.ProfileMenuPresenter_MembersInjector.create(Provider { reportManagerHelper })
            .injectMembers(profileMenuPresenter)
    }

    /** The bill, SIM charge and internet package network modules (AppModule2 binds the data layers to these). */
    val fintechNetworkModules: cab.snapp.fintech.data.FintechNetworkModules by lazy {
        // One fintech network module on the shared network modules and REST client factory; the
        // bill, fintech, charge and internet layers below are built on it.
        cab.snapp.fintech.data.FintechNetworkModules(networkModules, restClientFactory)
    }
    val billApi: cab.snapp.fintech.bill_payment.data.BillApi by lazy { cab.snapp.fintech.bill_payment.data.BillDataLayer(fintechNetworkModules) }
    val zaltaRexService: internet.data.source.ZaltaRexService by lazy { internet.data.source.ZaltaRexServiceImpl(fintechNetworkModules) }
    val fintechApi: cab.snapp.fintech.data.FintechApi by lazy { cab.snapp.fintech.data.FintechDataLayer(fintechNetworkModules) }
    val dorraToInternetDataLayer: sim.charge.data.DorraToInternetDataLayer by lazy {
        // The combined layer pairs a new charge data layer with the zaltaRexService property, so
        // both see the same ZaltaRex service instance.
        sim.charge.data.CombinedDataLayer(app.charge.data.ChargeDataLayer(fintechNetworkModules), zaltaRexService)
    }

    /** The in-ride chat's data over the chat v2 API. */
    val chatApiService: cab.tallano.chat.impl.inride.data.remote.ChatApiService by lazy {
        // Wraps the BalyNetwork chat service; the in-ride chat data manager and ChatWorker share
        // this one object.
        cab.tallano.chat.impl.inride.data.remote.BalyNetworkChatApiServiceImp(
            BalyNetwork.create(cab.tallano.chat.impl.inride.data.remote.BalyNetworkChatApiService::class.java))
    }
    /**
     * One in-ride chat manager shared by every report, quick-chat, chat and live-location
     * interactor injected here.
     */
    val inRideChatDataManager by lazy { cab.tallano.chat.impl.inride.data.InRideChatDataManager(chatApiService) }

    override fun inject(chatWorker: cab.tallano.chat.impl.inride.data.ChatWorker) {
        // Workers get the API service directly rather than the in-ride chat manager built on it.
        chatWorker.apiService = chatApiService
    }

    override fun inject(interactor: reportreasons.ReportReasonsInteractor) {
        interactor.chatDataManager = inRideChatDataManager
        // Each report interactor pairs the shared in-ride chat manager with the shared
        // rideDataManager.
        interactor.rideDataManager = rideDataManager
    }

    override fun inject(interactor: reportdetail.ReportReasonDetailInteractor) {
        interactor.chatDataManager = inRideChatDataManager
        interactor.rideDataManager = rideDataManager
    }

    override fun inject(interactor: reportsubmit.ReportSubmitInteractor) {
        interactor.chatDataManager = inRideChatDataManager
        interactor.rideDataManager = rideDataManager
    }

    override fun inject(interactor: quickchatunit.QuickChatInteractor) {
        interactor.chatDataManager = inRideChatDataManager
        interactor.rideDataManager = rideDataManager
        // A lambda, not a value: each call builds a new ChatRepository over tallanoInstance and
        // eventManager, with both callbacks returning null, and reads its predefined messages.
        interactor.predefinedTexts = {
            chat.messages.ChatRepository(networkModules.tallanoInstance, eventManager, { _, _ -> null }, { _, _ -> null }).predefinedMessages
        }
    }

    override fun inject(chatInteractor: chatunit.ChatInteractor) {
        chatInteractor.chatDataManager = inRideChatDataManager
        chatInteractor.rideDataManager = rideDataManager
        // Only events passing NewMessageEventFilter reach the chat interactor, taken from the
        // shared event manager's observable.
        chatInteractor.newMessages = eventManager.observable.filter(chat.messages.NewMessageEventFilter.INSTANCE)
        // Built the same way as the quick chat's texts, a new repository on each call.
        chatInteractor.predefinedTexts = {
            chat.messages.ChatRepository(networkModules.tallanoInstance, eventManager, { _, _ -> null }, { _, _ -> null }).predefinedMessages
        }
    }
    val supportApiService: cab.snapp.support.impl.data.api.SupportApiService by lazy {
        // Every support interactor injected below receives this one service.
        cab.snapp.support.impl.data.api.BalyNetworkSupportApiServiceImp(
            BalyNetwork.create(cab.tallano.support.impl.data.api.BalyNetworkSupportApiService::class.java))
    }

    override fun inject(interactor: submitticket.SupportSubmitTicketInteractor) {
        interactor.supportApi = supportApiService
    }

    override fun inject(interactor: subcategorydetail.SubcategoryDetailInteractor) {
        interactor.supportApi = supportApiService
        interactor.reportManagerHelper = reportManagerHelper
        // Read on each call, so the number follows the current config; null while
        // configDataManager has no config.
        interactor.callCenterNumber = { configDataManager.config?.callCenterNumber }
    }

    override fun inject(interactor: supportsearch.SupportSearchInteractor) {
        interactor.supportApi = supportApiService
    }

    override fun inject(interactor: ticketdetail.SupportTicketDetailInteractor) {
        interactor.supportApi = supportApiService
    }
    val callApiService: cab.tallano.call.impl.core.repository.CallApiService by lazy {
        // One call service shared by the call rate and call picker interactors.
        cab.tallano.call.impl.core.repository.BalyNetworkCallApiServiceImp(
            BalyNetwork.create(cab.tallano.call.impl.core.repository.BalyNetworkCallApiService::class.java))
    }

    override fun inject(interactor: callrate.CallRateInteractor) {
        interactor.callApi = callApiService
        interactor.rideDataManager = rideDataManager
        // The call interactors share one InAppCallManager, the same one the application gets
        // behind its DoubleCheck lazy.
        interactor.callManager = inAppCallManager
    }
    fun inject(presenter: app.footer.service.type.CabServiceTypePresenter) {
        // Same two managers as the ride status presenter, through this presenter's members
        // injector.
        app.footer.service.type.CabServiceTypeMembersInjector.create(Provider { coachMarkManager }, Provider { reportManagerHelper })
            .injectMembers(presenter)
    }

    fun inject(controller: cab.tallano.cab.units.second_destination.SecondDestinationController) {
        // Takes MapModule's static instance rather than this component's mapModule property.
        controller.mapModule = mapmodule.MapModule.getInstance()
        controller.configDataManager = configDataManager
    }

    override fun inject(interactor: supportmain.SupportMainInteractor) {
        interactor.supportApi = supportApiService
    }

    override fun inject(interactor: supporthelp.SupportHelpInteractor) {
        interactor.supportApi = supportApiService
        // Same lazy lookup as the subcategory detail's, so it also yields null until a config is
        // loaded.
        interactor.callCenterNumber = { configDataManager.config?.callCenterNumber }
    }

    override fun inject(interactor: support.TicketsPageInteractor<*>) {
        interactor.supportApi = supportApiService
    }

    override fun inject(interactor: supportridelist.SupportRideListInteractor) {
        interactor.supportApi = supportApiService
    }

    override fun inject(interactor: transactionlist.SupportTransactionListInteractor) {
        // Each call of the lambda calls getCreditHistory() again, and a history with a null
        // transaction list maps to an empty list.
        interactor.transactions = { dataLayer.getCreditHistory().map { it.transactionList.orEmpty() } }
    }

    override fun inject(interactor: livelocationunit.ShareLiveLocationInteractor) {
        interactor.chatDataManager = inRideChatDataManager
        interactor.rideDataManager = rideDataManager
    }

    override fun inject(interactor: callpicker.CallPickerInteractor) {
        interactor.callApi = callApiService
        // Same call service and call manager as the call rate interactor.
        interactor.callManager = inAppCallManager
    }

    override fun inject(interactor: retryerror.RetryErrorInteractor) {
        interactor.callManager = inAppCallManager
    }

    override fun inject(interactor: incall.InCallInteractor) {
        interactor.callManager = inAppCallManager
    }

    override fun inject(interactor: incoming.IncomingCallInteractor) {
        interactor.callManager = inAppCallManager
    }

    fun inject(service: app.rider.passenger.services.AppHmsMessageService) {
        // The push service gets the shared config manager and the core component's crash logger,
        // the one the application receives as crashlytics.
        service.configDataManager = configDataManager
        service.crashlytics = coreComponent.crashlyticsLogger
    }

    /** The Java main presenter's managers (MainPresenterMembersInjector's two fields). */
    fun inject(mainPresenter: app.location.dialog.MainPresenter) {
        // The injector's two providers are plain Kotlin lambdas, each reading its shared lazy
        // property when asked.
        app.location.dialog.MainPresenterMembersInjector.create({ reportManagerHelper }, { coachMarkManager })
            .injectMembers(mainPresenter)
    }

}
