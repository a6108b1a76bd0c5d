/*
 * Injects the four @Inject fields of HomePagerInteractor. It keeps one Provider per field, and
 * injectMembers asks each provider for a value and assigns it to the matching public field of the
 * given instance. create builds the injector from the four providers. Each static inject method
 * sets one field and can also be called on its own. Values are requested from the providers at
 * injection time, not captured in the constructor, so every injection asks the providers again.
 */
package home.pager;

import cab.snapp.passenger.data.cab.ride.contract.SuperRideContract;

import app.deeplink.DeepLinkManager;
import app.data.managers.HomeContentManager;
import app.superapp.VoucherDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePagerInteractor_MembersInjector implements MembersInjector<HomePagerInteractor> {
    /**
     * Supplies superAppDataManager. The other three providers follow the same pattern for their
     * fields.
     */
    public final Provider<HomeContentManager> superAppDataManager;

    public final Provider<SuperRideContract> superRideContract;

    public final Provider<DeepLinkManager> deepLinkHelper;

    public final Provider<VoucherDataSource> voucherCenterDataManager;

    public HomePagerInteractor_MembersInjector(Provider<HomeContentManager> superAppDataManager,
            Provider<SuperRideContract> superRideContract, Provider<DeepLinkManager> deepLinkHelper,
            Provider<VoucherDataSource> voucherCenterDataManager) {
        this.superAppDataManager = superAppDataManager;
        this.superRideContract = superRideContract;
        this.deepLinkHelper = deepLinkHelper;
        this.voucherCenterDataManager = voucherCenterDataManager;
    }

    public static MembersInjector<HomePagerInteractor> create(
            Provider<HomeContentManager> superAppDataManager,
            Provider<SuperRideContract> superRideContract, Provider<DeepLinkManager> deepLinkHelper,
            Provider<VoucherDataSource> voucherCenterDataManager) {
        return new HomePagerInteractor_MembersInjector(superAppDataManager, superRideContract,
                deepLinkHelper, voucherCenterDataManager);
    }

    /**
     * Fields are set in declaration order. Whether get() returns a new or shared instance depends
     * on how each provider is bound.
     */
    @Override public void injectMembers(HomePagerInteractor instance) {
        injectSuperAppDataManager(instance, superAppDataManager.get());
        injectSuperRideContract(instance, superRideContract.get());
        injectDeepLinkHelper(instance, deepLinkHelper.get());
        injectVoucherCenterDataManager(instance, voucherCenterDataManager.get());
    }

    /**
     * Assigns the field directly, which works because HomePagerInteractor declares it public.
     */
    public static void injectSuperAppDataManager(HomePagerInteractor instance,
            HomeContentManager superAppDataManager) {
        instance.superAppDataManager = superAppDataManager;
    }

    public static void injectSuperRideContract(HomePagerInteractor instance,
            SuperRideContract superRideContract) {
        instance.superRideContract = superRideContract;
    }

    public static void injectDeepLinkHelper(HomePagerInteractor instance,
            DeepLinkManager deepLinkHelper) {
        instance.deepLinkHelper = deepLinkHelper;
    }

    public static void injectVoucherCenterDataManager(HomePagerInteractor instance,
            VoucherDataSource voucherCenterDataManager) {
        instance.voucherCenterDataManager = voucherCenterDataManager;
    }
}
