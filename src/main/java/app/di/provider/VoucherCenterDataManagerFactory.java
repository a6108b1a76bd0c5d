/*
 * Supplies a VoucherDataSource by passing the SuperAppRepository from its provider to the held
 * module's provideVoucherCenterDataManager method.
 */
package app.di.provider;

import app.superapp.SuperAppRepository;
import app.superapp.VoucherDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoucherCenterDataManagerFactory implements Factory<VoucherDataSource> {
  public final AppModule2 module;

  /**
   * Yields the SuperAppRepository, the only input the voucher data source needs.
   */
  public final Provider<SuperAppRepository> voucherCenterSourceProvider;

  public VoucherCenterDataManagerFactory(AppModule2 module,
      Provider<SuperAppRepository> voucherCenterSourceProvider) {
    this.module = module;
    this.voucherCenterSourceProvider = voucherCenterSourceProvider;
  }

  public static Factory<VoucherDataSource> create(AppModule2 module,
      Provider<SuperAppRepository> voucherCenterSourceProvider) {
    return new VoucherCenterDataManagerFactory(module, voucherCenterSourceProvider);
  }

  @Override
  public VoucherDataSource get() {
    // The repository is fetched again on each get(), and a null data source raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideVoucherCenterDataManager(voucherCenterSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
