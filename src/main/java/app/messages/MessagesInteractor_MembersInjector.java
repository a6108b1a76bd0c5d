/*
 * Members injector that fills the data layer and report manager helper fields of a messages
 * interactor from two providers. The create method only wraps the providers. injectMembers takes
 * one instance from each provider, data layer first, and assigns it through the static setters,
 * which can also be called on their own.
 */
package app.messages;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import app.deeplink.ReportManagerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesInteractor_MembersInjector implements MembersInjector<MessagesInteractor> {
    public final Provider<TallanoDataLayer> tallanoDataLayerProvider;
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;

    public MessagesInteractor_MembersInjector(Provider<TallanoDataLayer> provider, Provider<ReportManagerHelper> provider2) {
        this.tallanoDataLayerProvider = provider;
        this.reportManagerHelperProvider = provider2;
    }

    public static MembersInjector<MessagesInteractor> create(Provider<TallanoDataLayer> provider, Provider<ReportManagerHelper> provider2) {
        return new MessagesInteractor_MembersInjector(provider, provider2);
    }

    /**
     * Writes the field directly, so the field must be reachable from this package; a null value is
     * stored as given.
     */
    public static void injectReportManagerHelper(MessagesInteractor messagesInteractor, ReportManagerHelper reportManagerHelper) {
        messagesInteractor.reportManagerHelper = reportManagerHelper;
    }

    public static void injectTallanoDataLayer(MessagesInteractor messagesInteractor, TallanoDataLayer tallanoDataLayer) {
        messagesInteractor.tallanoDataLayer = tallanoDataLayer;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MessagesInteractor messagesInteractor) {
        // get() is called once per injection, so the provider decides whether instances are
        // shared.
        injectTallanoDataLayer(messagesInteractor, this.tallanoDataLayerProvider.get());
        injectReportManagerHelper(messagesInteractor, this.reportManagerHelperProvider.get());
    }
}
