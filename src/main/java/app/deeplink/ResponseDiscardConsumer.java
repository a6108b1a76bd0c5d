/*
 * Success consumer for RxJava subscriptions that casts each network response model and ignores it,
 * so the stream is subscribed only for its side effects.
 */
package app.deeplink;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import io.reactivex.functions.Consumer;

public final class ResponseDiscardConsumer implements Consumer {
    public static final ResponseDiscardConsumer INSTANCE = new ResponseDiscardConsumer();

    @Override
    public final void accept(Object response) {
        SnappNetworkResponseModel tallanoNetworkResponseModel = (SnappNetworkResponseModel) response;
    }
}
