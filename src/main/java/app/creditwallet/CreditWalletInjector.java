/*
 * Dagger members injector that fills the two public manager fields of a CreditWalletInteractor
 * from providers given at construction. The static inject methods each set one field and can be
 * used alone, while injectMembers pulls a fresh value from each provider and sets the config
 * manager before the account manager. The interactor triggers this itself through the
 * application's data manager component when its unit is created.
 */
package app.creditwallet;

import dagger.MembersInjector;

import app.account.TallanoAccountManager;
import app.data.managers.TallanoConfigDataManager;

import javax.inject.Provider;

public final class CreditWalletInjector implements MembersInjector<CreditWalletInteractor> {
    /**
     * Queried once per injectMembers call; this class keeps no value between calls.
     */
    public final Provider<TallanoConfigDataManager> configDataManagerProvider;
    public final Provider<TallanoAccountManager> accountManagerProvider;

    public CreditWalletInjector(Provider<TallanoConfigDataManager> configDataManagerProvider,
        Provider<TallanoAccountManager> accountManagerProvider) {
        this.configDataManagerProvider = configDataManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    /**
     * Static factory that returns the same injector the constructor builds, typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<CreditWalletInteractor> create(
        Provider<TallanoConfigDataManager> configDataManagerProvider,
        Provider<TallanoAccountManager> accountManagerProvider) {
        return new CreditWalletInjector(configDataManagerProvider, accountManagerProvider);
    }

    public static void injectTallanoAccountManager(CreditWalletInteractor instance,
        TallanoAccountManager accountManager) {
        instance.accountManager = accountManager;
    }

    public static void injectTallanoConfigDataManager(CreditWalletInteractor instance,
        TallanoConfigDataManager configDataManager) {
        instance.configDataManager = configDataManager;
    }

    @Override
    public void injectMembers(CreditWalletInteractor instance) {
        // Each provider's get runs here, so whatever scoping the providers carry decides whether
        // instances are shared across interactors.
        injectTallanoConfigDataManager(instance, configDataManagerProvider.get());
        injectTallanoAccountManager(instance, accountManagerProvider.get());
    }
}
