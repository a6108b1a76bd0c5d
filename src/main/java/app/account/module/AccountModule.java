/*
 * Dagger module that holds a Context and turns it into the platform AccountManager for that
 * context.
 */
package app.account.module;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AccountModule {
    public Context context;

    public AccountModule(Context context) {
        this.context = context;
    }

    @Singleton
    @Provides
    public AccountManager provideAccountManager () {
        return AccountManager.get(context);
    }
}
