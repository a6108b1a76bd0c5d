/*
 * Dagger members injector for the interactor's @Inject ZaltaRexService field. Each injectMembers
 * call takes a value from the provider and assigns it through injectDataLayer.
 */
package zaltarex.purchasehistory;

import dagger.MembersInjector;

import internet.data.source.ZaltaRexService;

import javax.inject.Provider;

public final class InteractorMembersInjector implements MembersInjector<PurchaseHistoryInteractor> {
  public final Provider<ZaltaRexService> dataManagerProvider;

  public InteractorMembersInjector(Provider<ZaltaRexService> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<PurchaseHistoryInteractor> create(
      Provider<ZaltaRexService> dataManagerProvider) {
    return new InteractorMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(PurchaseHistoryInteractor instance) {
    injectDataLayer(instance, dataManagerProvider.get());
  }

  public static void injectDataLayer(PurchaseHistoryInteractor instance,
      ZaltaRexService dataManager) {
    // Writes the public field directly, so the interactor needs no setter, but the field has to
    // stay non-private.
    instance.dataManager = dataManager;
  }
}
