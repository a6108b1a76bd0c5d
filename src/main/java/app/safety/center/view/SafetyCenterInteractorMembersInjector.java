/*
 * Dagger members injector for SafetyCenterInteractor. It holds one provider per dependency, and
 * when asked to inject it takes a value from each provider and passes it to the interactor's
 * setter. The config data manager is set before the ride share helper, and each provider is
 * queried once per injectMembers call.
 */
package app.safety.center.view;

import app.core.passenger.data.ConfigDataManager;
import app.deeplink.RideShareHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafetyCenterInteractorMembersInjector implements MembersInjector<SafetyCenterInteractor>
{
    public final Provider<ConfigDataManager> configDataManagerProvider;
    public final Provider<RideShareHelper> shareRideHelperProvider;

    public SafetyCenterInteractorMembersInjector(final Provider<ConfigDataManager> configDataManagerProvider, final Provider<RideShareHelper> shareRideHelperProvider) {
        this.configDataManagerProvider = configDataManagerProvider;
        this.shareRideHelperProvider = shareRideHelperProvider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<SafetyCenterInteractor> create(final Provider<ConfigDataManager> provider, final Provider<RideShareHelper> provider2) {
        return new SafetyCenterInteractorMembersInjector(provider, provider2);
    }

    public static void injectSetConfigDataManager(final SafetyCenterInteractor safetyCenterInteractor, final ConfigDataManager configDataManager) {
        safetyCenterInteractor.setConfigDataManager(configDataManager);
    }

    public static void injectSetShareRideHelper(final SafetyCenterInteractor safetyCenterInteractor, final RideShareHelper shareRideHelper) {
        safetyCenterInteractor.setShareRideHelper(shareRideHelper);
    }

    @Override
    public void injectMembers(final SafetyCenterInteractor safetyCenterInteractor) {
        // Injection goes through the interactor's @Inject setters, so their null checks apply: a
        // provider that returns null makes injection fail here.
        injectSetConfigDataManager(safetyCenterInteractor, this.configDataManagerProvider.get());
        injectSetShareRideHelper(safetyCenterInteractor, this.shareRideHelperProvider.get());
    }
}
