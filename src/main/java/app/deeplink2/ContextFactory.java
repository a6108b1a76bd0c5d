package app.deeplink2;

import android.content.Context;

import javax.inject.Provider;

public final class ContextFactory implements k.a.b<CabServiceTypeHelper> {
    public final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static k.a.b<CabServiceTypeHelper> create(Provider<Context> provider) {
        return new ContextFactory(provider);
    }

    @Override
    public CabServiceTypeHelper get() {
        return new CabServiceTypeHelper(this.contextProvider.get());
    }
}
