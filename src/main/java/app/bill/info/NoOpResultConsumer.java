/*
 * Shared stateless result callback that ignores each value, paired with
 * BillInfoIgnoreErrorConsumer for the loyalty points refresh.
 */
package app.bill.info;

import io.reactivex.functions.Consumer;

public final class NoOpResultConsumer implements Consumer {
    public static final NoOpResultConsumer INSTANCE = new NoOpResultConsumer();

    @Override
    public final void accept(Object result) {
        // The result is not used.
    }
}
