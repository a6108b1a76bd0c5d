/*
 * Declares a Dagger child graph that installs DataManagerModule on top of the bindings of its
 * parent, from which it is obtained through getDataManagerComponent. Its inject overloads fill the
 * @Inject members of the application object, activities, interactors, controllers and presenters
 * that callers have already created. Many targets are written with fully qualified names because
 * they are not imported, and some simple names occur in more than one package. The package in each
 * signature therefore decides which class a given overload serves.
 */
package app.di.component;

import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.activities.root.RootActivity;
import cab.snapp.passenger.activities.super_app.SuperAppActivity;

import dagger.Subcomponent;

import app.core.passenger.di.provider.DataManagerModule;
import app.injection.base.PassengerBaseActivity;
import app.superapp.home.ui.HomeInteractor;
import app.superapp.pwa.PwaInteractor;
import app.support.message.SupportMessageInteractor;

@Subcomponent(modules = { DataManagerModule.class })
public interface DataManagerComponent {

    // Only the targets that are in the build are listed (appcomponent.AppDataManagerComponent serves
    // each). LauncherActivity and AuthenticatorActivity of the older package
    // (cab.snapp.passenger.activities) exist nowhere; the app's current ones are injected by the
    // app-starter and core components. Still out of the build, to be added back with their
    // classes: ChangeDestinationController, FavoriteAddAddressController,
    // MainController, SecondDestinationController, HomePagerInteractor,
    // HomePager2Interactor, ProfileMenuInteractor, SuperAppSettingsInteractor,
    // MapInteractor, VoucherCenterInteractor, BillConfirmPaymentInteractor, BillInfoInteractor,
    // BillPaymentHistoryInteractor, InternetPackagesListInteractor, InternetPackagePaymentInteractor,
    // PurchaseHistoryInteractor, ZaltaRexPurchaseInteractor,
    // PackageHistoryInteractor, ZaltaRexInteractor, DorraToHistoryInteractor, ChargeInteractor,
    // ChargeSelectionInteractor, RecentChargeInteractor, ChargeAmountInteractor,
    // DorraToPaymentInteractor, DorraToInteractor, RideMapInteractor, RideFragment, AboutUsInteractor,
    // SafetyCenterInteractor, BoxOptionsInteractor, SafetyCenterOnboardingInteractor,
    // ChangeDestinationInteractor, DestinationPresenter, CreditInteractor, SettingInteractor,
    // CreditWalletInteractor, SideMenuInteractor, AlriVioPresenter, SignupInteractor,
    // SignupOtpInteractor, SignupProfileInteractor, SignupRecoverAccountInteractor,
    // RecoverAccountOtpInteractor, TsaInteractor, AlriVioInteractor, PhoneConfirmationInteractor,
    // FavoriteListInteractor, FavoriteListRouter, CabServiceTypeInteractor, RideInteractor,
    // PreRideInteractor, PromoController, ChatInteractor, ForgotPasswordInteractor, SplashInteractor,
    // RideOptionsInteractor, LocationDialogInteractor, DataManagerHost, TicketInteractor,
    // CabProfileScreen, MessagesInteractor, PromotionsInteractor, OverTheMapEmptyInteractor,
    // WebHostInteractor, PaymentInteractor, WelcomeInteractor, PhoneVerificationInteractor,
    // ProfileInteractor, ReferralInteractor, RequestRideWaitingInteractor, RatingCacheUpdater,
    // RideHistoryDetailsPresenter, RatingFlowController, RideRatingInteractor,
    // SafetyCallSupportInteractor.

    void inject(BaseApplication target);
    // Java overload resolution picks the inject method whose parameter matches the argument's
    // static type.
    void inject(RootActivity target);
    void inject(SuperAppActivity target);
    void inject(HomeInteractor target);
    void inject(PwaInteractor target);
    // Dagger fills only the members visible from the declared parameter type and its supertypes,
    // so a subclass passed here as PassengerBaseActivity gets none of its own @Inject fields set.
    void inject(PassengerBaseActivity target);
    void inject(SupportMessageInteractor target);
    // The signup and account-recovery targets are named by full path; moving one of these classes
    // to another package means changing its signature here too.
    void inject(app.signup.SignupInteractor target);
    void inject(signup.otp.SignupOtpInteractor target);
    void inject(app.signup.profile.SignupProfileInteractor target);
    void inject(app.signup.recover.SignupRecoverAccountInteractor target);
    void inject(signup.recover.confirm.RecoverAccountOtpInteractor target);
    void inject(signup.tsa.TsaInteractor target);
    void inject(phoneverification.PhoneVerificationInteractor target);

    // Map, search, favourite-address and destination-change targets; the two favourite handlers in
    // AppComponent and here are separate overloads in separate graphs.
    void inject(app.passenger.mapunit.MapInteractor target);
    void inject(favorite.address.handlers.AlriVioInteractor target);
    void inject(app.passenger.search.router.SearchInteractor target);
    void inject(cab.snapp.map.recurring.impl.unit.favorite_add_address.FavoriteAddAddressInteractor target);
    void inject(sortfavorites.SortFavoriteAddressesInteractor target);
    void inject(app.changedestination.ChangeDestinationInteractor target);
    void inject(cab.snapp.passenger.units.change_destination.ChangeDestinationController target);

    // Ride request and pre-ride targets; each draws the parent's singletons and the module's
    // bindings from the same child graph it was obtained from.
    void inject(app.boxoptions.BoxOptionsInteractor target);
    void inject(app.riderequest.ui.RequestRideWaitingInteractor target);
    void inject(app.footer.mainfooter.presenter.PreRideInteractor target);

    // Safety, rating, ride-history and profile targets follow; each is a distinct type, so adding
    // one means adding its own overload, since a supertype overload would skip its fields.
    void inject(app.safety.center.view.SafetyCenterInteractor target);
    void inject(app.safety.callsupport.SafetyCallSupportInteractor target);
    void inject(app.safety.center.onboarding.SafetyCenterOnboardingInteractor target);
    void inject(app.di.cabprofile.CabProfileScreen target);
    void inject(app.rating.empty.RideRatingInteractor target);
    void inject(ride.history.details.RideHistoryDetailsPresenter target);
    void inject(cab.snapp.cab.side.units.about_us.AboutUsInteractor target);
    void inject(app.cab.profile.injection.ProfileInteractor target);

    // Home pager targets in two packages, each needing its own overload.
    void inject(home.pager.HomePagerInteractor target);
    void inject(home.pager2.HomePager2Interactor target);
    void inject(app.voucher.center.ui.VoucherCenterInteractor target);

    void inject(app.superapp.profilemenu.ProfileMenuInteractor target);
    void inject(app.superapp.settings.SuperAppSettingsInteractor target);
    void inject(app.unit.webhost.WebHostInteractor target);
    void inject(app.unit.overthemapempty.OverTheMapEmptyInteractor target);
    void inject(dalvatro.WelcomeInteractor target);
    void inject(app.referral.ui.ReferralInteractor target);

    // Bill, internet package, charge and credit flows; these targets are all named by package
    // because several share simple names with other units.
    void inject(app.bill.info.BillInfoInteractor target);
    void inject(app.billpayment.confirm.BillConfirmPaymentInteractor target);
    void inject(app.bill.history.BillPaymentHistoryInteractor target);
    void inject(zaltarex.select.interactor.ZaltaRexPurchaseInteractor target);
    void inject(internet.packages.list.InternetPackagesListInteractor target);
    // This PaymentInteractor and the one in app.payment.callbacks are different types, and only
    // the full names keep the two overloads apart.
    void inject(app.passenger.fintech.internet.packages.payment.PaymentInteractor target);
    void inject(zaltarex.purchasehistory.PurchaseHistoryInteractor target);
    void inject(app.charge.flow.ChargeInteractor target);
    void inject(app.shared.fintech.zaltarex.old.confirmpayment.ZaltaRexConfirmPaymentInteractor target);
    void inject(cab.tallano.fintech.sim_charge.payment.DorraToPaymentInteractor target);
    void inject(sim.charge.history.DorraToHistoryInteractor target);
    void inject(app.credit.support.CreditInteractor target);
    void inject(app.creditwallet.CreditWalletInteractor target);

    void inject(app.footer.service.type.CabServiceTypeInteractor target);

    void inject(app.coachmark.report.di.RideInteractor target);

    void inject(cab.snapp.passenger.units.voucher_platform.listeners.PromotionsInteractor target);

    // The ride payment interactor, as opposed to the internet package one listed above.
    void inject(app.payment.callbacks.PaymentInteractor target);

    // Message, ticket and password-recovery targets close the list.
    void inject(app.messages.MessagesInteractor target);
    void inject(app.ticket.presenter.TicketInteractor target);
    void inject(cab.snapp.passenger.units.forgot_password.ForgotPasswordInteractor target);

}
