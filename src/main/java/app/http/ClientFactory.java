/*
 * Builds OkHttp clients that have fixed timeouts and optional authenticator, interceptors,
 * pinning, custom TLS and cache, then wraps a client in a Retrofit.
 */
package app.http;

import android.util.Pair;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import networkconfig.HeaderProvider;
import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Builds the OkHttp clients of RestClientFactory and the Retrofit over each. */
final class ClientFactory {

    /**
     * A null authenticator, pinner, certificate pair or cache leaves the OkHttp default in place.
     * The interceptors list must not be null because it is iterated.
     */
    OkHttpClient createClient(Authenticator authenticator,
                              List<Interceptor> interceptors,
                              CertificatePinner certificatePinner,
                              Pair<SSLSocketFactory, X509TrustManager> trustedCertificate,
                              Cache cache,
                              boolean debugMode) {
        // Each read or write may wait 30 seconds, and establishing the connection may wait 15.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        if (authenticator != null) {
            builder.authenticator(authenticator);
        }
        // Interceptors are added as application interceptors in list order, so the first one in
        // the list sees each request first.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        if (certificatePinner != null) {
            builder.certificatePinner(certificatePinner);
        }
        // The socket factory and its trust manager are passed together, as OkHttp needs both.
        if (trustedCertificate != null) {
            builder.sslSocketFactory(trustedCertificate.first, trustedCertificate.second);
        }
        if (cache != null) {
            builder.cache(cache);
        }
        return builder.build();
    }

    /** The requests carry absolute URLs, so the base URL here only satisfies Retrofit. */
    Retrofit createRetrofitClient(OkHttpClient client) {
        // The trailing slash is added because Retrofit rejects a base URL whose path does not end
        // in "/".
        return new Retrofit.Builder()
                .baseUrl(HeaderProvider.baseUrl() + "/")
                .client(client)
                .build();
    }
}
