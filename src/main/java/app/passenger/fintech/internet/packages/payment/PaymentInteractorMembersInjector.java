/*
 * Dagger members injector for PaymentInteractor: each injectMembers call takes one value from each
 * provider and writes it into the paymentDataManager and configDataManager fields. The static
 * inject methods set one field each, so they can also be called on their own, and create only
 * wraps the constructor.
 */
package app.passenger.fintech.internet.packages.payment;

import app.core.passenger.data.ConfigDataManager;
import cab.snapp.fintech.data.FintechApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentInteractorMembersInjector implements MembersInjector<PaymentInteractor> {
  public final Provider<FintechApi> paymentDataManagerProvider;

  public final Provider<ConfigDataManager> configDataManagerProvider;

  public PaymentInteractorMembersInjector(Provider<FintechApi> paymentDataManagerProvider,
      Provider<ConfigDataManager> configDataManagerProvider) {
    this.paymentDataManagerProvider = paymentDataManagerProvider;
    this.configDataManagerProvider = configDataManagerProvider;
  }

  public static MembersInjector<PaymentInteractor> create(
      Provider<FintechApi> paymentDataManagerProvider,
      Provider<ConfigDataManager> configDataManagerProvider) {
    return new PaymentInteractorMembersInjector(paymentDataManagerProvider, configDataManagerProvider);
  }

  @Override
  public void injectMembers(PaymentInteractor instance) {
    // Each provider is read on every call, so whether interactors share an instance depends on how
    // the provider was bound.
    injectPaymentDataLayer(instance, paymentDataManagerProvider.get());
    injectTallanoConfigDataManager(instance, configDataManagerProvider.get());
  }

  public static void injectPaymentDataLayer(PaymentInteractor instance,
      FintechApi paymentDataLayer) {
    instance.paymentDataManager = paymentDataLayer;
  }

  public static void injectTallanoConfigDataManager(PaymentInteractor instance,
      ConfigDataManager configDataManager) {
    instance.configDataManager = configDataManager;
  }
}
