/*
 * Dagger members injector for ChangeDestinationController. It holds two providers, and
 * injectMembers pulls one value from each and writes it into the controller. The config data
 * manager goes into mapConfigProvider and the map reference holder into mapViewProvider. The
 * static inject methods set each field directly from a value that is already resolved, without
 * using the providers.
 */
package app.changedestination;

import cab.snapp.passenger.units.change_destination.ChangeDestinationController;

import dagger.MembersInjector;

import app.data.managers.TallanoConfigDataManager;
import app.map.MapHost;
import app.common.reference.ReferenceHolder;

import javax.inject.Provider;

public final class ControllerMembersInjector implements MembersInjector<ChangeDestinationController> {
    public final Provider<TallanoConfigDataManager> tallanoConfigProvider;
    public final Provider<ReferenceHolder<MapHost>> mapReferenceHolderProvider;

    public ControllerMembersInjector(Provider<TallanoConfigDataManager> tallanoConfigProvider, Provider<ReferenceHolder<MapHost>> mapReferenceHolderProvider) {
        this.tallanoConfigProvider = tallanoConfigProvider;
        this.mapReferenceHolderProvider = mapReferenceHolderProvider;
    }

    /**
     * Factory that only wraps the two providers; nothing is fetched from them until injectMembers
     * runs.
     */
    public static MembersInjector<ChangeDestinationController> create(Provider<TallanoConfigDataManager> tallanoConfigProvider, Provider<ReferenceHolder<MapHost>> mapReferenceHolderProvider) {
        return new ControllerMembersInjector(tallanoConfigProvider, mapReferenceHolderProvider);
    }

    @Override
    public void injectMembers(ChangeDestinationController controller) {
        // Each call asks the providers again, so whether the controller gets a shared or a new
        // instance depends on each provider's scope.
        injectTallanoConfigDataManager(controller, tallanoConfigProvider.get());
        injectMapReferenceHolder(controller, mapReferenceHolderProvider.get());
    }

    public static void injectTallanoConfigDataManager(ChangeDestinationController controller,
                                                    TallanoConfigDataManager tallanoConfigDataManager) {
        controller.mapConfigProvider = tallanoConfigDataManager;
    }

    public static void injectMapReferenceHolder(ChangeDestinationController controller,
                                                ReferenceHolder<MapHost> mapReferenceHolder) {
        controller.mapViewProvider = mapReferenceHolder;
    }
}
