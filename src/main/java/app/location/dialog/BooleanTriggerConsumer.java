/*
 * Calls the interactor's handleLocationPermissionGranted when an Rx stream emits true. False and
 * null emissions are ignored, and the null check keeps unboxing from throwing
 * NullPointerException.
 */
package app.location.dialog;

import io.reactivex.functions.Consumer;

public class BooleanTriggerConsumer implements Consumer<Boolean> {
    public final LocationDialogInteractor interactor;

    public BooleanTriggerConsumer(LocationDialogInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Boolean result) throws Exception {
        if (result != null && result.booleanValue()) {
            this.interactor.handleLocationPermissionGranted();
        }
    }
}
