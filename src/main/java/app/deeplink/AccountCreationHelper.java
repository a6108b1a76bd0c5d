/*
 * Injectable wrapper that passes account creation straight to TallanoAccountManager and returns
 * the manager's boolean result unchanged, with no checks of its own.
 */
package app.deeplink;

import android.content.Context;

import app.account.TallanoAccountManager;

import javax.inject.Inject;

public class AccountCreationHelper {

    public TallanoAccountManager accountService;

    @Inject
    public AccountCreationHelper(TallanoAccountManager accountService) {
        this.accountService = accountService;
    }

    /**
     * All five arguments reach the manager exactly as given, nulls included.
     */
    public boolean createAccount(Context context, String firstName, String lastName, String phoneNumber, String email) {
        return accountService.createAccount(context, firstName, lastName, phoneNumber, email);
    }
}
