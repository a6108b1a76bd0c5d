/*
 * Shared stateless error callback that swallows any error, used for the loyalty points refresh in
 * onDestroy.
 */
package app.bill.info;

import io.reactivex.functions.Consumer;

public final class BillInfoIgnoreErrorConsumer implements Consumer {
    public static final BillInfoIgnoreErrorConsumer INSTANCE = new BillInfoIgnoreErrorConsumer();

    @Override
    public final void accept(Object error) {
        // The error is ignored.
    }
}
