/*
 * Four states for a message: sent, not sent, pending or unknown.
 */
package cab.snapp.tallano_core_messaging.model;

public enum MessageState {
    SENT,
    NOT_SENT,
    PENDING,
    UNKNOWN
}
