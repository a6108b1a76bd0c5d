/*
 * Injects the four @Inject fields of HomePager2Interactor. It holds one Provider per field, and
 * injectMembers requests a value from each provider and assigns it to the matching field on the
 * instance. create builds the injector from the same four providers. The static inject methods
 * each set a single field and can be called separately. Values are requested at every injection,
 * not held by the injector.
 */
package home.pager2;

import cab.snapp.passenger.data.cab.ride.contract.SuperRideContract;

import app.deeplink.DeepLinkManager;
import app.data.managers.HomeContentManager;
import app.superapp.VoucherDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePager2Interactor_MembersInjector implements MembersInjector<HomePager2Interactor> {
    /**
     * One provider per injected field, in the same order that injectMembers applies them.
     */
    public final Provider<HomeContentManager> superAppDataManager;
    public final Provider<SuperRideContract> superRideContract;
    public final Provider<DeepLinkManager> deepLinkHelper;
    public final Provider<VoucherDataSource> voucherCenterDataManager;

    public HomePager2Interactor_MembersInjector(Provider<HomeContentManager> superAppDataManager, Provider<SuperRideContract> superRideContract, Provider<DeepLinkManager> deepLinkHelper, Provider<VoucherDataSource> voucherCenterDataManager) {
        this.superAppDataManager = superAppDataManager;
        this.superRideContract = superRideContract;
        this.deepLinkHelper = deepLinkHelper;
        this.voucherCenterDataManager = voucherCenterDataManager;
    }

    public static MembersInjector<HomePager2Interactor> create(Provider<HomeContentManager> superAppDataManager, Provider<SuperRideContract> superRideContract, Provider<DeepLinkManager> deepLinkHelper, Provider<VoucherDataSource> voucherCenterDataManager) {
        return new HomePager2Interactor_MembersInjector(superAppDataManager, superRideContract, deepLinkHelper, voucherCenterDataManager);
    }

    /**
     * Sets the data manager first, then the ride contract, deep-link manager and voucher source.
     * Each get() may return a new or shared instance depending on its binding.
     */
    @Override public void injectMembers(HomePager2Interactor instance) {
        injectSuperAppDataManager(instance, this.superAppDataManager.get());
        injectSuperRideContract(instance, this.superRideContract.get());
        injectDeepLinkHelper(instance, this.deepLinkHelper.get());
        injectVoucherCenterDataManager(instance, this.voucherCenterDataManager.get());
    }

    /**
     * Assigns the field directly. The interactor's setters are not used here.
     */
    public static void injectSuperAppDataManager(HomePager2Interactor instance, HomeContentManager superAppDataManager) {
        instance.superAppDataManager = superAppDataManager;
    }

    public static void injectSuperRideContract(HomePager2Interactor instance, SuperRideContract superRideContract) {
        instance.superRideContract = superRideContract;
    }

    public static void injectDeepLinkHelper(HomePager2Interactor instance, DeepLinkManager deepLinkHelper) {
        instance.deepLinkHelper = deepLinkHelper;
    }

    public static void injectVoucherCenterDataManager(HomePager2Interactor instance, VoucherDataSource voucherCenterDataManager) {
        instance.voucherCenterDataManager = voucherCenterDataManager;
    }
}
