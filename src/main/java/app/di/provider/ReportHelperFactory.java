/*
 * Supplies a ReportManagerHelper by handing the Application from its provider to the static
 * AppModule.provideReportHelper, which wraps it in a new helper.
 */
package app.di.provider;

import android.app.Application;

import app.deeplink.ReportManagerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportHelperFactory implements Factory<ReportManagerHelper> {
  public final Provider<Application> applicationProvider;

  public ReportHelperFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static Factory<ReportManagerHelper> create(
      Provider<Application> applicationProvider) {
    return new ReportHelperFactory(applicationProvider);
  }

  @Override
  public ReportManagerHelper get() {
    // AppModule.provideReportHelper always returns a new object, so this check trips only if that
    // method changes.
    return Preconditions.checkNotNull(AppModule.provideReportHelper(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
