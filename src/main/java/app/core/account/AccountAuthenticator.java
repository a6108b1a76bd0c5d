/*
 * Answers the account manager's requests for this app's account type. Adding an account returns an
 * intent for the configured activity and carries the caller's response along with it. Feature
 * checks always answer false, and credential confirmation and token labels return null. Editing
 * properties, fetching a token and updating credentials throw.
 */
package app.core.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app's account authenticator: the system's "add account" opens the given activity, which adds
 * the account by signing in. The account keeps its tokens itself, so the other requests have
 * nothing to answer.
 */
public class AccountAuthenticator extends AbstractAccountAuthenticator {

    /**
     * The same context is passed to the base class and used to build the sign-in intent.
     */
    private final Context context;
    private final Class<?> activityClass;

    public AccountAuthenticator(Context context, Class<?> activityClass) {
        super(context);
        this.context = context;
        this.activityClass = activityClass;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        // The response goes in as an extra under the account manager's key, so the started
        // activity can send its result back through it.
        Intent intent = new Intent(context, activityClass)
                .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle result = new Bundle();
        // A result holding KEY_INTENT makes the account manager launch that activity rather than
        // take the bundle as a finished answer.
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // Any caller that asks to edit properties gets UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, android.accounts.Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, android.accounts.Account account, String authTokenType,
                               Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, android.accounts.Account account,
                                    String authTokenType, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, android.accounts.Account account, String[] features) {
        Bundle result = new Bundle();
        // The answer is false for every feature list, whatever features are asked for.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
