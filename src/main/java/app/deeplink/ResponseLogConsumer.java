/*
 * Shared consumer that receives a network response model and does nothing beyond the cast; nothing
 * is logged.
 */
package app.deeplink;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import io.reactivex.functions.Consumer;

public final class ResponseLogConsumer implements Consumer {
    public static final ResponseLogConsumer INSTANCE = new ResponseLogConsumer();

    @Override
    public final void accept(Object response) {
        SnappNetworkResponseModel tallanoNetworkResponseModel = (SnappNetworkResponseModel) response;
    }
}
