/*
 * Implements a Dagger factory that creates a new CabServiceTypeHelper from the injected Context
 * provider each time get is called.
 */
package app.deeplink;

import android.content.Context;

import app.footer.service.type.CabServiceTypeHelper;
import javax.inject.Provider;

public final class ContextFactory implements dagger.internal.Factory<CabServiceTypeHelper> {
    public final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static dagger.internal.Factory<CabServiceTypeHelper> create(Provider<Context> provider) {
        return new ContextFactory(provider);
    }

    @Override
    public CabServiceTypeHelper get() {
        // The Context is fetched at call time, not at construction, and no helper is cached, so
        // each call returns a separate instance.
        return new CabServiceTypeHelper(this.contextProvider.get());
    }
}
