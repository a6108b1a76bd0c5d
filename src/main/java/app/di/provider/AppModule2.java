/*
 * Declares how the Dagger graph builds the app's networking, account, map, deep-link, ride, search
 * and super-app services, and BindingsModule maps interfaces to their implementations. No method
 * here carries a scope annotation, so Dagger runs a provider again for every injection; most
 * construct a new object, while provideTallanoAccountManager and providePritatecModule return
 * static shared instances. For networking, NetworkTokenHelper and CronetConfig feed the QUIC
 * interceptor, which feeds the engine interceptor, which feeds the interceptor list.
 * RestClientFactory is built from that list plus the token helper. NetworkModules,
 * PritatecNetworkModule and SuperAppNetworkModules all consume RestClientFactory, and
 * TallanoDataLayer sits on top of NetworkModules for most data managers.
 */
package app.di.provider;

import android.app.Application;
import android.content.Context;

import app.mqtt.EventManager;
import app.core.account.UserAccountManager;
import app.core.account.UserAccountManager.Builder;
import app.chat.ui.RideChatManager;
import app.dynamicendpoint.EndpointPreferences;
import app.map.AbstractMapModule;
import app.map.DefaultMapModule;
import app.map.MapHost;
import app.http.RestClientFactory;
import app.core.passenger.data.ConfigDataManager;
import app.core.passenger.data.CreditDataManager;
import app.core.passenger.data.FavoritesDataManager;
import app.data.managers.HomeContentManager;
import app.data.managers.LocationDataManager;
import app.core.passenger.data.RideDataManager;
import app.data.managers.RideInfoManager;
import app.data.managers.TallanoConfigDataManager;
import app.data.managers.TallanoCreditDataManager;
import app.data.managers.TallanoRideDataManager;
import app.data.managers.RideRepository;
import app.data.managers.RideRepositoryImpl;
import app.data.managers.VoucherManager;
import app.data.managers.settings.SettingsInteractor;
import app.data.managers.settings.SettingsRepository;
import app.data.managers.settings.SettingsRepositoryImpl;
import app.eventlog.EventLogger;
import app.core.passenger.event.EventManagerConfig;
import app.eventlog.MqttTopicManager;
import app.eventlog.MqttTopicManagerImpl;
import app.eventlog.NetworkEventLogger;
import app.eventlog.NetworkTokenHelper;
import app.deeplink.ClipboardHelper;
import app.deeplink.DeepLinkManager;
import app.deeplink.FeatureFlags;
import app.deeplink.LocaleManager;
import app.deeplink.MapController2;
import app.deeplink.RideShareHelper;
import app.deeplink.dispatchers.MainDeepLinkHandler;
import app.deeplink.dispatchers.ServicesDeepLinkHandler;
import app.deeplink.dispatchers.SuperAppDeepLinkHandler;
import app.deeplink.ReportManagerHelper;
import app.passenger.search.data.SearchDataManager;
import app.passenger.search.repository.SearchResultRepository;
import app.passenger.search.repository.SearchResultRepositoryImpl;
import app.passenger.search.apikey.ApiKeyProvider;
import app.passenger.search.apikey.ManifestApiKeyProvider;
import app.pritatec.data.PritatecDataLayer;
import app.pritatec.data.PritatecNetworkModule;
import cab.snapp.fintech.bill_payment.data.BillApi;
import cab.snapp.fintech.bill_payment.data.BillDataLayer;
import sim.charge.data.CombinedDataLayer;
import sim.charge.data.DorraToInternetDataLayer;
import app.charge.data.ChargeDataLayer;
import app.charge.data.ChargeService;
import cab.snapp.fintech.data.FintechApi;
import cab.snapp.fintech.data.FintechDataLayer;
import internet.data.source.ZaltaRexService;
import internet.data.source.ZaltaRexServiceImpl;
import app.pritatec.PritatecNetwork;
import app.utils.KeyValueStore;
import app.superapp.SuperAppNetworkModules;
import app.superapp.SuperAppRepository;
import app.superapp.VoucherDataSource;
import app.common.reference.ReferenceHolder;
import app.cronet.CronetInterceptor;
import app.cronet.CronetRequestExecutor;
import app.cronet.config.CronetConfig;

import cab.tallano.passenger.data.cab.credit.CabCreditDataManager;
import cab.snapp.passenger.data.cab.price.CabPriceDataManager;
import cab.snapp.passenger.data.cab.profile.CabProfileDataManager;
import cab.snapp.passenger.data.cab.ride.CabRideDataManager;
import cab.snapp.passenger.data.cab.ride.contract.SuperRideContract;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;
import cab.tallano.passenger.config.ConfigApiService;
import cab.tallano.passenger.data_access_layer.network.HttpNetworkEngine;
import cab.tallano.passenger.data_access_layer.network.NetworkModules;
import cab.tallano.passenger.data_access_layer.network.contracts.NetworkModuleContract;
import cab.tallano.passenger.data_access_layer.network.interceptors.JaegerHeaderInterceptor;
import cab.tallano.passenger.data_access_layer.network.interceptors.NetworkEngineInterceptor;
import cab.tallano.passenger.data_access_layer.network.interceptors.RequestInterceptor;
import cab.tallano.passenger.data_access_layer.network.quic.CronetState;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

import okhttp3.Interceptor;

@Module(includes = AppModule2.BindingsModule.class)
public class AppModule2 {

    /**
     * Static, so ShareRideHelperFactory calls it without holding a module instance.
     */
    @Provides
    public static RideShareHelper provideShareRideHelper(TallanoRideDataManager rideDataManager, KeyValueStore appStorage) {
        return new RideShareHelper(rideDataManager, appStorage);
    }

    /**
     * Pretty printing adds newlines and indentation to serialized JSON. NetworkTokenHelper is the
     * consumer here, and each request for Gson builds a new one.
     */
    @Provides
    public Gson gson() {
        return new GsonBuilder()
                .setPrettyPrinting()
                .create();
    }

    /**
     * Fails fast with IllegalStateException when the holder passed in has no reference yet.
     * AbstractMapModule depends on MapHost, and MapController2 depends on AbstractMapModule, so
     * both fail the same way.
     */
    @Provides
    public MapHost mapImplementation(ReferenceHolder<MapHost> mapHost) {
        MapHost map = mapHost.getReference();
        if (map == null) {
            throw new IllegalStateException("Map not initialized!");
        }
        return map;
    }

    /**
     * Builds a new ReferenceHolder on every call, with nothing passed to its constructor.
     */
    @Provides
    public ReferenceHolder<MapHost> mapReferenceHolder() {
        return new ReferenceHolder<>();
    }

    /**
     * The handler this builds is registered first in provideDeepLinkHelper.
     */
    @Provides
    public MainDeepLinkHandler provideCabDeepLinkDispatcher(RideInfoManager rideInfoManager,
                                                            TallanoConfigDataManager configDataManager) {
        return new MainDeepLinkHandler(rideInfoManager, configDataManager);
    }

    @Provides
    public CabPriceDataManager provideCabPriceDataManager(TallanoDataLayer dataLayer, KeyValueStore appStorage,
                                                          LocaleManager localeManager) {
        return new CabPriceDataManager(dataLayer, appStorage, localeManager);
    }

    @Provides
    public CabProfileDataManager provideCabProfileDataManager(TallanoConfigDataManager configDataManager,
                                                              TallanoDataLayer dataLayer,
                                                              ReportManagerHelper reportManagerHelper) {
        return new CabProfileDataManager(configDataManager, dataLayer, reportManagerHelper);
    }

    /**
     * The constructor takes reportManagerHelper before eventManagerConfig, the reverse of this
     * parameter list. Keep that order if either signature changes. MqttTopicManager and
     * RideRepository resolve through BindingsModule to MqttTopicManagerImpl and
     * RideRepositoryImpl.
     */
    @Provides
    public CabRideDataManager provideCabRideDataManager(ConfigDataManager configDataManager,
                                                        LocationDataManager locationDataManager,
                                                        EventManager eventManagerConfig,
                                                        ReportManagerHelper reportManagerHelper,
                                                        RideRepository rideRepository,
                                                        ClipboardHelper clipboardHelper,
                                                        MqttTopicManager mqttTopicManager) {
        return new CabRideDataManager(configDataManager, locationDataManager, reportManagerHelper,
                eventManagerConfig, rideRepository, clipboardHelper, mqttTopicManager);
    }

    @Provides
    public RideChatManager provideCheetahModule(Application application,
                                                NetworkModules networkModules,
                                                EventManager eventManager){
        // Chat uses the NetworkModules instance returned by getTallanoInstance(), not a client built
        // from RestClientFactory.
        return new RideChatManager(application, networkModules.getTallanoInstance(), eventManager);
    }

    /**
     * Dagger resolves every parameter of provideInterceptors before calling it, so this collector
     * is built even when network monitoring is off and the collector ends up unused.
     */
    @Provides
    public ChuckerCollector provideChuckerCollector(Context context) {
        return new ChuckerCollector(context);
    }

    /**
     * Dispatchers are registered in the order main, services, super app, which is not the
     * parameter order. That registration order is the order DeepLinkManager receives them in.
     */
    @Provides
    public DeepLinkManager provideDeepLinkHelper(ServicesDeepLinkHandler servicesDeepLinkHandler,
                                                 MainDeepLinkHandler mainDeepLinkHandler,
                                                 SuperAppDeepLinkHandler superAppDeepLinkHandler) {
        DeepLinkManager deepLinkManager = new DeepLinkManager();
        deepLinkManager.addDispatcher(mainDeepLinkHandler);
        deepLinkManager.addDispatcher(servicesDeepLinkHandler);
        deepLinkManager.addDispatcher(superAppDeepLinkHandler);
        return deepLinkManager;
    }

    /**
     * The same preference store feeds NetworkModules, PritatecNetworkModule and
     * SuperAppNetworkModules.
     */
    @Provides
    public EndpointPreferences provideDynamicEndpointsManager(KeyValueStore appStorage) {
        return new EndpointPreferences(appStorage);
    }

    @Provides
    public EventManager provideEventManager(Context context, EventManagerConfig eventManagerConfig) {
        return new EventManager(context, false, eventManagerConfig);
    }

    /**
     * Arguments go to the constructor as config, network modules, account manager and topic
     * manager, a different order from the parameters. MqttTopicManager resolves to
     * MqttTopicManagerImpl.
     */
    @Provides
    public EventManagerConfig provideEventManagerConfig(UserAccountManager accountManager,
                                                        ConfigDataManager configDataManager,
                                                        NetworkModules networkModules, MqttTopicManager mqttTopicManager
    ) {
        return new EventManagerConfig(configDataManager, networkModules, accountManager, mqttTopicManager);
    }

    /**
     * Binds ApiKeyProvider to ManifestApiKeyProvider built over the Context; PritatecDataLayer is
     * its consumer here.
     */
    @Provides
    public ApiKeyProvider provideGoogleMapApiKeyProvider(Context context) {
        return new ManifestApiKeyProvider(context);
    }

    @Provides
    @Named("httpNetworkEngineInterceptor")
    public Interceptor provideHttpNetworkEngineInterceptor(@Named("quicHttpProtocolInterceptor") Interceptor quicHttpProtocolInterceptor,
                                                           io.reactivex.functions.Consumer<HttpNetworkEngine> httpNetworkEngineRxConsumer,
                                                           io.reactivex.Observable<CronetState> cronetStateProvider) {
        return new NetworkEngineInterceptor(quicHttpProtocolInterceptor, httpNetworkEngineRxConsumer, cronetStateProvider);
    }

    /**
     * A new relay is built per call, and provideHttpNetworkEngineConsumer hands it straight back
     * as the Consumer.
     */
    @Provides
    public app.relay.HttpNetworkEngineRelay<HttpNetworkEngine> provideHttpNetworkEngineRelay() {
        return new app.relay.HttpNetworkEngineRelay<>();
    }

    /**
     * Builds the list that RestClientFactory installs, in insertion order. RequestInterceptor
     * always comes first and the engine interceptor always comes last. With network monitoring off
     * the list has two entries; with it on it has four: request, Chucker, Jaeger header, then
     * engine.
     */
    @Provides
    public List<Interceptor> provideInterceptors(Context context,
                                                 ReportManagerHelper reportManagerHelper,
                                                 UserAccountManager accountManager,
                                                 @Named("httpNetworkEngineInterceptor") Interceptor networkEngineInterceptor,
                                                 ChuckerCollector chuckerCollector) {
        List<Interceptor> interceptors = new ArrayList<Interceptor>();
        RequestInterceptor mRequestInterceptor = new RequestInterceptor(reportManagerHelper, accountManager);
        interceptors.add(mRequestInterceptor);
        // The flag is read each time the list is built, so a change applies only to lists built
        // afterwards.
        if (FeatureFlags.isNetworkMonitoringEnabled()) {
            interceptors.add(new ChuckerInterceptor.Builder(context).collector(chuckerCollector).build());
            interceptors.add(new JaegerHeaderInterceptor());
        }
        interceptors.add(networkEngineInterceptor);
        return interceptors;
    }

    /**
     * LocaleManager needs NetworkModules, so CabPriceDataManager, which needs LocaleManager, pulls
     * in the networking chain as well.
     */
    @Provides
    public LocaleManager provideLocaleManager(KeyValueStore appStorage, NetworkModules networkModules) {
        return new LocaleManager(appStorage, networkModules);
    }

    /**
     * Requires a MapHost, so this provider inherits mapImplementation's IllegalStateException when
     * no map is held.
     */
    @Provides
    public AbstractMapModule provideMapModule(MapHost mapImplementation) {
        return new DefaultMapModule(mapImplementation);
    }

    @Provides
    public MapController2 provideMapModuleWrapper(Application application,
                                                  TallanoRideDataManager rideDataManager,
                                                  LocationDataManager locationDataManager,
                                                  TallanoDataLayer dataLayer,
                                                  KeyValueStore appStorage,
                                                  AbstractMapModule mapModule) {
        return new MapController2(application, rideDataManager, locationDataManager,
                dataLayer, appStorage, mapModule);
    }

    /**
     * The token helper cannot take NetworkModules through its own provider. NetworkModules needs
     * RestClientFactory, and RestClientFactory already needs the token helper. The back-reference
     * is therefore set after construction and before the modules are returned.
     */
    @Provides
    public NetworkModules provideNetworkModules(RestClientFactory restClientFactory,
                                                NetworkTokenHelper networkTokenHelper, EndpointPreferences endpointPreferences) {
        NetworkModules networkModules = new NetworkModules(restClientFactory, endpointPreferences);
        networkTokenHelper.setNetworkModules(networkModules);
        return networkModules;
    }

    @Provides
    public NetworkTokenHelper provideNetworkTokenHelper(Context context,
                                                        UserAccountManager accountManager,
                                                        Gson gson) {
        return new NetworkTokenHelper(context, accountManager, gson);
    }

    /**
     * The request executor is given the token helper together with CronetConfig. The named result
     * feeds provideHttpNetworkEngineInterceptor.
     */
    @Provides
    @Named("quicHttpProtocolInterceptor")
    public Interceptor provideQuicHttpProtocolInterceptor(CronetConfig cronetConfig,
                                                          NetworkTokenHelper tokenHelper) {
        return new CronetInterceptor(new CronetRequestExecutor(cronetConfig, tokenHelper));
    }

    @Provides
    public PritatecDataLayer provideSearchDataLayer(UserAccountManager accountManager,
                                                 PritatecNetworkModule networkModules,
                                                 ApiKeyProvider apiKeyProvider) {
        return new PritatecDataLayer(accountManager, networkModules, apiKeyProvider);
    }

    @Provides
    public SearchResultRepository provideSearchModule(SearchDataManager searchDataManager) {
        return new SearchResultRepositoryImpl(searchDataManager);
    }

    /**
     * NetworkModuleContract resolves to NetworkModules through BindingsModule, so this module
     * receives both a RestClientFactory and a NetworkModules built from another RestClientFactory.
     */
    @Provides
    public PritatecNetworkModule provideSearchNetworkModules(RestClientFactory restClientFactory,
                                                          EndpointPreferences endpointPreferences,
                                                          NetworkModuleContract networkModuleContract) {
        return new PritatecNetworkModule(restClientFactory, endpointPreferences, networkModuleContract);
    }

    @Provides
    public SettingsInteractor provideSettingsDataManager(SettingsRepository settingsRepository,
                                                         TallanoConfigDataManager configDataManager) {
        return new SettingsInteractor(settingsRepository, configDataManager);
    }

    /**
     * PritatecNetwork is a shared instance. Because nothing is scoped, init runs again with a newly
     * built RestClientFactory on every provision.
     */
    @Provides
    public PritatecNetwork providePritatecModule(RestClientFactory restClientFactory) {
        // init must run on the instance before it is returned, so the caller always sees it set up
        // with this provision's RestClientFactory.
        PritatecNetwork.getInstance().init(restClientFactory);
        return PritatecNetwork.getInstance();
    }

    /**
     * RequestInterceptor, NetworkTokenHelper, TallanoDataLayer, EventManagerConfig and
     * PritatecDataLayer each take a UserAccountManager. Every one of those requests rebuilds the
     * settings and runs initDefault again before getInstance() returns the shared default.
     */
    @Provides
    public UserAccountManager provideTallanoAccountManager(Application application,
                                                         Class<?> authenticatorActivityClass) {
        Builder builder = new Builder();
        // initDefault has to come first, because getInstance() returns whatever default was last
        // installed.
        UserAccountManager.initDefault(builder
                .with(application)
                .setAuthenticatorActivity(authenticatorActivityClass)
                .build());
        return UserAccountManager.getInstance();
    }

    /**
     * RideDataManager resolves through BindingsModule to CabRideDataManager. RideChatManager comes
     * from provideCheetahModule.
     */
    @Provides
    public RideInfoManager provideTallanoChatDataManager(TallanoConfigDataManager configDataManager,
                                                       RideDataManager rideDataManager,
                                                       EventManager eventManager,
                                                       RideChatManager rideChatManager) {
        return new RideInfoManager(configDataManager, rideDataManager, eventManager, rideChatManager);
    }

    @Provides
    public TallanoConfigDataManager provideTallanoConfigDataManager(Application application,
                                                           ConfigApiService configApiService,
                                                           KeyValueStore appStorage,
                                                           TallanoDataLayer dataLayer,
                                                           ReportManagerHelper reportManagerHelper) {
        return new TallanoConfigDataManager(application, configApiService, appStorage, dataLayer, reportManagerHelper);
    }

    @Provides
    public CreditDataManager provideTallanoCreditDataManager(TallanoConfigDataManager configDataManager,
                                                           TallanoDataLayer dataLayer,
                                                           ReportManagerHelper reportManagerHelper) {
        return new CabCreditDataManager(configDataManager, dataLayer, reportManagerHelper);
    }

    /**
     * Combines the account manager, report helper and NetworkModules. CabPriceDataManager,
     * CabProfileDataManager, MapController2, the config, credit and favorites managers, and
     * VoucherManager all depend on this layer.
     */
    @Provides
    public TallanoDataLayer provideTallanoDataLayer(UserAccountManager accountManager,
                                                ReportManagerHelper reportManagerHelper, NetworkModules networkModules) {
        return new TallanoDataLayer(accountManager, reportManagerHelper, networkModules);
    }

    @Provides
    public FavoritesDataManager provideTallanoFavoritesDataManager(Application application,
                                                                 TallanoDataLayer dataLayer,
                                                                 ConfigDataManager configDataManager) {
        return new FavoritesDataManager(application, dataLayer, configDataManager);
    }

    @Provides
    public LocationDataManager provideTallanoLocationDataManager(
            Application application) {
        return new LocationDataManager(application);
    }

    /**
     * Each call builds a separate client factory from a freshly resolved interceptor list and
     * token helper. The token helper acts as the refresh-token authenticator, and the flags are
     * fixed: debug mode off and trusted-certificate enforcement on.
     */
    @Provides
    public RestClientFactory provideTallanoNetworkClient(Context context,
                                                       List<Interceptor> interceptors,
                                                       NetworkTokenHelper tokenHelper) {
        return new RestClientFactory.Builder()
                .withRefreshTokenAuthenticator(tokenHelper)
                .withInterceptors(interceptors)
                .withDebugMode(false)
                .forceAllRequestsWithTrustedCertificate(true)
                .build();
    }

    @Provides
    public SearchDataManager provideTallanoSearchDataManager() {
        return new SearchDataManager();
    }

    @Provides
    public VoucherManager provideTallanoVoucherDataHolder(TallanoDataLayer dataLayer) {
        return new VoucherManager(dataLayer);
    }

    /**
     * Uses both the shared NetworkModules and the super-app-specific network modules.
     */
    @Provides
    public SuperAppRepository provideSuperAppDataLayer(NetworkModules networkModules,
                                                       SuperAppNetworkModules superAppNetworkModules) {
        return new SuperAppRepository(networkModules, superAppNetworkModules);
    }

    /**
     * The repository is passed to the constructor first, ahead of the credit manager, unlike the
     * parameter order.
     */
    @Provides
    public HomeContentManager provideSuperAppDataManager(TallanoCreditDataManager creditDataManager,
                                                         SuperAppRepository superAppDataLayer,
                                                         LocationDataManager locationDataManager,
                                                         SettingsInteractor settingsInteractor) {
        return new HomeContentManager(superAppDataLayer, creditDataManager,
                locationDataManager, settingsInteractor);
    }

    /**
     * Takes the same four dependencies as the super-app handler below; both end up in
     * DeepLinkManager after the main handler.
     */
    @Provides
    public ServicesDeepLinkHandler provideSuperAppDeepLinkDispatcher(Context context,
                                                                     HomeContentManager homeContentManager,
                                                                     TallanoRideDataManager rideDataManager,
                                                                     TallanoConfigDataManager configDataManager) {
        return new ServicesDeepLinkHandler(context, homeContentManager, rideDataManager,
                configDataManager);
    }

    /**
     * NetworkModuleContract here is NetworkModules, bound in BindingsModule.
     */
    @Provides
    public SuperAppNetworkModules provideSuperAppNetworkModule(NetworkModuleContract networkModuleContract,
                                                               RestClientFactory restClientFactory,
                                                               EndpointPreferences endpointPreferences) {
        return new SuperAppNetworkModules(networkModuleContract, restClientFactory, endpointPreferences);
    }

    @Provides
    public SuperAppDeepLinkHandler provideSuperAppUniversalDeeplinkDispatcher(Context context,
                                                                              HomeContentManager homeContentManager,
                                                                              TallanoRideDataManager rideDataManager,
                                                                              TallanoConfigDataManager configDataManager
    ) {
        return new SuperAppDeepLinkHandler(context, homeContentManager, rideDataManager,
                configDataManager);
    }

    /**
     * Wraps SuperAppRepository, so it reaches the network through both NetworkModules and
     * SuperAppNetworkModules.
     */
    @Provides
    public VoucherDataSource provideVoucherCenterDataManager(SuperAppRepository superAppRepository) {
        return new VoucherDataSource(superAppRepository);
    }

    // The relay itself serves as the consumer.
    @Provides
    public io.reactivex.functions.Consumer<HttpNetworkEngine> provideHttpNetworkEngineConsumer(app.relay.HttpNetworkEngineRelay<HttpNetworkEngine> httpNetworkEngineRelay) {
        return httpNetworkEngineRelay;
    }

    @Module
    public interface BindingsModule {

        /**
         * CabRideDataManager is exposed under two interfaces, here and as SuperRideContract below,
         * and both go through provideCabRideDataManager.
         */
        @Binds
        RideDataManager getTallanoRideDataManager(CabRideDataManager cabRideDataManager);

        /**
         * NetworkModules also serves as NetworkModuleContract for PritatecNetworkModule and
         * SuperAppNetworkModules.
         */
        @Binds
        NetworkModuleContract getCanNetworkModuleContract(NetworkModules networkModules);

        @Binds
        SuperRideContract getRideSummaryContract(CabRideDataManager cabRideDataManager);

        @Binds
        RideRepository getCabRideRepositoryContract(RideRepositoryImpl cabRideRepository);

        @Binds
        SettingsRepository getSettingsRepositoryContract(SettingsRepositoryImpl settingsRepositoryImpl);

        @Binds
        BillApi getBillPaymentDataLayer(BillDataLayer billDataLayer);

        @Binds
        FintechApi getFintechApDataLayer(FintechDataLayer fintechDataLayer);

        @Binds
        DorraToInternetDataLayer getOldChargeDataLayer(CombinedDataLayer combinedDataLayer);

        @Binds
        ChargeService getDorraToDataLayer(ChargeDataLayer chargeDataLayer);

        @Binds
        ZaltaRexService getZaltaRexDataLayer(ZaltaRexServiceImpl zaltaRexServiceImpl);

        /**
         * CabRideDataManager and EventManagerConfig receive their MqttTopicManager through this
         * binding.
         */
        @Binds
        MqttTopicManager eventManagerHelper(MqttTopicManagerImpl mqttTopicManagerImpl);

        @Binds
        EventLogger emqChuckerEventLogger(NetworkEventLogger eventLogger);
    }
}
