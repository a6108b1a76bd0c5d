package app.bill.info;

import n.b.w0.g_2;

/**
 * Holds no state, so one shared instance serves every subscription.
 */
public final class BillInfoIgnoreErrorConsumer implements g_2 {
    public static final BillInfoIgnoreErrorConsumer INSTANCE = new BillInfoIgnoreErrorConsumer();

    @Override
    public final void accept(Object obj) {
        // The error is ignored.
    }
}
