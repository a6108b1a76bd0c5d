/*
 * Dagger members injector that fills the three injected fields of the settings interactor from
 * providers. injectMembers asks each provider for a value once per call, in the order locale
 * manager, report helper, settings data manager. It hands each value to a static setter, and those
 * setters can also be called one at a time. Instances come from the static factory or the
 * constructor, which only keep the providers.
 */
package app.superapp.settings;

import dagger.MembersInjector;

import app.data.managers.settings.SettingsInteractor;
import app.deeplink.LocaleManager;
import app.deeplink.ReportManagerHelper;

import javax.inject.Provider;

public final class SettingsInteractor_MembersInjector implements MembersInjector<SuperAppSettingsInteractor> {

    public final Provider<LocaleManager> localeManagerProvider;
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;
    public final Provider<SettingsInteractor> settingsDataManagerProvider;

    public SettingsInteractor_MembersInjector(
            final Provider<LocaleManager> localeManagerProvider,
            final Provider<ReportManagerHelper> reportManagerHelperProvider,
            final Provider<SettingsInteractor> settingsDataManagerProvider) {
        super();

        this.localeManagerProvider = localeManagerProvider;
        this.reportManagerHelperProvider = reportManagerHelperProvider;
        this.settingsDataManagerProvider = settingsDataManagerProvider;
    }

    public static MembersInjector<SuperAppSettingsInteractor> create(
            final Provider<LocaleManager> localeManager,
            final Provider<ReportManagerHelper> reportManagerHelper,
            final Provider<SettingsInteractor> settingsDataManager) {
        return new SettingsInteractor_MembersInjector(localeManager, reportManagerHelper, settingsDataManager);
    }

    @Override
    public void injectMembers(SuperAppSettingsInteractor instance) {
        // Each get() happens at injection time, so the provider's scoping decides whether the
        // interactor receives a shared or a fresh instance.
        injectLocaleManager(instance, localeManagerProvider.get());
        injectReportManagerHelper(instance, reportManagerHelperProvider.get());
        injectSettingsDataManager(instance, settingsDataManagerProvider.get());
    }

    public static void injectLocaleManager(
            final SuperAppSettingsInteractor instance,
            final LocaleManager localeManager) {
        // Writes the public field directly, bypassing the interactor's null-checking setter.
        instance.localeManager = localeManager;
    }

    public static void injectReportManagerHelper(
            final SuperAppSettingsInteractor instance,
            final ReportManagerHelper reportManagerHelper) {
        instance.reportManagerHelper = reportManagerHelper;
    }

    public static void injectSettingsDataManager(
            final SuperAppSettingsInteractor instance,
            final SettingsInteractor settingsDataManager) {
        instance.settingsDataManager = settingsDataManager;
    }
}
