/*
 * Sets the networkModules field of a BaseApplication, either through injectMembers on an instance
 * built by create, or by calling the static injectNetworkModules directly with a value.
 */
package app.injection;

import app.rider.passenger.BaseApplication;
import cab.tallano.passenger.data_access_layer.network.NetworkModules;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationInjector implements MembersInjector<BaseApplication> {
  public final Provider<NetworkModules> networkModulesProvider;

  public ApplicationInjector(Provider<NetworkModules> networkModulesProvider) {
    this.networkModulesProvider = networkModulesProvider;
  }

  public static MembersInjector<BaseApplication> create(Provider<NetworkModules> networkModulesProvider) {
    return new ApplicationInjector(networkModulesProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // The provider is read on each injectMembers call rather than at construction, so the value
    // assigned is whatever it yields at that moment.
    injectNetworkModules(instance, networkModulesProvider.get());
  }

  public static void injectNetworkModules(BaseApplication instance, NetworkModules networkModules) {
    instance.networkModules = networkModules;
  }
}
