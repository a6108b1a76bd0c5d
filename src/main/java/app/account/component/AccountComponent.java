/*
 * Dagger component that exposes one singleton-scoped AccountManager, built by AccountModule's
 * provider method.
 */
package app.account.component;

import android.accounts.AccountManager;

import dagger.Component;

import javax.inject.Singleton;

import app.account.module.AccountModule;

@Singleton
@Component(modules = AccountModule.class)
public interface AccountComponent {
    AccountManager provideAccountManager();
}
