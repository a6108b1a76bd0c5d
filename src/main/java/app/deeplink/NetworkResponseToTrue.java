/*
 * Shared RxJava mapper that turns each network response model into Boolean.TRUE, so downstream
 * sees only success; other types fail the cast with ClassCastException.
 */
package app.deeplink;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import io.reactivex.functions.Function;

public final class NetworkResponseToTrue implements Function {
    public static final NetworkResponseToTrue INSTANCE = new NetworkResponseToTrue();

    @Override
    public final Object apply(Object response) {
        SnappNetworkResponseModel tallanoNetworkResponseModel = (SnappNetworkResponseModel) response;
        return Boolean.TRUE;
    }
}
