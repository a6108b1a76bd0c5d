/*
 * Dagger factory that produces an AccountManager on every get() by delegating to AccountModule,
 * with no caching. Callers that need one shared instance must wrap it, as DaggerAccountComponent
 * does with DoubleCheck.
 */
package app.account.module;

import android.accounts.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountManagerFactory implements Factory<AccountManager> {
    public final AccountModule module;

    public AccountManagerFactory(AccountModule accountModule) {
        this.module = accountModule;
    }

    public static AccountManagerFactory create(AccountModule accountModule) {
        return new AccountManagerFactory(accountModule);
    }

    public static AccountManager provideAccountManager(AccountModule accountModule) {
        // Throws NullPointerException with this message if the module returns null, which enforces
        // the non-null provider contract.
        return Preconditions.checkNotNull(accountModule.provideAccountManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AccountManager get() {
        return provideAccountManager(this.module);
    }
}
