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
    // end map

    // part rideA
    // end rideA

    // part rideB
    override fun inject(target: app.safety.center.view.SafetyCenterInteractor) {
        app.safety.center.view.SafetyCenterInteractorMembersInjector.create(
            Provider { appComponent.configDataManager },
            Provider { appComponent.rideShareHelper },
        ).injectMembers(target)
    }

    override fun inject(target: app.safety.callsupport.SafetyCallSupportInteractor) {
        app.safety.callsupport.SafetyCallSupportInteractorMembersInjector.create(
            Provider { appComponent.configDataManager },
        ).injectMembers(target)
    }

    override fun inject(target: app.safety.center.onboarding.SafetyCenterOnboardingInteractor) {
        app.safety.center.onboarding.SafetyCenterOnboardingInteractorMembersInjector.create(
            Provider { appComponent.reportManagerHelper },
        ).injectMembers(target)
    }

    override fun inject(target: app.di.cabprofile.CabProfileScreen) {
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

    override fun inject(target: cab.snapp.passenger.units.about_us2.AboutUsInteractor) {
        cab.snapp.passenger.units.about_us2.AboutUsInteractorMembersInjector.create(
            Provider { appComponent.dataLayer },
            Provider { appComponent.reportManagerHelper },
        ).injectMembers(target)
    }

    /** The profile's injector (ProfileMembersInjector) stays out (kept-out.txt): the fields it uses are set here. */
    override fun inject(target: app.cab.profile.injection.ProfileInteractor) {
        target.cabProfileDataManager = appComponent.cabProfileDataManager
        target.reportManagerHelper = appComponent.reportManagerHelper
        target.accountManager = appComponent.userAccountManager
        target.dataLayer = appComponent.dataLayer
    }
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
