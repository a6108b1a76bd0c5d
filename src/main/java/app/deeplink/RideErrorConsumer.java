/*
 * RxJava error consumer that swallows every Throwable, shared through one stateless INSTANCE.
 */
package app.deeplink;

import io.reactivex.functions.Consumer;

public final class RideErrorConsumer implements Consumer<Throwable> {
    public static final RideErrorConsumer INSTANCE = new RideErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        // Errors are ignored.
    }
}
