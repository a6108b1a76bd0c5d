/*
 * Supplies one shared RxJava error consumer, INSTANCE, whose accept discards every Throwable it
 * receives without rethrowing or reporting it.
 */
package app.location.dialog;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer2 implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer2 INSTANCE = new IgnoreErrorConsumer2();

    @Override
    public void accept(Throwable ignored) {
        // The error is ignored.
        int mainMapViewId = LocationDialogInteractor.MAIN_MAP_VIEW_ID;
    }
}
