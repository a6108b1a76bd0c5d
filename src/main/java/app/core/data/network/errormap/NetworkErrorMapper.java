package app.core.data.network.errormap;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import n.b.b0;
import n.b.w0.Function;

public final class NetworkErrorMapper implements Function {
    public static final NetworkErrorMapper INSTANCE = new NetworkErrorMapper();

    /**
     * Converts the raw network throwable to a TallanoDataLayerError before handing it to b0.error.
     * Non-Throwable input fails the cast with ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return b0.error(TallanoDataLayerError.fromNetworkThrowable((Throwable) obj));
    }
}
