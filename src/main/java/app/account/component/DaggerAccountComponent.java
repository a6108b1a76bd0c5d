/*
 * Dagger component implementation. The Builder requires an AccountModule. The constructor wraps a
 * factory for that module in DoubleCheck, and provideAccountManager returns the cached instance,
 * so each component yields one AccountManager.
 */
package app.account.component;

import android.accounts.AccountManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.account.module.AccountManagerFactory;
import app.account.module.AccountModule;

public final class DaggerAccountComponent implements AccountComponent {
    public Provider<AccountManager> accountManagerProvider;

    public DaggerAccountComponent(AccountModule accountModule) {
        // DoubleCheck memoizes the first get() call, which gives the Singleton scope:
        // AccountManager.get runs at most once per component instance.
        this.accountManagerProvider = DoubleCheck.provider(AccountManagerFactory.create(accountModule));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public AccountManager provideAccountManager() {
        return this.accountManagerProvider.get();
    }

    public static final class Builder {
        public AccountModule module;

        private Builder() {
        }

        public Builder accountModule(AccountModule accountModule) {
            this.module = Preconditions.checkNotNull(accountModule);
            return this;
        }

        public AccountComponent build() {
            // Throws IllegalStateException if accountModule() was never called, because the module
            // holds the Context the manager is built from.
            Preconditions.checkBuilderRequirement(this.module, AccountModule.class);
            return new DaggerAccountComponent(this.module);
        }
    }
}
