/*
 * Top-up state: LOADING is set when a wallet request is subscribed, then a credit response sets
 * ENABLED or DISABLED.
 */
package app.di.cabprofile;

public enum TopUpStatus {
    STATUS_LOADING,
    STATUS_ENABLED,
    STATUS_DISABLED
}
