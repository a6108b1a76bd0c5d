/*
 * Runs OkHttp requests on a Cronet engine that is built from CronetConfig on first use. execute
 * copies the method, headers and buffered body into a UrlRequest, starts it, and waits on a
 * CronetCallback for up to the configured timeout. A 401 can go to the TokenAuthenticator, whose
 * replacement request re-enters execute carrying a follow-up count.
 */
package app.cronet;

import app.cronet.buffer.DirectByteBufferPool;
import app.cronet.config.CronetConfig;
import app.pool.BoundedPool;
import app.pool.SharedRef;

import java.io.IOException;
import java.net.ProtocolException;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.chromium.net.CronetEngine;
import org.chromium.net.UploadDataProviders;
import org.chromium.net.UrlRequest;

public final class CronetRequestExecutor implements RequestExecutor {
    /**
     * Runs Cronet's callbacks and, when there is a body, its upload provider.
     */
    public final Executor executor;
    /**
     * Each execute wraps this pool in a fresh SharedRef that is handed to its CronetCallback.
     */
    public final BoundedPool<ByteBuffer> byteBufferPool;
    /**
     * Built by the initializer set in the constructor on the first execute; Kotlin's default lazy
     * is synchronized, so racing first calls still build one engine.
     */
    public final Lazy<CronetEngine> engine;
    public final CronetConfig cronetConfig;
    public final TokenAuthenticator tokenAuthenticator;

    @Override
    public Response execute(Request request) throws IOException {
        Intrinsics.checkNotNullParameter(request, "request");
        SharedRef byteBufferRef = new SharedRef(this.byteBufferPool);
        try {
            CronetCallback callback = new CronetCallback(request, byteBufferRef);
            UrlRequest.Builder builder = this.engine.getValue().newUrlRequestBuilder(request.url().toString(), callback, this.executor);
            RequestBody body = request.body();
            if (body != null) {
                MediaType mediaType = body.contentType();
                // OkHttp keeps the body's media type on the RequestBody rather than in the request
                // headers, so it is copied into a Content-Type header here.
                if (mediaType != null) {
                    String contentType = mediaType.toString();
                    builder.addHeader("Content-Type", contentType);
                }

                // The whole body is buffered in memory and uploaded from one byte array.
                Buffer requestBuffer = new Buffer();
                body.writeTo(requestBuffer);
                byte[] byteArray = requestBuffer.readByteArray();
                builder.setUploadDataProvider(UploadDataProviders.create(byteArray), this.executor);
            }

            // The method is set explicitly because Cronet would otherwise default to POST when an
            // upload provider is set and to GET when not.
            builder.setHttpMethod(request.method());
            Headers headers = request.headers();

            // Copying by index keeps repeated header names as separate headers.
            for (int i = 0; i < headers.size(); ++i) {
                String name = headers.name(i);
                String value = headers.value(i);
                builder.addHeader(name, value);
            }

            builder.build().start();
            // Blocks this thread for up to responseTimeoutInMs, which is 5000 ms unless the
            // builder set another value.
            Response response = callback.waitForDone(this.cronetConfig.getResponseTimeoutInMs());
            // Released here, before a 401 follow-up recurses into execute and makes its own
            // SharedRef; the finally block also runs when building, starting, waiting or
            // authenticating throws.
            byteBufferRef.release();
            // On a 401, the authenticator can supply a new request, which runs through this same
            // method. A null result returns the 401 response unchanged. As with OkHttp, a call
            // gives up after 20 follow-ups; the count rides on the new request's tag.
            if (!response.isSuccessful() && response.code() == 401) {
                Request authRequest = this.tokenAuthenticator.authenticate(this, response);
                if (authRequest != null) {
                    Integer followUps = request.tag(Integer.class);
                    // Example: the first retry is tagged 1; a retry tagged 20 that draws another
                    // 401 and a new request makes 21 and throws ProtocolException.
                    int followUpCount = followUps == null ? 1 : followUps + 1;
                    if (followUpCount > 20) {
                        throw new ProtocolException("Too many follow-up requests: " + followUpCount);
                    }
                    return this.execute(authRequest.newBuilder().tag(Integer.class, followUpCount).build());
                }
            }

            return response;
        } finally {
            byteBufferRef.release();
        }
    }

    public CronetRequestExecutor(CronetConfig cronetConfig, Executor executor, TokenAuthenticator tokenAuthenticator, BoundedPool<ByteBuffer> byteBufferPool) {
        Intrinsics.checkNotNullParameter(cronetConfig, "cronetConfig");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(tokenAuthenticator, "tokenAuthenticator");
        Intrinsics.checkNotNullParameter(byteBufferPool, "byteBufferPool");
        this.cronetConfig = cronetConfig;
        this.executor = executor;
        this.tokenAuthenticator = tokenAuthenticator;
        this.byteBufferPool = byteBufferPool;
        this.engine = LazyKt.lazy(new Function0<CronetEngine>() {
            @Override
            public final CronetEngine invoke() {
                // Brotli is always enabled; HTTP/2 and QUIC follow the config flags.
                CronetEngine.Builder builder = new CronetEngine.Builder(CronetRequestExecutor.this.cronetConfig.getContext());
                builder.enableBrotli(true);
                builder.enableHttp2(CronetRequestExecutor.this.cronetConfig.getEnableHttp2());
                builder.enableQuic(CronetRequestExecutor.this.cronetConfig.getEnableQuic());
                CronetConfig.QuicHint hint = CronetRequestExecutor.this.cronetConfig.getQuicHint();
                if (hint != null) {
                    // The hint's single port is passed as both the port and the alternate port.
                    builder.addQuicHint(hint.getHost(), hint.getPort(), hint.getPort());
                }

                String dir = CronetRequestExecutor.this.cronetConfig.getStoragePath();
                // an empty path means no storage path was configured
                if (dir != null && !dir.isEmpty()) {
                    builder.setStoragePath(dir);
                }

                CronetConfig.CacheConfig cache = CronetRequestExecutor.this.cronetConfig.getCacheConfig();
                if (cache != null) {
                    // rawValue 0 to 3 lines up with CronetEngine.Builder's HTTP_CACHE_DISABLED,
                    // IN_MEMORY, DISK_NO_HTTP and DISK constants; maxSize is the cache size in
                    // bytes.
                    builder.enableHttpCache(cache.getMode().getRawValue(), cache.getMaxSize());
                }

                return builder.build();
            }
        });
    }

    /**
     * Fills defaults by bit: bit value 2 replaces executor with a new single-thread executor, bit
     * value 8 replaces the pool with DirectByteBufferPool(10, 8192); the other arguments pass
     * through.
     */
    public CronetRequestExecutor(CronetConfig cronetConfig, Executor executor, TokenAuthenticator tokenAuthenticator, BoundedPool byteBufferPool, int defaultsMask, DefaultConstructorMarker marker) {
        this(cronetConfig,
                (defaultsMask & 2) != 0 ? Executors.newSingleThreadExecutor() : executor,
                tokenAuthenticator,
                (defaultsMask & 8) != 0 ? new DirectByteBufferPool(10, 8192) : byteBufferPool);
    }

    public CronetRequestExecutor(CronetConfig cronetConfig, TokenAuthenticator tokenAuthenticator) {
        // Mask 10 is 2 plus 8, so both the executor and the pool take their defaults.
        this(cronetConfig, null, tokenAuthenticator, null, 10, null);
    }

    public CronetRequestExecutor(CronetConfig cronetConfig, Executor executor, TokenAuthenticator tokenAuthenticator) {
        // Mask 8 keeps the given executor and defaults only the pool.
        this(cronetConfig, executor, tokenAuthenticator, null, 8, null);
    }
}
