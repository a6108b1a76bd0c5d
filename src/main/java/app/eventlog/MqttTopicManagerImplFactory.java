package app.eventlog;

import app.data.managers.TallanoConfigDataManager;

import k.a.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new MqttTopicManagerImpl on every get() from the current config
 * manager.
 */
public final class MqttTopicManagerImplFactory implements Factory<MqttTopicManagerImpl> {

    public final Provider<TallanoConfigDataManager> managerProvider;

    public MqttTopicManagerImplFactory(Provider<TallanoConfigDataManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static Factory<MqttTopicManagerImpl> create(Provider<TallanoConfigDataManager> provider) {
        return new MqttTopicManagerImplFactory(provider);
    }

    @Override
    public MqttTopicManagerImpl get() {
        return new MqttTopicManagerImpl(

                managerProvider.get()
        );
    }
}
