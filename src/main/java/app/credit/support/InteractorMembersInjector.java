/*
 * Sets three dependencies on a credit interactor by field assignment: a data layer, a report
 * manager helper and a config data manager. Each value comes from its own provider, fetched once
 * per injectMembers call. The static per-field methods let a caller set one field directly,
 * without an injector instance.
 */
package app.credit.support;

import app.core.passenger.data.SnappConfigDataManager;

import app.deeplink.ReportManagerHelper;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractorMembersInjector implements MembersInjector<CreditInteractor> {
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;
    public final Provider<SnappConfigDataManager> tallanoConfigDataManagerProvider;
    public final Provider<TallanoDataLayer> tallanoDataLayerProvider;

    /**
     * Arguments come in the order data layer, report helper, config manager, the same order in
     * which injectMembers fills the fields.
     */
    public InteractorMembersInjector(
            Provider<TallanoDataLayer> provider,
            Provider<ReportManagerHelper> provider2,
            Provider<SnappConfigDataManager> provider3) {
        this.tallanoDataLayerProvider = provider;
        this.reportManagerHelperProvider = provider2;
        this.tallanoConfigDataManagerProvider = provider3;
    }

    /**
     * Works the same as the constructor but returns the result as the MembersInjector interface.
     */
    public static MembersInjector<CreditInteractor> create(
            Provider<TallanoDataLayer> provider,
            Provider<ReportManagerHelper> provider2,
            Provider<SnappConfigDataManager> provider3) {
        return new InteractorMembersInjector(
                provider,
                provider2,
                provider3
        );
    }

    @Override // dagger.MembersInjector
    public void injectMembers(CreditInteractor creditInteractor) {
        // Provider.get runs at injection time, so each injection may get a new or a shared
        // instance, depending on how the provider is scoped.
        injectTallanoDataLayer(
                creditInteractor,
                this.tallanoDataLayerProvider.get()
        );
        injectReportManagerHelper(
                creditInteractor,
                this.reportManagerHelperProvider.get()
        );
        injectTallanoConfigDataManager(
                creditInteractor,
                this.tallanoConfigDataManagerProvider.get()
        );
    }

    public static void injectTallanoDataLayer(
            CreditInteractor creditInteractor,
            TallanoDataLayer tallanoDataLayer) {
        // Assigns straight to the interactor's field, so that field must not be private.
        creditInteractor.tallanoDataLayer = tallanoDataLayer;
    }

    public static void injectReportManagerHelper(
            CreditInteractor creditInteractor,
            ReportManagerHelper reportManagerHelper) {
        creditInteractor.reportManagerHelper = reportManagerHelper;
    }

    public static void injectTallanoConfigDataManager(
            CreditInteractor creditInteractor,
            SnappConfigDataManager tallanoConfigDataManager) {
        creditInteractor.tallanoConfigDataManager = tallanoConfigDataManager;
    }
}
