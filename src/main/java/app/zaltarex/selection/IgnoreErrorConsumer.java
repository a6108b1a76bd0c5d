/*
 * Error callback that discards every throwable, shared through one static instance.
 */
package app.zaltarex.selection;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer();

    @Override
    public void accept(final Throwable throwable) {
        //do nothing
    }
}
