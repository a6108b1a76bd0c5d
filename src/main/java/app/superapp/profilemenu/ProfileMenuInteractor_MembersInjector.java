/*
 * Fills the three injected fields of ProfileMenuInteractor for the dependency injection component.
 * create wraps the three providers. injectMembers asks each provider for a value on every call, in
 * the order cab profile, ride contract, home content, and assigns the public fields directly,
 * without the setters' null checks. The static inject methods each set one field, for components
 * that inject fields one at a time.
 */
package app.superapp.profilemenu;

import cab.snapp.passenger.data.cab.profile.CabProfileDataManager;
import cab.snapp.passenger.data.cab.ride.contract.SuperRideContract;

import dagger.MembersInjector;

import app.data.managers.HomeContentManager;

import javax.inject.Provider;

public final class ProfileMenuInteractor_MembersInjector implements MembersInjector<ProfileMenuInteractor> {
    public final Provider<CabProfileDataManager> cabProfileDataManagerProvider;
    public final Provider<SuperRideContract> superRideContractProvider;
    public final Provider<HomeContentManager> superAppDataManagerProvider;

    /**
     * Parameters arrive in the same order create takes them: profile data, ride contract, then
     * home content provider.
     */
    public ProfileMenuInteractor_MembersInjector(Provider<CabProfileDataManager> provider, Provider<SuperRideContract> provider2, Provider<HomeContentManager> provider3) {
        this.cabProfileDataManagerProvider = provider;
        this.superRideContractProvider = provider2;
        this.superAppDataManagerProvider = provider3;
    }

    public static MembersInjector<ProfileMenuInteractor> create(Provider<CabProfileDataManager> provider, Provider<SuperRideContract> provider2, Provider<HomeContentManager> provider3) {
        return new ProfileMenuInteractor_MembersInjector(provider, provider2, provider3);
    }

    public static void injectCabProfileDataManager(ProfileMenuInteractor profileMenuInteractor, CabProfileDataManager cabProfileDataManager) {
        profileMenuInteractor.cabProfileDataManager = cabProfileDataManager;
    }

    public static void injectSuperAppDataManager(ProfileMenuInteractor profileMenuInteractor, HomeContentManager homeContentManager) {
        profileMenuInteractor.superAppDataManager = homeContentManager;
    }

    public static void injectSuperRideContract(ProfileMenuInteractor profileMenuInteractor, SuperRideContract superRideContract) {
        profileMenuInteractor.superRideContract = superRideContract;
    }

    /**
     * Whether each call yields a new or a shared instance depends on how the providers are scoped.
     */
    @Override
    public void injectMembers(ProfileMenuInteractor profileMenuInteractor) {
        injectCabProfileDataManager(profileMenuInteractor, this.cabProfileDataManagerProvider.get());
        injectSuperRideContract(profileMenuInteractor, this.superRideContractProvider.get());
        injectSuperAppDataManager(profileMenuInteractor, this.superAppDataManagerProvider.get());
    }
}
