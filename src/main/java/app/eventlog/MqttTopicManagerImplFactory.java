/*
 * Dagger factory that creates a new MqttTopicManagerImpl on each get, using the ConfigDataManager
 * its provider returns. Each instance keeps its own lastLocationUpdate. create only wraps the
 * constructor.
 */
package app.eventlog;

import app.core.passenger.data.ConfigDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MqttTopicManagerImplFactory implements Factory<MqttTopicManagerImpl> {

    public final Provider<ConfigDataManager> managerProvider;

    public MqttTopicManagerImplFactory(Provider<ConfigDataManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static Factory<MqttTopicManagerImpl> create(Provider<ConfigDataManager> provider) {
        return new MqttTopicManagerImplFactory(provider);
    }

    @Override
    public MqttTopicManagerImpl get() {
        // The provider is queried at each get, so every instance gets the manager current at that
        // moment.
        return new MqttTopicManagerImpl(

                managerProvider.get()
        );
    }
}
