// Our stand-in for the Cronet network engine (org.chromium.net, cronet-api is not served by Maven
// Central), with only the members the app calls. No Cronet implementation exists here: the
// builder keeps its settings, and build() fails as the real one does when no provider is
// installed (the provider installer stand-in in j/j/a/f/m always fails, so the app stays on OkHttp).
package org.chromium.net;

import android.content.Context;

import java.util.concurrent.Executor;

public abstract class CronetEngine {

    public abstract UrlRequest.Builder newUrlRequestBuilder(String url, UrlRequest.Callback callback, Executor executor);

    public static class Builder {
        private final Context context;
        private boolean brotli;
        private boolean http2;
        private boolean quic;
        private String quicHintHost;
        private int quicHintPort;
        private int quicHintAlternatePort;
        private String storagePath;
        private int cacheMode;
        private long cacheMaxSize;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder enableBrotli(boolean value) {
            brotli = value;
            return this;
        }

        public Builder enableHttp2(boolean value) {
            http2 = value;
            return this;
        }

        public Builder enableQuic(boolean value) {
            quic = value;
            return this;
        }

        public Builder addQuicHint(String host, int port, int alternatePort) {
            quicHintHost = host;
            quicHintPort = port;
            quicHintAlternatePort = alternatePort;
            return this;
        }

        public Builder setStoragePath(String value) {
            storagePath = value;
            return this;
        }

        public Builder enableHttpCache(int cacheMode, long maxSize) {
            this.cacheMode = cacheMode;
            this.cacheMaxSize = maxSize;
            return this;
        }

        /** Always fails: no Cronet provider is available on this host. */
        public CronetEngine build() {
            throw new IllegalStateException("No Cronet provider is available");
        }
    }
}
