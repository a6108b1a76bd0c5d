/*
 * Fills the two injected fields of an AboutUsInteractor from two providers. injectMembers asks
 * each provider for a value on every call, data layer first and then report manager. It hands each
 * value to a static helper that does a plain field write and can also be called on its own.
 */
package cab.snapp.cab.side.units.about_us;

import app.deeplink.ReportManagerHelper;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsInteractorMembersInjector implements MembersInjector<AboutUsInteractor> {
    public final Provider<ReportManagerHelper> reportManagerProvider;
    public final Provider<TallanoDataLayer> tallanoDataLayerProvider;

    /**
     * Argument order is data layer first, then report manager, unlike the field declarations.
     */
    public AboutUsInteractorMembersInjector(Provider<TallanoDataLayer> provider, Provider<ReportManagerHelper> provider2) {
        this.tallanoDataLayerProvider = provider;
        this.reportManagerProvider = provider2;
    }

    /**
     * Keeps the constructor's argument order, data layer provider first.
     */
    public static MembersInjector<AboutUsInteractor> create(Provider<TallanoDataLayer> provider, Provider<ReportManagerHelper> provider2) {
        return new AboutUsInteractorMembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(AboutUsInteractor aboutUsInteractor) {
        // Each call asks the providers again rather than reusing a value from an earlier
        // injection.
        injectTallanoDataLayer(aboutUsInteractor, this.tallanoDataLayerProvider.get());
        injectReportManagerHelper(aboutUsInteractor, this.reportManagerProvider.get());
    }

    /**
     * Plain field assignment with no null check, so a null from a provider is stored as is.
     */
    public static void injectTallanoDataLayer(AboutUsInteractor aboutUsInteractor, TallanoDataLayer tallanoDataLayer) {
        aboutUsInteractor.tallanoDataLayer = tallanoDataLayer;
    }

    /**
     * Like injectTallanoDataLayer, this overwrites any earlier value without checking it.
     */
    public static void injectReportManagerHelper(AboutUsInteractor aboutUsInteractor, ReportManagerHelper reportManagerHelper) {
        aboutUsInteractor.reportManager = reportManagerHelper;
    }
}
