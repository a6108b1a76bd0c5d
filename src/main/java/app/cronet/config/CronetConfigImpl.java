/*
 * Final-field holder for the values CronetConfig.Builder collects, with small nested holders for
 * the QUIC hint and the cache settings. Every getter returns its constructor argument as is; no
 * defaults are applied here, so they come from Builder.build.
 */
package app.cronet.config;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class CronetConfigImpl implements CronetConfig {
    public final boolean enableQuic;
    public final boolean enableHttp2;
    /**
     * Passed to CronetCallback.waitForDone; through Builder it is always positive.
     */
    public final long responseTimeoutInMs;
    public final Context context;
    /**
     * Null when no QUIC host was given; the engine then adds no hint.
     */
    public final app.cronet.config.CronetConfig.QuicHint quicHint;
    /**
     * Not null-checked; through Builder it is the path or an empty string.
     */
    public final String storagePath;
    /**
     * Null when no cache mode was set, and the engine then makes no enableHttpCache call.
     */
    public final app.cronet.config.CronetConfig.CacheConfig cacheConfig;

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public boolean getEnableQuic() {
        return this.enableQuic;
    }

    @Override
    public app.cronet.config.CronetConfig.QuicHint getQuicHint() {
        return this.quicHint;
    }

    @Override
    public boolean getEnableHttp2() {
        return this.enableHttp2;
    }

    @Override
    public String getStoragePath() {
        return this.storagePath;
    }

    @Override
    public app.cronet.config.CronetConfig.CacheConfig getCacheConfig() {
        return this.cacheConfig;
    }

    @Override
    public long getResponseTimeoutInMs() {
        return this.responseTimeoutInMs;
    }

    public CronetConfigImpl(Context context, boolean enableQuic, app.cronet.config.CronetConfig.QuicHint quicHint, boolean enableHttp2, String storagePath, app.cronet.config.CronetConfig.CacheConfig cacheConfig, long responseTimeoutInMs) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.enableQuic = enableQuic;
        this.quicHint = quicHint;
        this.enableHttp2 = enableHttp2;
        this.storagePath = storagePath;
        this.cacheConfig = cacheConfig;
        this.responseTimeoutInMs = responseTimeoutInMs;
    }

    /**
     * The engine passes port as both the hint's port and its alternate port.
     */
    public static final class QuicHintImpl implements app.cronet.config.CronetConfig.QuicHint {
        public final int port;
        public final String host;

        @Override
        public String getHost() {
            return this.host;
        }

        @Override
        public int getPort() {
            return this.port;
        }

        public QuicHintImpl(String host, int port) {
            Intrinsics.checkNotNullParameter(host, "host");
            this.host = host;
            this.port = port;
        }
    }

    /**
     * maxSize goes to enableHttpCache as the cache size in bytes, alongside the mode's rawValue.
     */
    public static final class CacheConfigImpl implements app.cronet.config.CronetConfig.CacheConfig {
        public final long maxSize;
        public final app.cronet.config.CacheMode mode;

        @Override
        public app.cronet.config.CacheMode getMode() {
            return this.mode;
        }

        @Override
        public long getMaxSize() {
            return this.maxSize;
        }

        /**
         * Only mode is null-checked; maxSize is not range-checked here.
         */
        public CacheConfigImpl(app.cronet.config.CacheMode mode, long maxSize) {
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.mode = mode;
            this.maxSize = maxSize;
        }
    }
}
