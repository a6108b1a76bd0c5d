/*
 * Dagger factory that builds a new NetworkEventLogger on every get call. It passes the
 * ChuckerEventCollector and the Gson from its two providers, in that order; create only wraps the
 * constructor.
 */
package app.eventlog;

import com.google.gson.Gson;

import dagger.internal.Factory;

import com.chuckerteam.chucker.api.ChuckerEventCollector;

import javax.inject.Provider;

public final class MqttClientFactory implements Factory<NetworkEventLogger> {

    public final Provider<ChuckerEventCollector> dependencyProvider;
    public final Provider<Gson> configProvider;

    public MqttClientFactory(Provider<ChuckerEventCollector> dependencyProvider, Provider<Gson> configProvider) {
        this.dependencyProvider = dependencyProvider;
        this.configProvider = configProvider;
    }

    public static Factory<NetworkEventLogger> create(Provider<ChuckerEventCollector> provider, Provider<Gson> provider1) {
        return new MqttClientFactory(provider, provider1);
    }

    @Override
    public NetworkEventLogger get() {
        // Both providers are queried at each get rather than at construction, so each logger
        // receives whatever instances they return at that moment.
        return new NetworkEventLogger(

                dependencyProvider.get(),

                configProvider.get()
        );
    }
}
