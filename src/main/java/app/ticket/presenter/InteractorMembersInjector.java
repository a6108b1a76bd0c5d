/*
 * Sets the TallanoDataLayer and ReportManagerHelper fields of a TicketInteractor. The providers
 * stored at construction are asked for one value each per injectMembers call, and each value goes
 * through its own static setter, which callers may also use directly.
 */
package app.ticket.presenter;

import app.deeplink.ReportManagerHelper;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractorMembersInjector implements MembersInjector<TicketInteractor> {
    public final Provider<TallanoDataLayer> tallanoDataLayerProvider;

    public final Provider<ReportManagerHelper> reportManagerHelperProvider;

    public InteractorMembersInjector(Provider<TallanoDataLayer> tallanoDataLayerProvider,
                                     Provider<ReportManagerHelper> reportManagerHelperProvider) {
        this.tallanoDataLayerProvider = tallanoDataLayerProvider;
        this.reportManagerHelperProvider = reportManagerHelperProvider;
    }

    public static MembersInjector<TicketInteractor> create(
            Provider<TallanoDataLayer> tallanoDataLayerProvider,
            Provider<ReportManagerHelper> reportManagerHelperProvider) {
        return new InteractorMembersInjector(tallanoDataLayerProvider, reportManagerHelperProvider);
    }

    @Override
    public void injectMembers(TicketInteractor instance) {
        // The data layer is written first and the helper second, straight onto the instance, so
        // injection must finish before the interactor reads them; if the second provider's get
        // throws, the data layer field has already been written.
        injectTallanoDataLayer(instance, tallanoDataLayerProvider.get());
        injectReportManagerHelper(instance, reportManagerHelperProvider.get());
    }

    public static void injectTallanoDataLayer(TicketInteractor instance,
                                            TallanoDataLayer tallanoDataLayer) {
        instance.tallanoDataLayer = tallanoDataLayer;
    }

    public static void injectReportManagerHelper(TicketInteractor instance,
                                                 ReportManagerHelper reportManagerHelper) {
        instance.reportManagerHelper = reportManagerHelper;
    }
}
