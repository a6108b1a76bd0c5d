package app.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The passenger's account on this device: one Android account of the app's own type (the one
 * account.AccountHelper watches), holding the refresh token as its password and the access token
 * as its auth token.
 */
public class TallanoAccountManager {

    static final String TOKEN_TYPE = "access_token";
    static final String KEY_EXPIRES_IN = "expires_in";
    static final String DEFAULT_ACCOUNT_NAME = "passenger";

    protected final Context context;
    private final AccountManager accountManager;
    private final String accountType;

    public TallanoAccountManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.accountManager = AccountManager.get(this.context);
        this.accountType = this.context.getPackageName();
    }

    private Account account() {
        Account[] accounts = accountManager.getAccountsByType(accountType);
        return accounts.length > 0 ? accounts[0] : null;
    }

    /**
     * Stores a new account with its tokens, replacing any other.
     *
     * @return false when no access token is given or the account can't be added
     */
    public boolean createAccount(Context context, String email, String accessToken, String refreshToken, String expiresIn) {
        if (TextUtils.isEmpty(accessToken)) {
            return false;
        }
        removeAccount();
        Account account = new Account(TextUtils.isEmpty(email) ? DEFAULT_ACCOUNT_NAME : email, accountType);
        Bundle userData = new Bundle();
        userData.putString(KEY_EXPIRES_IN, expiresIn);
        if (!accountManager.addAccountExplicitly(account, refreshToken, userData)) {
            return false;
        }
        accountManager.setAuthToken(account, TOKEN_TYPE, accessToken);
        return true;
    }

    /** Replaces the tokens after a refresh; a null refresh token keeps the old one. */
    public void updateTokens(String accessToken, String refreshToken, String expiresIn) {
        Account account = account();
        if (account == null) {
            return;
        }
        accountManager.setAuthToken(account, TOKEN_TYPE, accessToken);
        if (refreshToken != null) {
            accountManager.setPassword(account, refreshToken);
        }
        if (expiresIn != null) {
            accountManager.setUserData(account, KEY_EXPIRES_IN, expiresIn);
        }
    }

    /** Signs the passenger out on this device. */
    public void removeAccount() {
        for (Account account : accountManager.getAccountsByType(accountType)) {
            accountManager.removeAccountExplicitly(account);
        }
    }

    public Context getContext() {
        return context;
    }

    /** The access token, or null when signed out. */
    public String getAuthToken() {
        Account account = account();
        return account == null ? null : accountManager.peekAuthToken(account, TOKEN_TYPE);
    }

    public String getRefreshToken() {
        Account account = account();
        return account == null ? null : accountManager.getPassword(account);
    }
}
