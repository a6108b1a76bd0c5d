/*
 * Turns Cronet's asynchronous callbacks into one blocking OkHttp call. Cronet's thread copies each
 * chunk into an in-memory buffer and records the response info or failure. It then counts down a
 * one-shot latch. The caller blocks in waitForDone until the latch opens or the timeout passes,
 * then builds an okhttp3.Response from the recorded status, protocol, headers and bytes.
 */
package app.cronet;

import app.network.cronet.CronetResponseKtKt;
import app.pool.SharedRef;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.chromium.net.CronetException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

/**
 * Collects one Cronet request's response: follows redirects, reads the body through a pooled
 * buffer, and hands the finished OkHttp response (or the failure) to the thread waiting in
 * waitForDone.
 */
final class CronetCallback extends UrlRequest.Callback {
    private final Request request;
    private final SharedRef byteBufferRef;
    /**
     * Count of one: the first terminal callback releases the waiting thread, and later countDowns
     * change nothing.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private final Buffer body = new Buffer();
    /**
     * Volatile because the callback thread writes these fields and the thread in waitForDone reads
     * them.
     */
    private volatile UrlResponseInfo responseInfo;
    private volatile IOException failure;

    CronetCallback(Request request, SharedRef byteBufferRef) {
        this.request = request;
        this.byteBufferRef = byteBufferRef;
    }

    @Override
    public void onRedirectReceived(UrlRequest urlRequest, UrlResponseInfo info, String newLocationUrl) {
        urlRequest.followRedirect();
    }

    @Override
    public void onResponseStarted(UrlRequest urlRequest, UrlResponseInfo info) {
        responseInfo = info;
        // The pooled buffer obtained here is reused for every chunk of this response.
        urlRequest.read((ByteBuffer) byteBufferRef.retain());
    }

    @Override
    public void onReadCompleted(UrlRequest urlRequest, UrlResponseInfo info, ByteBuffer byteBuffer) throws IOException {
        // flip switches the buffer to reading the bytes Cronet just wrote. For a 300-byte chunk,
        // the limit becomes 300 and the position 0. clear then empties it for the next read.
        byteBuffer.flip();
        body.write(byteBuffer);
        byteBuffer.clear();
        urlRequest.read(byteBuffer);
    }

    @Override
    public void onSucceeded(UrlRequest urlRequest, UrlResponseInfo info) {
        responseInfo = info;
        done.countDown();
    }

    @Override
    public void onFailed(UrlRequest urlRequest, UrlResponseInfo info, CronetException error) {
        failure = error;
        done.countDown();
    }

    @Override
    public void onCanceled(UrlRequest urlRequest, UrlResponseInfo info) {
        // A cancel becomes an IOException so that waitForDone throws it just like a network
        // failure.
        failure = new IOException("The request was canceled");
        done.countDown();
    }

    /** Waits up to timeoutMs for the request to end; throws its failure or a timeout. */
    Response waitForDone(long timeoutMs) throws IOException {
        try {
            // await returns false when the timeout elapses first, and that case is reported as a
            // socket timeout.
            if (!done.await(timeoutMs, TimeUnit.MILLISECONDS)) {
                throw new SocketTimeoutException("No response within " + timeoutMs + " ms");
            }
        } catch (InterruptedException e) {
            // Catching InterruptedException clears the thread's interrupt flag, so the flag is set
            // again for callers further up.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("Interrupted while waiting for the response");
        }
        // A recorded failure wins, even if a response had already started.
        if (failure != null) {
            throw failure;
        }
        UrlResponseInfo info = responseInfo;
        Headers headers = CronetResponseKtKt.getHeaders(info);
        String contentType = headers.get("Content-Type");
        // readByteArray drains the body buffer, so the bytes can go into one response only. A
        // missing Content-Type leaves the media type null, and a null status text becomes an empty
        // message.
        return new Response.Builder()
                .request(request)
                .protocol(CronetResponseKtKt.getProtocol(info))
                .code(info.getHttpStatusCode())
                .message(info.getHttpStatusText() == null ? "" : info.getHttpStatusText())
                .headers(headers)
                .body(ResponseBody.create(body.readByteArray(), contentType == null ? null : MediaType.parse(contentType)))
                .build();
    }
}
