/*
 * Describes how the Cronet engine and its requests are set up, and builds that description.
 * Builder collects options through chained calls; build turns the optional QUIC host and cache
 * mode into nested QuicHint and CacheConfig objects, null when unset, and fills defaults before
 * returning a CronetConfigImpl. CronetRequestExecutor reads these values when it first builds its
 * engine and again for each response timeout.
 */
package app.cronet.config;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public interface CronetConfig {
    Context getContext();

    boolean getEnableQuic();

    app.cronet.config.CronetConfig.QuicHint getQuicHint();

    boolean getEnableHttp2();

    String getStoragePath();

    app.cronet.config.CronetConfig.CacheConfig getCacheConfig();

    /**
     * Milliseconds CronetRequestExecutor waits for each response.
     */
    long getResponseTimeoutInMs();

    public static final class Builder {
        public boolean enableQuic;
        public String host;
        public Integer port;
        public boolean enableHttp2;
        public String storagePath;
        /**
         * Null until setCache; leaving it null means build creates no CacheConfig.
         */
        public app.cronet.config.CacheMode cacheMode;
        public Long cacheMaxSize;
        public final Context context;
        /**
         * Starts at 5000 ms; responseTimeout can replace it only with a positive value.
         */
        public long responseTimeoutInMs;

        public final app.cronet.config.CronetConfig.Builder responseTimeout(long timeoutInMillis) {
            // Zero and negative timeouts are both rejected.
            if (timeoutInMillis <= 0L) {
                throw new IllegalArgumentException("response timeout cannot be zero");
            } else {
                this.responseTimeoutInMs = timeoutInMillis;
                return this;
            }
        }

        public final app.cronet.config.CronetConfig.Builder enableQuic() {
            this.enableQuic = true;
            return this;
        }

        /**
         * Host and port are stored together; build creates a QuicHint only when a host was given.
         */
        public final app.cronet.config.CronetConfig.Builder quicHint(String host, int port) {
            Intrinsics.checkNotNullParameter(host, "host");
            this.host = host;
            this.port = port;
            return this;
        }

        public final app.cronet.config.CronetConfig.Builder enableHttp2() {
            this.enableHttp2 = true;
            return this;
        }

        public final app.cronet.config.CronetConfig.Builder storagePath(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            this.storagePath = path;
            return this;
        }

        public final app.cronet.config.CronetConfig.Builder setCache(app.cronet.config.CacheMode mode, long maxSize) {
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.cacheMode = mode;
            this.cacheMaxSize = maxSize;
            return this;
        }

        public final app.cronet.config.CronetConfig build() {
            app.cronet.config.CronetConfig.QuicHint quicHintLocal = null;
            String hostValue = this.host;
            if (hostValue != null) {
                quicHintLocal = new CronetConfigImpl.QuicHintImpl(hostValue == null ? "" : hostValue, this.port != null ? this.port : 0);
            }

            app.cronet.config.CronetConfig.CacheConfig cacheConfigLocal = null;
            CacheMode mode = this.cacheMode;
            if (mode != null) {
                // 10485760 is 10 × 1024 × 1024 bytes, used when no size was stored; setCache
                // always stores one.
                cacheConfigLocal = new CronetConfigImpl.CacheConfigImpl(mode, this.cacheMaxSize != null ? this.cacheMaxSize : 10485760L);
            }

            // A missing storage path becomes an empty string, which the engine builder treats as
            // unset.
            return new CronetConfigImpl(this.context, this.enableQuic, quicHintLocal, this.enableHttp2, this.storagePath == null ? "" : this.storagePath, cacheConfigLocal, this.responseTimeoutInMs);
        }

        public Builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            this.responseTimeoutInMs = 5000L;
        }
    }

    public interface QuicHint {
        String getHost();

        int getPort();
    }

    public interface CacheConfig {
        app.cronet.config.CacheMode getMode();

        long getMaxSize();
    }
}
