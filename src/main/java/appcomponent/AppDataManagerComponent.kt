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

    override fun inject(target: BaseApplication) {
        appComponent.inject(target)
    }

    override fun inject(target: SuperAppActivity) {
        SuperAppActivityInjector.create(
            Provider { appComponent.locationDataManager },
            Provider { appComponent.homeContentManager },
            Provider { appComponent.configDataManager },
        ).injectMembers(target)
    }

    override fun inject(target: SupportMessageInteractor) {
        SupportMessageInteractorInjector.create(
            Provider { appComponent.configDataManager },
            Provider { appComponent.rideDataManager },
            Provider { appComponent.cabProfileDataManager },
            Provider { appComponent.reportManagerHelper },
        ).injectMembers(target)
    }

    override fun inject(target: app.footer.mainfooter.presenter.PreRideInteractor) {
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
        inject(target as PassengerBaseActivity)
    }

    override fun inject(target: PassengerBaseActivity) {
        PassengerBaseActivityInjector.create(Provider { appComponent.locationDataManager }).injectMembers(target)
    }
    // part auth
    // end auth

    // part map
    override fun inject(target: app.passenger.mapunit.MapInteractor) {
        app.passenger.mapunit.MapInteractorMembersInjector.create(Provider { appComponent.mapModule }).injectMembers(target)
    }

    override fun inject(target: favorite.address.handlers.AlriVioInteractor) {
        target.stateManager = appComponent.rideDataManager
        target.favoriteRepository = appComponent.favoritesDataManager
        target.shortcutManager = appComponent.locationDataManager
        target.reportManagerHelper = appComponent.reportManagerHelper
    }

    override fun inject(target: app.passenger.search.router.SearchInteractor) {
        target.searchDataManager = appComponent.searchDataManager
        target.searchDataLayer = appComponent.searchDataLayer
        target.favoritesDataManager = appComponent.favoritesDataManager
        target.locationDataManager = appComponent.locationDataManager
    }

    override fun inject(target: qe.FavoriteAddAddressInteractor) {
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
        app.changedestination.ChangeDestinationInteractorMembersInjector.create(Provider { appComponent.keyValueStore },
            Provider { appComponent.configDataManager }, Provider { appComponent.rideDataManager },
            Provider { appComponent.locationDataManager }, Provider { appComponent.dataLayer },
            Provider { appComponent.favoritesDataManager }, Provider { appComponent.searchResultRepository },
            Provider { appComponent.mapController2 }, Provider { appComponent.mapModule }).injectMembers(target)
    }

    override fun inject(target: cab.snapp.passenger.units.change_destination.ChangeDestinationController) {
        app.changedestination.ControllerMembersInjector.create(Provider { appComponent.configDataManager },
            Provider { appComponent.mapReferenceHolder }).injectMembers(target)
    }
    // end map

    // part rideA
    override fun inject(target: app.boxoptions.BoxOptionsInteractor) {
        app.boxoptions.BoxOptionsInteractorMembersInjector.create(
            Provider<app.core.passenger.data.RideDataManager> { appComponent.rideDataManager },
            Provider { appComponent.cabPriceDataManager },
            Provider { appComponent.reportManagerHelper },
        ).injectMembers(target)
    }
    // end rideA

    // part rideB
    // end rideB

    // part homeA
    // end homeA

    // part homeB
    // end homeB

    // part fin
    // end fin

    // part comm
    // end comm
}
