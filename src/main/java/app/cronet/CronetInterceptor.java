/*
 * Adapts a RequestExecutor to OkHttp's interceptor chain, handing each intercepted request whole
 * to the executor and returning its response.
 */
package app.cronet;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class CronetInterceptor implements Interceptor {
    public final RequestExecutor requestExecutor;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // chain.proceed is never called, so interceptors after this one never run.
        return this.requestExecutor.execute(chain.request());
    }

    public CronetInterceptor(RequestExecutor cronetRequestExecutor) {
        Intrinsics.checkNotNullParameter(cronetRequestExecutor, "cronetRequestExecutor");
        this.requestExecutor = cronetRequestExecutor;
    }
}
