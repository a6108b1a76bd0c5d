package app.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import account.AccountHelper;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The passenger's account on this device: the OAuth tokens that sign-up, sign-in and the token
 * refresh store. The passenger counts as signed in while an access token is held.
 */
public class TallanoAccountManager implements AccountHelper {

    static final String PREFERENCES = "passenger_account";
    static final String KEY_EMAIL = "email";
    static final String KEY_ACCESS_TOKEN = "access_token";
    static final String KEY_REFRESH_TOKEN = "refresh_token";
    static final String KEY_EXPIRES_IN = "expires_in";

    /** Shared by every instance, as the stored account is. */
    private static BehaviorSubject<Boolean> authorizationSubject;

    protected final Context context;

    public TallanoAccountManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (TallanoAccountManager.class) {
            if (authorizationSubject == null) {
                authorizationSubject = BehaviorSubject.createDefault(isUserAuthorized());
            }
        }
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Stores a new account with its tokens, replacing any other.
     *
     * @return false when no access token is given, so nothing is stored
     */
    public boolean createAccount(Context context, String email, String accessToken, String refreshToken, String expiresIn) {
        if (TextUtils.isEmpty(accessToken)) {
            return false;
        }
        boolean stored = preferences().edit()
                .clear()
                .putString(KEY_EMAIL, email)
                .putString(KEY_ACCESS_TOKEN, accessToken)
                .putString(KEY_REFRESH_TOKEN, refreshToken)
                .putString(KEY_EXPIRES_IN, expiresIn)
                .commit();
        publish();
        return stored;
    }

    /** Replaces the tokens after a refresh; a null refresh token keeps the old one. */
    public void updateTokens(String accessToken, String refreshToken, String expiresIn) {
        SharedPreferences.Editor editor = preferences().edit().putString(KEY_ACCESS_TOKEN, accessToken);
        if (refreshToken != null) {
            editor.putString(KEY_REFRESH_TOKEN, refreshToken);
        }
        if (expiresIn != null) {
            editor.putString(KEY_EXPIRES_IN, expiresIn);
        }
        editor.commit();
        publish();
    }

    /** Signs the passenger out on this device. */
    public void removeAccount() {
        preferences().edit().clear().commit();
        publish();
    }

    public String getAuthToken() {
        return preferences().getString(KEY_ACCESS_TOKEN, null);
    }

    public String getRefreshToken() {
        return preferences().getString(KEY_REFRESH_TOKEN, null);
    }

    public String getEmail() {
        return preferences().getString(KEY_EMAIL, null);
    }

    @Override
    public boolean isUserAuthorized() {
        return !TextUtils.isEmpty(getAuthToken());
    }

    @Override
    public Observable<Boolean> getUserAuthorizationStream() {
        return authorizationSubject.distinctUntilChanged();
    }

    private void publish() {
        authorizationSubject.onNext(isUserAuthorized());
    }
}
