/*
 * Supplies a ChuckerCollector built by AppModule2.provideChuckerCollector from a Context that is
 * resolved again on every get().
 */
package app.di.provider;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChuckerCollectorFactory implements Factory<ChuckerCollector> {
    public final AppModule2 module;

    public final Provider<Context> contextProvider;

    public ChuckerCollectorFactory(AppModule2 module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Calls the module once per invocation. A null collector becomes a NullPointerException with
     * the message below instead of reaching the caller.
     */
    @Override
    public ChuckerCollector get() {
        return Preconditions.checkNotNull(
            module.provideChuckerCollector(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChuckerCollector> create(AppModule2 module, Provider<Context> contextProvider) {
        return new ChuckerCollectorFactory(module, contextProvider);
    }
}
