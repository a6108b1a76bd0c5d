/*
 * Error-resume function that turns a raw network throwable into a TallanoDataLayerError and
 * re-emits it as an Observable error, so downstream only sees the mapped type.
 */
package app.core.data.network.errormap;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class NetworkErrorPassthrough implements Function {
    public static final NetworkErrorPassthrough INSTANCE = new NetworkErrorPassthrough();

    @Override
    public final Object apply(Object throwable) {
        return Observable.error(TallanoDataLayerError.fromNetworkThrowable((Throwable) throwable));
    }
}
