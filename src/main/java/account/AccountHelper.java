/*
 * Tracks whether a user is signed in by checking whether the device holds any account whose type
 * is this app's package name. The state lives in a BehaviorSubject that is seeded at construction
 * and updated from an AccountManager listener. Both the synchronous check and the stream read that
 * same subject, so they always agree.
 */
package account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Whether a user is signed in: the sign-in stores one device account of the app's own type.
 */
public class AccountHelper {

    private final AccountManager accountManager;
    private final String accountType;
    /**
     * Holds the latest known state, so each new subscriber gets it at once.
     */
    private final BehaviorSubject<Boolean> authorization;

    public AccountHelper(Context context) {
        accountManager = AccountManager.get(context);
        accountType = context.getPackageName();
        // Seeding with the current state first means a subscriber that arrives before any account
        // change still gets a value.
        authorization = BehaviorSubject.createDefault(hasAccount());
        // With a null handler the listener runs on the main thread, and false means it is not
        // called right away on registration.
        accountManager.addOnAccountsUpdatedListener(accounts -> {
            boolean authorized = hasAccount();
            // The listener fires for changes to any account type, so it emits only when the answer
            // actually flips. For example, adding an unrelated account leaves true as true and
            // emits nothing.
            if (authorized != Boolean.TRUE.equals(authorization.getValue())) {
                authorization.onNext(authorized);
            }
        }, null, false);
    }

    public boolean isUserAuthorized() {
        return Boolean.TRUE.equals(authorization.getValue());
    }

    /** The current state first, then each change. */
    public Observable<Boolean> getUserAuthorizationStream() {
        return authorization;
    }

    private boolean hasAccount() {
        Account[] accounts = accountManager.getAccountsByType(accountType);
        return accounts.length > 0;
    }
}
