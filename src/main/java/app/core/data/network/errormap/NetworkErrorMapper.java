package app.core.data.network.errormap;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class NetworkErrorMapper implements Function {
    public static final NetworkErrorMapper INSTANCE = new NetworkErrorMapper();

    /**
     * Converts the raw network throwable to a TallanoDataLayerError before handing it to Observable.error.
     * Non-Throwable input fails the cast with ClassCastException.
     */
    @Override
    public final Object apply(Object throwable) {
        return Observable.error(TallanoDataLayerError.fromNetworkThrowable((Throwable) throwable));
    }
}
