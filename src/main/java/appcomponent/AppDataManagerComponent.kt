/*
 * Maps each target type that the data-manager component can inject to objects held by the
 * application's component. The method is picked by overload resolution on the target's static
 * type. Most methods build a members injector from Provider lambdas and apply it with
 * injectMembers, while some assign the target's fields directly. A Provider lambda reads its
 * appComponent property only when the injector calls get(), whereas direct assignment reads it
 * once during inject. The only state here is the wrapped appComponent and the shared
 * account-creation-helper provider, so inject keeps nothing per target.
 */
package appcomponent

import app.di.component.DataManagerComponent
import app.injection.base.PassengerBaseActivity
import app.injection.base.PassengerBaseActivityInjector
import app.injection.superapp.SuperAppActivityInjector
import app.rider.passenger.BaseApplication
import app.superapp.pwa.PwaInteractor
import app.superapp.home.ui.HomeInteractor
import app.superapp.home.ui.SuperAppInteractor_MembersInjector
import app.pritatec.PritatecNetwork
import cab.snapp.passenger.data.cab.ride.contract.SuperRideContract
import app.superapp.pwa.PwaInteractorMembersInjector
import app.support.message.SupportMessageInteractor
import app.support.message.SupportMessageInteractorInjector
import cab.snapp.passenger.activities.root.RootActivity
import cab.snapp.passenger.activities.super_app.SuperAppActivity
import javax.inject.Provider

/**
 * The data-manager component, written by hand in the shape Dagger would generate: each inject
 * runs the target's members injector with the one instance of each data manager that the
 * application's component holds.
 */
class AppDataManagerComponent(private val appComponent: AppComponent) : DataManagerComponent {

    /**
     * The application is not given a members injector here; the application's component performs
     * that injection itself, so this overload only forwards the target.
     */
    override fun inject(target: BaseApplication) {
        appComponent.inject(target)
    }

    /**
     * Providers are passed positionally, so their order must match the parameter order of
     * SuperAppActivityInjector.create. Two providers of different types in the wrong order fail to
     * compile, but two of the same type would be swapped silently.
     */
    override fun inject(target: SuperAppActivity) {
        SuperAppActivityInjector.create(
            Provider { appComponent.locationDataManager },
            Provider { appComponent.homeContentManager },
            Provider { appComponent.configDataManager },
        ).injectMembers(target)
    }

    /**
     * Four providers: config, ride, cab profile and report manager helper, in the order this
     * injector's create takes them.
     */
    override fun inject(target: SupportMessageInteractor) {
        SupportMessageInteractorInjector.create(
            Provider { appComponent.configDataManager },
            Provider { appComponent.rideDataManager },
            Provider { appComponent.cabProfileDataManager },
            Provider { appComponent.reportManagerHelper },
        ).injectMembers(target)
    }

    override fun inject(target: app.footer.mainfooter.presenter.PreRideInteractor) {
        // The explicit type arguments on the first two providers state the provider type as that
        // package's RideDataManager and ConfigDataManager, instead of leaving it to inference from
        // the appComponent property's declared type.
        app.footer.mainfooter.presenter.PreRideInteractorMembersInjector.create(
            Provider<app.core.passenger.data.RideDataManager> { appComponent.rideDataManager },
            Provider<app.core.passenger.data.ConfigDataManager> { appComponent.configDataManager },
            Provider { appComponent.favoritesDataManager },
            Provider { appComponent.reportManagerHelper },
            Provider { appComponent.mapController2 },
            Provider { appComponent.mapModule },
        ).injectMembers(target)
    }

    override fun inject(target: app.riderequest.ui.RequestRideWaitingInteractor) {
        // Five providers: the config, ride and report managers, plus the cab price manager and the
        // key-value store.
        app.riderequest.ui.RideRequestPriceMembersInjector.create(
            Provider { appComponent.configDataManager },
            Provider { appComponent.rideDataManager },
            Provider { appComponent.reportManagerHelper },
            Provider { appComponent.cabPriceDataManager },
            Provider { appComponent.keyValueStore },
        ).injectMembers(target)
    }

    override fun inject(target: PwaInteractor) {
        PwaInteractorMembersInjector.create(
            Provider { appComponent.reportManagerHelper },
            Provider { appComponent.locationDataManager },
            Provider { appComponent.userAccountManager },
            Provider { appComponent.homeContentManager },
        ).injectMembers(target)
    }

    override fun inject(target: HomeInteractor) {
        // The network client is the only dependency here not taken from appComponent.
        // PritatecNetwork.getInstance() is called whenever the injector asks this provider, so the
        // instance comes from that class's own accessor. The ride provider is typed as
        // SuperRideContract, so the injector sees cabRideDataManager only through that contract.
        SuperAppInteractor_MembersInjector.create(
            Provider { appComponent.deepLinkManager },
            Provider { appComponent.homeContentManager },
            Provider { PritatecNetwork.getInstance() },
            Provider { appComponent.keyValueStore },
            Provider<SuperRideContract> { appComponent.cabRideDataManager },
            Provider { appComponent.locationDataManager },
        ).injectMembers(target)
    }

    override fun inject(target: RootActivity) {
        // The cast makes the call resolve to the PassengerBaseActivity overload. Without it, the
        // static type RootActivity would select this same method and recurse until the stack
        // overflows. RootActivity therefore receives only the base activity's members.
        inject(target as PassengerBaseActivity)
    }

    override fun inject(target: PassengerBaseActivity) {
        // Only one provider, the location data manager, reaches activities routed through this
        // overload.
        PassengerBaseActivityInjector.create(Provider { appComponent.locationDataManager }).injectMembers(target)
    }
    /**
     * Shared by the signup OTP, signup profile, recover-OTP and TSA injections. Unlike the other
     * providers, it constructs a new AccountCreationHelper around userAccountManager on every
     * get(), so this class keeps no helper instance. The initializer runs when the component is
     * built, but the lambda does not read appComponent until get() is called.
     */
    private val accountCreationHelper: Provider<app.deeplink.AccountCreationHelper> =
        Provider { app.deeplink.AccountCreationHelper(appComponent.userAccountManager) }

    override fun inject(target: app.signup.SignupInteractor) {
        // Signup receives only the data layer and the report manager helper.
        app.signup.SignupInteractorMembersInjector.create(
            Provider { appComponent.dataLayer },
            Provider { appComponent.reportManagerHelper },
        ).injectMembers(target)
    }

    override fun inject(target: signup.otp.SignupOtpInteractor) {
        // The shared accountCreationHelper provider is passed as the second argument instead of a
        // fresh lambda.
        signup.otp.SignupOtpInteractor_MembersInjector.create(
            Provider { appComponent.dataLayer },
            accountCreationHelper,
            Provider { appComponent.networkTokenHelper },
            Provider { appComponent.reportManagerHelper },
        ).injectMembers(target)
        // codeHandler is not among the injector's arguments, so it is assigned directly. Because
        // this runs after injectMembers, it is the last write to that field during inject.
        target.codeHandler = appComponent.signUpCodeHandler
    }

    override fun inject(target: app.signup.profile.SignupProfileInteractor) {
        // The argument order differs from the OTP injection: here the token helper comes before
        // the account creation helper, as this injector's create takes them.
        app.signup.profile.SignupProfileMembersInjector.create(
            Provider { appComponent.dataLayer },
            Provider { appComponent.networkTokenHelper },
            accountCreationHelper,
            Provider { appComponent.reportManagerHelper },
        ).injectMembers(target)
    }

    override fun inject(target: app.signup.recover.SignupRecoverAccountInteractor) {
        // No members injector is used for this target. Both fields are read from appComponent
        // once, at inject time, rather than through providers.
        target.dataLayer = appComponent.dataLayer
        target.reportManager = appComponent.reportManagerHelper
    }

    override fun inject(target: signup.recover.confirm.RecoverAccountOtpInteractor) {
        // Same five dependencies, in the same order, as the TSA injection below: data layer,
        // account creation helper, token helper, deep link manager and report manager helper.
        signup.recover.confirm.RecoverAccountOtpInteractor_MembersInjector.create(
            Provider { appComponent.dataLayer },
            accountCreationHelper,
            Provider { appComponent.networkTokenHelper },
            Provider { appComponent.deepLinkManager },
            Provider { appComponent.reportManagerHelper },
        ).injectMembers(target)
    }

    override fun inject(target: signup.tsa.TsaInteractor) {
        signup.tsa.TsaInteractor_MembersInjector.create(
            Provider { appComponent.dataLayer },
            accountCreationHelper,
            Provider { appComponent.networkTokenHelper },
            Provider { appComponent.deepLinkManager },
            Provider { appComponent.reportManagerHelper },
        ).injectMembers(target)
    }

    override fun inject(target: phoneverification.PhoneVerificationInteractor) {
        phoneverification.PhoneVerificationInteractorMembersInjector.create(
            Provider { appComponent.dataLayer },
            Provider { appComponent.reportManagerHelper },
            Provider { appComponent.configDataManager },
        ).injectMembers(target)
    }

    override fun inject(target: app.passenger.mapunit.MapInteractor) {
        // The map interactor needs only the map module.
        app.passenger.mapunit.MapInteractorMembersInjector.create(Provider { appComponent.mapModule }).injectMembers(target)
    }

    override fun inject(target: favorite.address.handlers.AlriVioInteractor) {
        // Field names and values differ here: stateManager receives the ride data manager, and
        // shortcutManager receives the location data manager. Each field holds whatever
        // appComponent returned at the moment of this call.
        target.stateManager = appComponent.rideDataManager
        target.favoriteRepository = appComponent.favoritesDataManager
        target.shortcutManager = appComponent.locationDataManager
        target.reportManagerHelper = appComponent.reportManagerHelper
    }

    override fun inject(target: app.passenger.search.router.SearchInteractor) {
        // Four fields are assigned directly. The search data manager and the search data layer are
        // separate appComponent properties, and both are set.
        target.searchDataManager = appComponent.searchDataManager
        target.searchDataLayer = appComponent.searchDataLayer
        target.favoritesDataManager = appComponent.favoritesDataManager
        target.locationDataManager = appComponent.locationDataManager
    }

    override fun inject(target: cab.snapp.map.recurring.impl.unit.favorite_add_address.FavoriteAddAddressInteractor) {
        // Direct assignment. The search result repository is also handed to the change-destination
        // injection below.
        target.favoritesDataManager = appComponent.favoritesDataManager
        target.mapModule = appComponent.mapModule
        target.locationDataManager = appComponent.locationDataManager
        target.searchResultRepository = appComponent.searchResultRepository
    }

    override fun inject(target: sortfavorites.SortFavoriteAddressesInteractor) {
        target.favoritesDataManager = appComponent.favoritesDataManager
        target.recurringApiService = appComponent.recurringApiService
    }

    override fun inject(target: app.changedestination.ChangeDestinationInteractor) {
        // Nine positional providers, whose order must match
        // ChangeDestinationInteractorMembersInjector.create. mapController2 and mapModule come
        // last, as in the pre-ride injection.
        app.changedestination.ChangeDestinationInteractorMembersInjector.create(Provider { appComponent.keyValueStore },
            Provider { appComponent.configDataManager }, Provider { appComponent.rideDataManager },
            Provider { appComponent.locationDataManager }, Provider { appComponent.dataLayer },
            Provider { appComponent.favoritesDataManager }, Provider { appComponent.searchResultRepository },
            Provider { appComponent.mapController2 }, Provider { appComponent.mapModule }).injectMembers(target)
    }

    override fun inject(target: cab.snapp.passenger.units.change_destination.ChangeDestinationController) {
        // The controller is injected by an injector from the app.changedestination package. It
        // receives the config data manager and the map reference holder, not the map module.
        app.changedestination.ControllerMembersInjector.create(Provider { appComponent.configDataManager },
            Provider { appComponent.mapReferenceHolder }).injectMembers(target)
    }

    override fun inject(target: app.boxoptions.BoxOptionsInteractor) {
        // The ride provider carries the same explicit RideDataManager type argument as in the
        // pre-ride injection.
        app.boxoptions.BoxOptionsInteractorMembersInjector.create(
            Provider<app.core.passenger.data.RideDataManager> { appComponent.rideDataManager },
            Provider { appComponent.cabPriceDataManager },
            Provider { appComponent.reportManagerHelper },
        ).injectMembers(target)
    }

    override fun inject(target: app.safety.center.view.SafetyCenterInteractor) {
        // rideShareHelper reaches this target and the ride injection below through the same
        // appComponent property.
        app.safety.center.view.SafetyCenterInteractorMembersInjector.create(
            Provider { appComponent.configDataManager },
            Provider { appComponent.rideShareHelper },
        ).injectMembers(target)
    }

    override fun inject(target: app.safety.callsupport.SafetyCallSupportInteractor) {
        // Only the config data manager is provided.
        app.safety.callsupport.SafetyCallSupportInteractorMembersInjector.create(
            Provider { appComponent.configDataManager },
        ).injectMembers(target)
    }

    override fun inject(target: app.safety.center.onboarding.SafetyCenterOnboardingInteractor) {
        // Onboarding receives only the report manager helper.
        app.safety.center.onboarding.SafetyCenterOnboardingInteractorMembersInjector.create(
            Provider { appComponent.reportManagerHelper },
        ).injectMembers(target)
    }

    override fun inject(target: app.di.cabprofile.CabProfileScreen) {
        // Six providers. Besides the profile manager, this target also gets the credit data
        // manager.
        app.di.cabprofile.CabProfileScreenMembersInjector.create(
            Provider { appComponent.dataLayer },
            Provider { appComponent.reportManagerHelper },
            Provider { appComponent.cabProfileDataManager },
            Provider { appComponent.creditDataManager },
            Provider { appComponent.configDataManager },
            Provider { appComponent.rideDataManager },
        ).injectMembers(target)
    }

    override fun inject(target: app.rating.empty.RideRatingInteractor) {
        // rideInfoManager is also passed to the ride injection below.
        app.rating.empty.RatingViewInjector.create(
            Provider { appComponent.rideDataManager },
            Provider { appComponent.dataLayer },
            Provider { appComponent.reportManagerHelper },
            Provider { appComponent.homeContentManager },
            Provider { appComponent.configDataManager },
            Provider { appComponent.rideInfoManager },
        ).injectMembers(target)
    }

    override fun inject(target: ride.history.details.RideHistoryDetailsPresenter) {
        ride.history.details.PresenterMembersInjector.create(
            Provider { appComponent.reportManagerHelper },
            Provider { appComponent.configDataManager },
        ).injectMembers(target)
    }

    override fun inject(target: cab.snapp.cab.side.units.about_us.AboutUsInteractor) {
        cab.snapp.cab.side.units.about_us.AboutUsInteractorMembersInjector.create(
            Provider { appComponent.dataLayer },
            Provider { appComponent.reportManagerHelper },
        ).injectMembers(target)
    }

    /** The profile's injector (ProfileMembersInjector) stays out (kept-out.txt): the fields it uses are set here. */
    override fun inject(target: app.cab.profile.injection.ProfileInteractor) {
        target.cabProfileDataManager = appComponent.cabProfileDataManager
        target.reportManagerHelper = appComponent.reportManagerHelper
        // accountManager receives userAccountManager, the same property the account creation
        // helper is built from.
        target.accountManager = appComponent.userAccountManager
        target.dataLayer = appComponent.dataLayer
    }

    override fun inject(target: home.pager.HomePagerInteractor) {
        // Identical providers, in identical order, to the HomePager2 injection below. The ride
        // provider is typed as SuperRideContract.
        home.pager.HomePagerInteractor_MembersInjector.create(
            Provider { appComponent.homeContentManager },
            Provider<SuperRideContract> { appComponent.cabRideDataManager },
            Provider { appComponent.deepLinkManager },
            Provider { appComponent.voucherDataSource },
        ).injectMembers(target)
    }

    override fun inject(target: home.pager2.HomePager2Interactor) {
        home.pager2.HomePager2Interactor_MembersInjector.create(
            Provider { appComponent.homeContentManager },
            Provider<SuperRideContract> { appComponent.cabRideDataManager },
            Provider { appComponent.deepLinkManager },
            Provider { appComponent.voucherDataSource },
        ).injectMembers(target)
    }

    override fun inject(target: app.voucher.center.ui.VoucherCenterInteractor) {
        // The voucher center takes the same voucherDataSource property as both home pagers.
        app.voucher.center.ui.VoucherCenterInteractorMembersInjector.create(
            Provider { appComponent.voucherDataSource },
            Provider { appComponent.homeContentManager },
        ).injectMembers(target)
    }

    override fun inject(target: app.superapp.profilemenu.ProfileMenuInteractor) {
        app.superapp.profilemenu.ProfileMenuInteractor_MembersInjector.create(
            Provider { appComponent.cabProfileDataManager },
            Provider<SuperRideContract> { appComponent.cabRideDataManager },
            Provider { appComponent.homeContentManager },
        ).injectMembers(target)
    }

    override fun inject(target: app.superapp.settings.SuperAppSettingsInteractor) {
        // appComponent.settingsInteractor is handed to the settings interactor as one of its
        // dependencies.
        app.superapp.settings.SettingsInteractor_MembersInjector.create(
            Provider { appComponent.localeManager },
            Provider { appComponent.reportManagerHelper },
            Provider { appComponent.settingsInteractor },
        ).injectMembers(target)
    }
    override fun inject(target: app.unit.webhost.WebHostInteractor) {
        app.unit.webhost.WebHostInteractor_MembersInjector.create(Provider { appComponent.localeManager }).injectMembers(target)
    }
    override fun inject(target: app.referral.ui.ReferralInteractor) {
        // Direct assignment of the config manager and the report helper, read once at inject time.
        target.configDataManager = appComponent.configDataManager
        target.reportManagerHelper = appComponent.reportManagerHelper
    }
    override fun inject(target: dalvatro.WelcomeInteractor) {
        // The credit provider spells out the CreditDataManager type argument.
        dalvatro.WelcomeInteractorMembersInjector.create(
            Provider { appComponent.reportManagerHelper },
            Provider { appComponent.cabProfileDataManager },
            Provider<app.core.passenger.data.CreditDataManager> { appComponent.creditDataManager },
        ).injectMembers(target)
    }
    override fun inject(target: app.unit.overthemapempty.OverTheMapEmptyInteractor) {
        app.unit.overthemapempty.OverTheMapEmptyInteractor_MembersInjector.create(Provider { appComponent.configDataManager }).injectMembers(target)
    }

    override fun inject(target: app.bill.info.BillInfoInteractor) {
        // The bill info, bill confirm-payment and bill history injections all take
        // appComponent.billApi as their first provider.
        app.bill.info.BillInfoInteractor_MembersInjector.create(Provider { appComponent.billApi }, Provider { appComponent.homeContentManager })
            .injectMembers(target)
    }

    override fun inject(target: app.billpayment.confirm.BillConfirmPaymentInteractor) {
        app.billpayment.confirm.BillConfirmPaymentInteractor_MembersInjector.create(
            Provider { appComponent.billApi }, Provider { appComponent.configDataManager },
        ).injectMembers(target)
    }

    override fun inject(target: app.bill.history.BillPaymentHistoryInteractor) {
        app.bill.history.BillPaymentPresenterMembersInjector.create(Provider { appComponent.billApi }).injectMembers(target)
    }

    override fun inject(target: zaltarex.select.interactor.ZaltaRexPurchaseInteractor) {
        // zaltaRexService is the first provider for the purchase, package list, purchase history
        // and old confirm-payment injections.
        zaltarex.select.interactor.ZaltaRexPurchaseInteractor_MembersInjector.create(
            Provider { appComponent.zaltaRexService }, Provider { appComponent.configDataManager }, Provider { appComponent.homeContentManager },
        ).injectMembers(target)
    }

    override fun inject(target: internet.packages.list.InternetPackagesListInteractor) {
        internet.packages.list.InteractorMembersInjector.create(Provider { appComponent.zaltaRexService }, Provider { appComponent.configDataManager })
            .injectMembers(target)
    }

    override fun inject(target: app.passenger.fintech.internet.packages.payment.PaymentInteractor) {
        // Internet package payment uses fintechApi, which the DorraTo payment injection assigns to
        // its paymentDataManager field.
        app.passenger.fintech.internet.packages.payment.PaymentInteractorMembersInjector.create(
            Provider { appComponent.fintechApi }, Provider { appComponent.configDataManager },
        ).injectMembers(target)
    }

    override fun inject(target: zaltarex.purchasehistory.PurchaseHistoryInteractor) {
        zaltarex.purchasehistory.InteractorMembersInjector.create(Provider { appComponent.zaltaRexService }).injectMembers(target)
    }

    override fun inject(target: app.charge.flow.ChargeInteractor) {
        // dorraToInternetDataLayer is also passed to the DorraTo history injection below.
        app.charge.flow.ChargeMembersInjector.create(
            Provider { appComponent.configDataManager }, Provider { appComponent.dorraToInternetDataLayer },
            Provider { appComponent.reportManagerHelper }, Provider { appComponent.homeContentManager },
        ).injectMembers(target)
    }

    override fun inject(target: app.shared.fintech.zaltarex.old.confirmpayment.ZaltaRexConfirmPaymentInteractor) {
        app.shared.fintech.zaltarex.old.confirmpayment.ZaltaRexConfirmPaymentInteractorMembersInjector.create(
            Provider { appComponent.zaltaRexService }, Provider { appComponent.configDataManager }, Provider { appComponent.deepLinkManager },
        ).injectMembers(target)
    }

    override fun inject(target: cab.tallano.fintech.sim_charge.payment.DorraToPaymentInteractor) {
        // paymentDataManager is assigned fintechApi directly, with no members injector.
        target.paymentDataManager = appComponent.fintechApi
        target.configDataManager = appComponent.configDataManager
    }

    override fun inject(target: sim.charge.history.DorraToHistoryInteractor) {
        sim.charge.history.InteractorMembersInjector.create(Provider { appComponent.dorraToInternetDataLayer }).injectMembers(target)
    }

    override fun inject(target: app.credit.support.CreditInteractor) {
        app.credit.support.InteractorMembersInjector.create(
            Provider { appComponent.dataLayer }, Provider { appComponent.reportManagerHelper }, Provider { appComponent.configDataManager },
        ).injectMembers(target)
    }

    override fun inject(target: app.creditwallet.CreditWalletInteractor) {
        // The credit wallet receives the config manager and userAccountManager.
        app.creditwallet.CreditWalletInjector.create(Provider { appComponent.configDataManager }, Provider { appComponent.userAccountManager })
            .injectMembers(target)
    }

    override fun inject(target: app.footer.service.type.CabServiceTypeInteractor) {
        // Seven providers, including the voucher manager and the coach mark manager. Their order
        // must match the injector's create.
        app.footer.service.type.InteractorMembersInjector.create(
            Provider { appComponent.configDataManager },
            Provider { appComponent.rideDataManager },
            Provider { appComponent.dataLayer },
            Provider { appComponent.reportManagerHelper },
            Provider { appComponent.voucherManager },
            Provider { appComponent.cabPriceDataManager },
            Provider { appComponent.coachMarkManager },
        ).injectMembers(target)
    }

    override fun inject(target: app.coachmark.report.di.RideInteractor) {
        // The application is read once per call and captured by the shared-preferences provider
        // below.
        val application = appComponent.coreComponent.application
        // The preferences provider builds the file name as the package name plus "_preferences",
        // so a package com.example.app opens com.example.app_preferences. It opens that file in
        // MODE_PRIVATE on each get(), so the preferences come from the platform, not from
        // appComponent.
        app.coachmark.report.di.RideUnitMembersInjector.create(
            Provider { appComponent.creditDataManager },
            Provider { appComponent.configDataManager },
            Provider { appComponent.rideDataManager },
            Provider { appComponent.dataLayer },
            Provider { appComponent.reportManagerHelper },
            Provider { appComponent.rideInfoManager },
            Provider { appComponent.rideChatManager },
            Provider { appComponent.deepLinkHandler },
            Provider { appComponent.keyValueStore },
            Provider { application.getSharedPreferences(application.packageName + "_preferences", android.content.Context.MODE_PRIVATE) },
            Provider { appComponent.rideShareHelper },
        ).injectMembers(target)
    }

    override fun inject(target: cab.snapp.passenger.units.voucher_platform.listeners.PromotionsInteractor) {
        // The fourth provider spells out its ConfigDataManager type argument, like the pre-ride
        // injection.
        cab.snapp.passenger.units.voucher_platform.listeners.PromotionsInteractorMembersInjector.create(
            Provider { appComponent.dataLayer }, Provider { appComponent.reportManagerHelper },
            Provider { appComponent.voucherManager }, Provider<app.core.passenger.data.ConfigDataManager> { appComponent.configDataManager },
            Provider { appComponent.rideDataManager },
        ).injectMembers(target)
    }

    override fun inject(target: app.payment.callbacks.PaymentInteractor) {
        // This payment-callbacks interactor is a different class from the fintech
        // PaymentInteractor above; only the simple names match and the packages differ.
        app.payment.callbacks.PaymentInteractorMembersInjector.create(
            Provider { appComponent.cabProfileDataManager }, Provider { appComponent.dataLayer },
            Provider { appComponent.reportManagerHelper }, Provider { appComponent.rideDataManager },
            Provider { appComponent.configDataManager },
        ).injectMembers(target)
    }

    override fun inject(target: app.messages.MessagesInteractor) {
        // The messages and ticket injections both take the data layer and the report helper, in
        // that order.
        app.messages.MessagesInteractor_MembersInjector.create(
            Provider { appComponent.dataLayer }, Provider { appComponent.reportManagerHelper },
        ).injectMembers(target)
    }

    override fun inject(target: app.ticket.presenter.TicketInteractor) {
        app.ticket.presenter.InteractorMembersInjector.create(
            Provider { appComponent.dataLayer }, Provider { appComponent.reportManagerHelper },
        ).injectMembers(target)
    }

    override fun inject(target: cab.snapp.passenger.units.forgot_password.ForgotPasswordInteractor) {
        // Direct assignment, as for the recover-account interactor: the data layer and the report
        // helper are read once at inject time.
        target.dataLayer = appComponent.dataLayer
        target.reportManagerHelper = appComponent.reportManagerHelper
    }

}
