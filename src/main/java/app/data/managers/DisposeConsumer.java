/*
 * Success consumer that disposes the shared static DualApperHelper.subscription when a response
 * arrives; the cast only type-checks the value and throws ClassCastException for other types.
 */
package app.data.managers;

import cab.snapp.passenger.data_managers.DualApperHelper;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import io.reactivex.functions.Consumer;

public final class DisposeConsumer implements Consumer {
    public static final DisposeConsumer INSTANCE = new DisposeConsumer();

    @Override
    public final void accept(Object obj) {
        SnappNetworkResponseModel tallanoNetworkResponseModel = (SnappNetworkResponseModel) obj;
        DualApperHelper.subscription.dispose();
    }
}
