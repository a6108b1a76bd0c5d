/*
 * Error consumer that disposes the shared static DualApperHelper.subscription whenever an error
 * arrives, mirroring DisposeConsumer for the error path.
 */
package app.data.managers;

import cab.snapp.passenger.data_managers.DualApperHelper;

import io.reactivex.functions.Consumer;

public final class ErrorDisposeConsumer implements Consumer {
    public static final ErrorDisposeConsumer INSTANCE = new ErrorDisposeConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        DualApperHelper.subscription.dispose();
    }
}
