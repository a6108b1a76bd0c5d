// Our stand-in for Cronet's request type (org.chromium.net, cronet-api is not served by Maven
// Central), with only the members the app calls. Requests come only from a CronetEngine, which
// can't be built here.
package org.chromium.net;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public abstract class UrlRequest {

    public abstract void start();

    public abstract void read(ByteBuffer buffer);

    public abstract void followRedirect();

    public abstract static class Builder {
        public abstract Builder addHeader(String header, String value);

        public abstract Builder setHttpMethod(String method);

        public abstract Builder setUploadDataProvider(UploadDataProvider uploadDataProvider, Executor executor);

        public abstract UrlRequest build();
    }

    /** The request's events, in order: redirects, response started, reads, then one end event. */
    public abstract static class Callback {
        public abstract void onRedirectReceived(UrlRequest request, UrlResponseInfo info, String newLocationUrl) throws Exception;

        public abstract void onResponseStarted(UrlRequest request, UrlResponseInfo info) throws Exception;

        public abstract void onReadCompleted(UrlRequest request, UrlResponseInfo info, ByteBuffer byteBuffer) throws Exception;

        public abstract void onSucceeded(UrlRequest request, UrlResponseInfo info);

        public abstract void onFailed(UrlRequest request, UrlResponseInfo info, CronetException error);

        public void onCanceled(UrlRequest request, UrlResponseInfo info) {
        }
    }
}
