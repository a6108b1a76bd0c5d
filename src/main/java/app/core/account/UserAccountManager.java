/*
 * Holds one process-wide account manager. The builder requires an application before it creates an
 * instance, initDefault publishes that instance, and getInstance hands it out, throwing until
 * initDefault has run. The stored activity class is kept for callers that start sign-in.
 */
package app.core.account;

import android.app.Application;

import app.account.TallanoAccountManager;

/**
 * The app-wide account manager: the stored account plus the activity that signs the passenger in.
 * initDefault installs the instance that getInstance returns.
 */
public class UserAccountManager extends TallanoAccountManager {

    /**
     * Volatile, so an instance set on one thread is seen by getInstance on any other.
     */
    private static volatile UserAccountManager instance;

    private final Class<?> authenticatorActivity;

    protected UserAccountManager(Application application, Class<?> authenticatorActivity) {
        super(application);
        this.authenticatorActivity = authenticatorActivity;
    }

    /**
     * Nothing is checked here: a later call replaces the instance, and passing null makes
     * getInstance throw again.
     */
    public static void initDefault(UserAccountManager accountManager) {
        instance = accountManager;
    }

    /** The instance given to initDefault; throws if none was. */
    public static UserAccountManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("UserAccountManager.initDefault was not called");
        }
        return instance;
    }

    public Class<?> getAuthenticatorActivity() {
        return authenticatorActivity;
    }

    public static class Builder {
        private Application application;
        private Class<?> authenticatorActivity;

        public Builder with(Application application) {
            this.application = application;
            return this;
        }

        public Builder setAuthenticatorActivity(Class<?> authenticatorActivity) {
            this.authenticatorActivity = authenticatorActivity;
            return this;
        }

        /**
         * Only the application is required; the authenticator activity may stay null.
         */
        public UserAccountManager build() {
            if (application == null) {
                throw new IllegalStateException("An application is required");
            }
            return new UserAccountManager(application, authenticatorActivity);
        }
    }
}
