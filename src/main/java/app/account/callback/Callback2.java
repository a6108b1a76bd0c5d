/*
 * Two-outcome callback that implementers use to react to an operation that failed or succeeded.
 */
package app.account.callback;

public interface Callback2 {
    void failed();

    void succeed();
}
