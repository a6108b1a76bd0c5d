/*
 * Shared RxJava consumer that accepts each network response model and drops it; a value of another
 * type fails the cast.
 */
package app.deeplink;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import io.reactivex.functions.Consumer;

public final class ResponseSinkConsumer implements Consumer {
    public static final ResponseSinkConsumer INSTANCE = new ResponseSinkConsumer();

    @Override
    public final void accept(Object response) {
        SnappNetworkResponseModel tallanoNetworkResponseModel = (SnappNetworkResponseModel) response;
    }
}
