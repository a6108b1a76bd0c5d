/*
 * Error callback that discards every throwable, shared through one static instance.
 */
package app.zaltarex.selection;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer implements Consumer<Throwable> {

    public static final SilentErrorConsumer instance = new SilentErrorConsumer();

    @Override
    public void accept(Throwable throwable) {
        //do nothing
    }
}
