/*
 * Tags each outgoing OkHttp request with a jaeger-debug-id header holding a random long, then
 * passes the request on down the chain.
 */
package cab.tallano.passenger.data_access_layer.network.interceptors;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class JaegerHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(final Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        final okhttp3.Request.Builder builder = chain.request().newBuilder();
        final StringBuilder sb = new StringBuilder();
        // A new value is drawn for every request, so ids can be negative and are not guaranteed
        // unique.
        sb.append(Random.Default.nextLong());
        sb.append("");
        // addHeader appends rather than replaces, so any jaeger-debug-id already on the request is
        // kept alongside the new one.
        return chain.proceed(builder.addHeader("jaeger-debug-id", sb.toString()).build());
    }
}
