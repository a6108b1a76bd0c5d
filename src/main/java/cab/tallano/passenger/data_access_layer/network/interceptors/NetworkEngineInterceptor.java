/*
 * Routes each OkHttp request either through a supplied QUIC interceptor or straight down the
 * normal chain, based on the engine last chosen from a Cronet state stream. The constructor
 * subscribes to that stream at once. Each emitted state maps to Cronet only when it equals
 * Initialized, and to OkHttp otherwise; the choice is reported to a consumer and then stored.
 * intercept reads the stored choice on every call, and destroy ends the subscription.
 */
package cab.tallano.passenger.data_access_layer.network.interceptors;

import cab.tallano.passenger.data_access_layer.network.HttpNetworkEngine;
import cab.tallano.passenger.data_access_layer.network.quic.CronetState;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class NetworkEngineInterceptor implements Interceptor {
    private final Disposable engineDisposable;
    /**
     * This is null until the stream first emits, and intercept treats null the same as OkHttp, so
     * early requests take the normal chain.
     */
    private HttpNetworkEngine currentNetworkEngine;

    private final Interceptor quicInterceptor;
    private final Consumer<HttpNetworkEngine> httpNetworkEngineConsumer;
    public NetworkEngineInterceptor(
        final Interceptor quicInterceptor,
        final Consumer<HttpNetworkEngine> httpNetworkEngineConsumer,
        final Observable<CronetState> cronetStateRelay
    ) {
        Intrinsics.checkNotNullParameter(quicInterceptor, "quicInterceptor");
        Intrinsics.checkNotNullParameter(httpNetworkEngineConsumer, "httpNetworkEngineConsumer");
        Intrinsics.checkNotNullParameter(cronetStateRelay, "cronetStateRelay");

        this.quicInterceptor = quicInterceptor;
        this.httpNetworkEngineConsumer = httpNetworkEngineConsumer;

        // Cronet is used only once it reports as initialized; any other state falls back to OkHttp.
        Disposable engineSubscription = cronetStateRelay.subscribe((consumer) -> {
            setCurrentNetworkEngine(Intrinsics.areEqual(consumer, CronetState.Initialized.INSTANCE) ? HttpNetworkEngine.Cronet : HttpNetworkEngine.OkHttp);
        });

        Intrinsics.checkNotNullExpressionValue(engineSubscription, "cronetStateRelay.subscri\u2026ne.OkHttp\n        }\n    }");
        engineDisposable = engineSubscription;
    }

    /**
     * The consumer is told before the field changes, so if accept throws, the stored engine keeps
     * its previous value.
     */
    private void setCurrentNetworkEngine(final HttpNetworkEngine currentNetworkEngine) throws Exception {
        this.httpNetworkEngineConsumer.accept(currentNetworkEngine);
        this.currentNetworkEngine = currentNetworkEngine;
    }

    /**
     * This can be called more than once, because the isDisposed check turns later calls into
     * no-ops.
     */
    public final void destroy() {
        if (!this.engineDisposable.isDisposed()) {
            this.engineDisposable.dispose();
        }
    }

    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        Response response = null;
        // Only an exact Cronet value diverts the request; OkHttp and null both fall through to
        // chain.proceed.
        if (this.currentNetworkEngine == HttpNetworkEngine.Cronet) {
            response = this.quicInterceptor.intercept(chain);
        } else{
            response = chain.proceed(chain.request());
        }
        return response;
    }
}
