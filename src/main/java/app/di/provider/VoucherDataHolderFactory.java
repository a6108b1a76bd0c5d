/*
 * Each get() resolves one TallanoDataLayer and asks the module for a VoucherManager, keeping
 * neither.
 */
package app.di.provider;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import app.data.managers.VoucherManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides VoucherManager, built from TallanoDataLayer alone through provideTallanoVoucherDataHolder.
 */
public final class VoucherDataHolderFactory implements Factory<VoucherManager> {
    public final AppModule2 module;

    /**
     * Its data layer is the type DataLayerFactory produces. When linked to that factory, every
     * get() here also runs that factory's module call.
     */
    public final Provider<TallanoDataLayer> dataLayerProvider;

    public VoucherDataHolderFactory(AppModule2 module, Provider<TallanoDataLayer> dataLayerProvider) {
        this.module = module;
        this.dataLayerProvider = dataLayerProvider;
    }

    /**
     * A null VoucherManager from the module becomes NullPointerException with the message below.
     */
    @Override
    public VoucherManager get() {
        return Preconditions.checkNotNull(
            module.provideTallanoVoucherDataHolder(dataLayerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VoucherManager> create(AppModule2 module,
                                                 Provider<TallanoDataLayer> dataLayerProvider) {
        return new VoucherDataHolderFactory(module, dataLayerProvider);
    }
}
