/*
 * Dagger member injector for SignupInteractor that holds two providers. On injectMembers it takes
 * one value from each and writes it straight into the interactor's public fields through static
 * setters, data layer first, then report helper. Each static setter can also be used alone to set
 * one field.
 */
package app.signup;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayer;

import app.deeplink.ReportManagerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupInteractorMembersInjector implements MembersInjector<SignupInteractor> {

	public final Provider<TallanoDataLayer> tallanoDataLayerProvider;
	public final Provider<ReportManagerHelper> reportManagerHelperProvider;

	public SignupInteractorMembersInjector(Provider<TallanoDataLayer> tallanoDataLayerProvider, Provider<ReportManagerHelper> reportManagerHelperProvider) {
		this.tallanoDataLayerProvider = tallanoDataLayerProvider;
		this.reportManagerHelperProvider = reportManagerHelperProvider;
	}

	public static MembersInjector<SignupInteractor> create(Provider<TallanoDataLayer> tallanoDataLayerProvider, Provider<ReportManagerHelper> reportManagerHelperProvider) {
		return new SignupInteractorMembersInjector(tallanoDataLayerProvider, reportManagerHelperProvider);
	}

	@Override
	public void injectMembers(SignupInteractor instance) {
		injectTallanoDataLayer(instance, tallanoDataLayerProvider.get());
		injectReportManagerHelper(instance, reportManagerHelperProvider.get());
	}

	/** Injects [SignupInteractor.tallanoDataLayer]. */
	public static void injectTallanoDataLayer(SignupInteractor instance, TallanoDataLayer tallanoDataLayer) {
		// There is no null check: whatever the provider returns, null included, becomes the data
		// layer the presenter later uses for OTP requests.
		instance.tallanoDataLayer = tallanoDataLayer;
	}

	/** Injects [SignupInteractor.reportManagerHelper]. */
	public static void injectReportManagerHelper(SignupInteractor instance, ReportManagerHelper reportManagerHelper) {
		instance.reportManagerHelper = reportManagerHelper;
	}
}
