package app.coachmark.report.di;

import n.b.w0.g_2;

public final class IgnoreErrorConsumer implements g_2 {
    /**
     * One stateless shared instance serves every subscription.
     */
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    // The error is ignored.
    public final void accept(Object obj) {
        String unused = RideInteractor.TAG;
    }
}
