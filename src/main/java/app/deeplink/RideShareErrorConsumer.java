/*
 * Shared stateless RxJava consumer that receives ride-share stream errors and discards them
 * without any action.
 */
package app.deeplink;

import io.reactivex.functions.Consumer;

public final class RideShareErrorConsumer implements Consumer<Throwable> {
    public static final RideShareErrorConsumer INSTANCE = new RideShareErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        // Errors are ignored.
    }
}
