/*
 * Dagger members injector for PackageHistoryInteractor. When injectMembers runs, it takes a
 * ZaltaRexService from the provider and stores it in the interactor's dataLayer field. create is a
 * static factory over the same constructor.
 */
package internet.packagehistory;

import dagger.MembersInjector;

import internet.data.source.ZaltaRexService;

import javax.inject.Provider;

public final class PackageHistoryInteractor_MembersInjector implements MembersInjector<PackageHistoryInteractor> {
    public final Provider<ZaltaRexService> dataLayerProvider;

    public PackageHistoryInteractor_MembersInjector(Provider<ZaltaRexService> dataLayerProvider2) {
        dataLayerProvider = dataLayerProvider2;
    }

    public static MembersInjector<PackageHistoryInteractor> create(Provider<ZaltaRexService> dataLayerProvider2) {
        return new PackageHistoryInteractor_MembersInjector(dataLayerProvider2);
    }

    @Override
    public void injectMembers(PackageHistoryInteractor instance) {
        // A fresh get() on each call, so the provider's scope decides whether instances are
        // shared.
        injectDataLayer(instance, dataLayerProvider.get());
    }

    public static void injectDataLayer(PackageHistoryInteractor instance, ZaltaRexService dataLayer) {
        instance.dataLayer = dataLayer;
    }
}
