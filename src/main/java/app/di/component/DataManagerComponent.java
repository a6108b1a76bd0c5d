package app.di.component;

import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.activities.launcher.LauncherActivity;
import cab.snapp.passenger.activities.root.AuthenticatorActivity;
import cab.snapp.passenger.activities.root.RootActivity;
import cab.snapp.passenger.activities.super_app.SuperAppActivity;
import cab.snapp.passenger.units.change_destination.ChangeDestinationController;
import cab.snapp.passenger.units.favorite_add_address.FavoriteAddAddressController;
import cab.snapp.passenger.units.main.MainController;
import cab.snapp.passenger.units.second_destination.SecondDestinationController;

import dagger.Subcomponent;

import app.core.passenger.di.provider.DataManagerModule;
import app.superapp.home.ui.HomeInteractor;
import home.pager.HomePagerInteractor;
import home.pager2.HomePager2Interactor;
import app.core.superapp.units.profilemenu.ProfileMenuInteractor;
import app.core.superapp.units.profilemenu.settings.SuperAppSettingsInteractor;
import app.superapp.pwa.PwaInteractor;
import app.core.superapp.units.map.MapInteractor;
import app.voucher.center.ui.VoucherCenterInteractor;
import app.billpayment.confirm.BillConfirmPaymentInteractor;
import app.bill.info.BillInfoInteractor;
import app.bill.history.BillPaymentHistoryInteractor;
import internet.packages.list.InternetPackagesListInteractor;
import app.core.services.internetpackage.packages.payment.InternetPackagePaymentInteractor;
import zaltarex.purchasehistory.PurchaseHistoryInteractor;
import zaltarex.select.interactor.ZaltaRexPurchaseInteractor;
import app.shared.fintech.zaltarex.old.confirmpayment.ZaltaRexConfirmPaymentInteractor;
import internet.packagehistory.PackageHistoryInteractor;
import app.zaltarex.selection.ZaltaRexInteractor;
import sim.charge.history.DorraToHistoryInteractor;
import app.charge.flow.ChargeInteractor;
import app.core.services.simcharge.charge.selection.ChargeSelectionInteractor;
import app.charge.recentnumbers.RecentChargeInteractor;
import app.charge.amount.ChargeAmountInteractor;
import h.a.n.d.dorrato.DorraToPaymentInteractor;
import app.dorrato.DorraToInteractor;
import app.core.ride.map.RideMapInteractor;
import app.passenger.search.router.RideFragment;
import app.injection.base.PassengerBaseActivity;
import cab.snapp.passenger.units.about_us2.AboutUsInteractor;
import app.safety.center.view.SafetyCenterInteractor;
import app.boxoptions.BoxOptionsInteractor;
import app.safety.center.onboarding.SafetyCenterOnboardingInteractor;
import app.core.passenger.units.changedestination.ChangeDestinationInteractor;
import app.destination.units.DestinationPresenter;
import app.credit.support.CreditInteractor;
import app.setting.SettingInteractor;
import app.creditwallet.CreditWalletInteractor;
import app.sidemenu.interactor.SideMenuInteractor;
import app.alrivio.AlriVioPresenter;
import app.signup.SignupInteractor;
import signup.otp.SignupOtpInteractor;
import app.signup.profile.SignupProfileInteractor;
import app.signup.recover.SignupRecoverAccountInteractor;
import signup.recover.confirm.RecoverAccountOtpInteractor;
import signup.tsa.TsaInteractor;
import favorite.address.handlers.AlriVioInteractor;
import app.core.passenger.units.phoneconfirmation.PhoneConfirmationInteractor;
import app.core.passenger.units.favoritelist.FavoriteListInteractor;
import app.core.passenger.units.favoriterouter.FavoriteListRouter;
import app.core.passenger.units.footer.servicetype.CabServiceTypeInteractor;
import app.coachmark.report.di.RideInteractor;
import app.footer.mainfooter.presenter.PreRideInteractor;
import app.core.passenger.units.rideoptions.RideOptionsInteractor;
import cab.snapp.passenger.footer.ride_interactor.PromoController;
import h.a.u.q.chat.ChatInteractor;
import h.a.u.q.forgotpassword.ForgotPasswordInteractor;
import cab.snapp.passenger.units.splash.SplashInteractor;
import app.location.dialog.LocationDialogInteractor;
import app.support.message.SupportMessageInteractor;
import app.injection2.DataManagerHost;
import app.ticket.presenter.TicketInteractor;
import app.di.cabprofile.CabProfileScreen;
import app.messages.MessagesInteractor;
import cab.snapp.passenger.units.voucher_platform.listeners.PromotionsInteractor;
import app.unit.overthemapempty.OverTheMapEmptyInteractor;
import app.unit.webhost.WebHostInteractor;
import app.core.passenger.units.payment.PaymentInteractor;
import dalvatro.WelcomeInteractor;
import app.core.passenger.units.phoneverification.PhoneVerificationInteractor;
import app.cab.profile.injection.ProfileInteractor;
import app.core.passenger.units.referral.ReferralInteractor;
import app.riderequest.ui.RequestRideWaitingInteractor;
import app.core.passenger.units.ratingcache.RatingCacheUpdater;
import ride.history.details.RideHistoryDetailsPresenter;
import app.ride.options.edit.RatingFlowController;
import app.rating.empty.RideRatingInteractor;
import app.safety.callsupport.SafetyCallSupportInteractor;

/**
 * Child of AppComponent, reachable only through getDataManagerComponent; its graph is every parent
 * binding plus those of the DataManagerModule passed in. It carries no scope annotation, so
 * DataManagerModule may not declare scoped bindings, and its unscoped bindings are built anew on
 * each request.
 */
@Subcomponent(modules = { DataManagerModule.class })
public interface DataManagerComponent {

    // Every inject method fills the @Inject fields and methods of an object that already exists;
    // those members stay null until the call, so a target must be injected before it reads them.
    // Because the application itself is injected here, the child component has to be built from
    // AppComponent first.
    void inject(BaseApplication target);
    void inject(LauncherActivity target);
    void inject(AuthenticatorActivity target);
    void inject(RootActivity target);
    void inject(SuperAppActivity target);
    void inject(ChangeDestinationController target);
    void inject(FavoriteAddAddressController target);
    void inject(MainController target);
    void inject(SecondDestinationController target);
    // Types listed in this interface may depend on DataManagerModule bindings. The presenters and
    // controllers injected by AppComponent may not, since a parent graph never sees a child's
    // bindings. Moving a type between the two lists changes which dependencies it can receive.
    void inject(HomeInteractor target);
    void inject(HomePagerInteractor target);
    void inject(HomePager2Interactor target);
    void inject(ProfileMenuInteractor target);
    void inject(SuperAppSettingsInteractor target);
    void inject(PwaInteractor target);
    void inject(MapInteractor target);
    void inject(VoucherCenterInteractor target);
    void inject(BillConfirmPaymentInteractor target);
    void inject(BillInfoInteractor target);
    void inject(BillPaymentHistoryInteractor target);
    void inject(InternetPackagesListInteractor target);
    void inject(InternetPackagePaymentInteractor target);
    void inject(PurchaseHistoryInteractor target);
    void inject(ZaltaRexPurchaseInteractor target);
    void inject(ZaltaRexConfirmPaymentInteractor target);
    void inject(PackageHistoryInteractor target);
    void inject(ZaltaRexInteractor target);
    void inject(DorraToHistoryInteractor target);
    void inject(ChargeInteractor target);
    void inject(ChargeSelectionInteractor target);
    void inject(RecentChargeInteractor target);
    void inject(ChargeAmountInteractor target);
    void inject(DorraToPaymentInteractor target);
    void inject(DorraToInteractor target);
    void inject(RideMapInteractor target);
    void inject(RideFragment target);
    // Dagger chooses the overload by declared type and injects only the members visible on that
    // type. An object reaching this method through a PassengerBaseActivity reference gets none of
    // the fields its own subclass declares, even if that subclass is listed here.
    void inject(PassengerBaseActivity target);
    void inject(AboutUsInteractor target);
    void inject(SafetyCenterInteractor target);
    void inject(BoxOptionsInteractor target);
    void inject(SafetyCenterOnboardingInteractor target);
    void inject(ChangeDestinationInteractor target);
    void inject(DestinationPresenter target);
    void inject(CreditInteractor target);
    void inject(SettingInteractor target);
    void inject(CreditWalletInteractor target);
    void inject(SideMenuInteractor target);
    void inject(AlriVioPresenter target);
    void inject(SignupInteractor target);
    void inject(SignupOtpInteractor target);
    void inject(SignupProfileInteractor target);
    void inject(SignupRecoverAccountInteractor target);
    void inject(RecoverAccountOtpInteractor target);
    void inject(TsaInteractor target);
    void inject(AlriVioInteractor target);
    void inject(PhoneConfirmationInteractor target);
    void inject(FavoriteListInteractor target);
    void inject(FavoriteListRouter target);
    void inject(CabServiceTypeInteractor target);
    void inject(RideInteractor target);
    void inject(PreRideInteractor target);
    void inject(PromoController target);
    void inject(ChatInteractor target);
    void inject(ForgotPasswordInteractor target);
    void inject(SplashInteractor target);
    void inject(RideOptionsInteractor target);
    void inject(LocationDialogInteractor target);
    void inject(SupportMessageInteractor target);
    void inject(DataManagerHost target);
    void inject(TicketInteractor target);
    void inject(CabProfileScreen target);
    void inject(MessagesInteractor target);
    void inject(PromotionsInteractor target);
    void inject(OverTheMapEmptyInteractor target);
    void inject(WebHostInteractor target);
    void inject(PaymentInteractor target);
    void inject(WelcomeInteractor target);
    void inject(PhoneVerificationInteractor target);
    void inject(ProfileInteractor target);
    void inject(ReferralInteractor target);
    void inject(RequestRideWaitingInteractor target);
    void inject(RatingCacheUpdater target);
    void inject(RideHistoryDetailsPresenter target);
    void inject(RatingFlowController target);
    void inject(RideRatingInteractor target);
    // A new class needs its own method here taking exactly its type. Without one, a call either
    // fails to compile or falls back to a listed supertype and leaves the class's own fields
    // empty.
    void inject(SafetyCallSupportInteractor target);
}
