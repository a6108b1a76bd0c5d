/*
 * An RxJava consumer for error callbacks that receives a Throwable and does nothing with it.
 */
package cab.snapp.passenger.units.voucher_platform.listeners;

public final class IgnoreErrorConsumer implements io.reactivex.functions.Consumer {
    /**
     * It holds no state, so one shared instance serves every subscriber.
     */
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    // The error is deliberately ignored.
    @java.lang.Override
    public final void accept(java.lang.Object error) {
        java.lang.Throwable throwable = (java.lang.Throwable) error;
    }
}
