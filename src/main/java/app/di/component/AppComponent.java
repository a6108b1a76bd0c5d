/*
 * Declares the application-wide Dagger graph, built from AppModule together with four objects
 * handed in at startup through the Builder. Callers use the inject methods to fill fields on
 * presenters and controllers they have already created. getDataManagerComponent opens a child
 * graph that adds DataManagerModule. The builder must receive every instance before build() is
 * called, and an object must be injected before its injected fields are read.
 */
package app.di.component;

import android.app.Application;

import app.di.provider.AppModule;
import app.core.passenger.di.provider.DataManagerModule;
import app.superapp.home.ui.HomePresenter;
import home.pager2.HomePager2Presenter;
import app.core.superapp.units.profilemenu.ProfileMenuPresenter;
import app.superapp.map.MapPresenter;
import app.passenger.search.router.SearchController;
import app.safety.center.onboarding.SafetyCenterOnboardingPresenter;
import app.destination.units.DestinationController;
import app.credit.support.CreditPresenter;
import app.sidemenu.interactor.SideMenuPresenter;
import app.core.passenger.units.favorites.FavoriteAddressHandler;
import app.core.passenger.units.favoritelist.FavoriteListPresenter;
import app.footer.service.type.CabServiceTypePresenter;
import app.coachmark.report.di.RidePresenter;
import cab.snapp.passenger.footer.ride_interactor.RideRequestFooterPresenter;
import h.a.u.q.chat.ChatPresenter;
import app.location.dialog.MainPresenter;
import app.injection.RideStatusPresenter;
import app.payment.callbacks.PaymentPresenter;
import phoneverification.PhoneVerificationPresenter;
import app.riderequest.ui.RequestRideWaitingPresenter;
import ride.history.details.RideHistoryDetailsController;
import app.ride.options.edit.RatingReportTarget;
import cab.tallano.passenger.data_access_layer.network.quic.CronetState;
import io.reactivex.Observable;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
        AppModule.class
    }
)
public interface AppComponent {

    // Each inject overload fills the @Inject fields and methods of an object that already exists,
    // chosen by the parameter's declared type; it never constructs the target.
    void inject(HomePresenter presenter);
    void inject(HomePager2Presenter presenter);
    void inject(ProfileMenuPresenter presenter);
    void inject(MapPresenter presenter);
    void inject(SearchController searchController);
    void inject(SafetyCenterOnboardingPresenter safetyCenterOnboardingPresenter);
    void inject(DestinationController controller);
    void inject(CreditPresenter creditPresenter);
    void inject(SideMenuPresenter sideMenuPresenter);
    void inject(FavoriteAddressHandler alriVioHandler);
    void inject(FavoriteListPresenter favoriteListPresenter);
    void inject(CabServiceTypePresenter cabServiceTypePresenter);
    void inject(RidePresenter ridePresenter);
    void inject(RideRequestFooterPresenter rideRequestFooterPresenter);
    void inject(ChatPresenter chatPresenter);
    void inject(MainPresenter mainPresenter);
    void inject(RideStatusPresenter presenter);
    void inject(PaymentPresenter paymentPresenter);
    void inject(PhoneVerificationPresenter phoneVerificationPresenter);
    void inject(RequestRideWaitingPresenter requestRideWaitingPresenter);
    void inject(RideHistoryDetailsController rideHistoryDetailsController);
    void inject(RatingReportTarget ratingReportTarget);

    // Each call returns a new subcomponent that can see every binding of this graph plus those of
    // the given module, so state held in that module is not shared between calls.
    DataManagerComponent getDataManagerComponent(final DataManagerModule dataManagerModule);

    // Each @BindsInstance setter makes its argument injectable by exact type, and the generated
    // build() throws IllegalStateException if a required instance was never set.
    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder context(Application application);

        /**
         * Bound under the full generic type, so an injection point must ask for
         * Observable<CronetState> and not a raw Observable.
         */
        @BindsInstance
        Builder cronetStateRelay(Observable<CronetState> cronetStateRelay);

        @BindsInstance
        Builder cronetEngineBuilder(f.a.a.a.a.i.a cronetEngineBuilder);

        /**
         * Bound as raw Class<?>, so every injection point asking for Class<?> gets this value, and
         * a second Class<?> binding in the graph would be rejected as a duplicate.
         */
        @BindsInstance
        Builder authenticatorActivityClass(Class<?> authenticatorActivityClass);

        AppComponent build();
    }
}
