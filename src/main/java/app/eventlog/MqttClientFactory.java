package app.eventlog;

import j.f.a.h.ChuckerCollector;
import j.j.e.GsonParser;

import k.a.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new NetworkEventLogger on every get(), resolving both providers at
 * that moment.
 */
public final class MqttClientFactory implements Factory<NetworkEventLogger> {

    public final Provider<ChuckerCollector> dependencyProvider;
    public final Provider<GsonParser> configProvider;

    public MqttClientFactory(Provider<ChuckerCollector> dependencyProvider, Provider<GsonParser> configProvider) {
        this.dependencyProvider = dependencyProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static entry point for generated component code; it only wraps the providers.
     */
    public static Factory<NetworkEventLogger> create(Provider<ChuckerCollector> provider, Provider<GsonParser> provider1) {
        return new MqttClientFactory(provider, provider1);
    }

    @Override
    public NetworkEventLogger get() {
        return new NetworkEventLogger(

                dependencyProvider.get(),

                configProvider.get()
        );
    }
}
