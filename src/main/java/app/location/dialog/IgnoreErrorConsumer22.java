package app.location.dialog;

import io.reactivex.functions.Consumer;

/**
 * Drops every Throwable it receives. One shared instance serves all callers.
 */
public final class IgnoreErrorConsumer22 implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer22 INSTANCE = new IgnoreErrorConsumer22();

    @Override
    public void accept(Throwable ignored) {
        // The error is ignored.
        int mainMapViewId = LocationDialogInteractor.MAIN_MAP_VIEW_ID;
    }
}
