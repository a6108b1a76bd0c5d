/*
 * Fills the two injected fields of VoucherCenterInteractor from providers. injectMembers asks each
 * provider for a value once per call and passes it to a static setter that writes the public field
 * directly. The static setters can also be used on their own to set one field without the
 * providers.
 */
package app.voucher.center.ui;

import dagger.MembersInjector;

import app.data.managers.HomeContentManager;
import app.superapp.VoucherDataSource;

import javax.inject.Provider;

public final class VoucherCenterInteractorMembersInjector implements MembersInjector<VoucherCenterInteractor> {
    public final Provider<VoucherDataSource> voucherDataManagerProvider;
    public final Provider<HomeContentManager> superAppDataManagerProvider;

    public VoucherCenterInteractorMembersInjector(Provider<VoucherDataSource> voucherDataManagerProvider, Provider<HomeContentManager> superAppDataManagerProvider) {
        this.voucherDataManagerProvider = voucherDataManagerProvider;
        this.superAppDataManagerProvider = superAppDataManagerProvider;
    }

    public static MembersInjector<VoucherCenterInteractor> create(Provider<VoucherDataSource> voucherDataManagerProvider, Provider<HomeContentManager> superAppDataManagerProvider) {
        return new VoucherCenterInteractorMembersInjector(voucherDataManagerProvider, superAppDataManagerProvider);
    }

    /**
     * Each call pulls values from the providers again, so whether the same instance comes back
     * each time depends on the providers' scope.
     */
    @Override
    public void injectMembers(VoucherCenterInteractor instance) {
        injectVoucherCenterDataManager(instance, this.voucherDataManagerProvider.get());
        injectSuperAppDataManager(instance, this.superAppDataManagerProvider.get());
    }

    public static void injectVoucherCenterDataManager(VoucherCenterInteractor instance, VoucherDataSource voucherDataManager) {
        instance.voucherDataManager = voucherDataManager;
    }

    public static void injectSuperAppDataManager(VoucherCenterInteractor instance, HomeContentManager superAppDataManager) {
        instance.superAppDataManager = superAppDataManager;
    }
}
