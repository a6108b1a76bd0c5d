package app.core.data.network.errormap;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;

import n.b.b0;
import n.b.w0.Function;

public final class NetworkErrorPassthrough implements Function {
    public static final NetworkErrorPassthrough INSTANCE = new NetworkErrorPassthrough();

    @Override
    public final Object apply(Object obj) {
        return b0.error(TallanoDataLayerError.fromNetworkThrowable((Throwable) obj));
    }
}
