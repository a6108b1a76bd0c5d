/*
 * Builds three OkHttp clients, and one Retrofit service over each, from one set of authenticator,
 * interceptors, pinner, trusted certificate, cache and debug flag. The pinned client and the
 * unpinned fallback client get the trusted certificate only when all requests are forced onto it,
 * while the trusted client always gets it together with the pinner. Every constructor stores the
 * token provider and then calls setupClients, which assigns all six client fields. The Builder
 * collects options for the private constructor, and modules made by buildModule read the token
 * provider back through this factory.
 */
package app.http;

import android.util.Pair;

import cab.snapp.snappnetwork.ApiServiceInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class RestClientFactory {

    /**
     * Final and may be null; given to the default TokenAuthenticator and returned by
     * getRefreshTokenAuthenticator.
     */
    public final TokenProvider tokenProvider;

    /**
     * Built with the pinner, plus the trusted certificate only when it is forced; backs
     * restClient.
     */
    public OkHttpClient client;

    /**
     * Same options as client but without the pinner; backs fallbackRestClient.
     */
    public OkHttpClient clientWithoutPinning;

    /**
     * Always built with both the trusted certificate and the pinner; backs trustedRestClient.
     */
    public OkHttpClient trustedClient;

    public ApiServiceInterface restClient;

    public ApiServiceInterface fallbackRestClient;

    public ApiServiceInterface trustedRestClient;

    /**
     * setup clients, called by constructor
     */
    public final void setupClients(
            final Authenticator authenticator,
            List<Interceptor> interceptors,
            final CertificatePinner certificatePinner,
            Pair<SSLSocketFactory, X509TrustManager> trustedCertificate,
            boolean forceAllRequestsWithTrustedCertificate,
            Cache cache,
            boolean debugMode
    ) {
        // A null list becomes an empty one, so all three clients receive the same non-null list.
        if (interceptors == null) {
            interceptors = new ArrayList<>();
        }
        final List<Interceptor> finalInterceptors = interceptors;
        // One factory builds all three clients and their Retrofit wrappers.
        ClientFactory factory = new ClientFactory();
        // setup client with given certificate pinner.
        client = factory.createClient(authenticator,
                finalInterceptors,
                certificatePinner,
                forceAllRequestsWithTrustedCertificate ? trustedCertificate : null,
                cache,
                debugMode);

        // setup client without certificate pinner.
        clientWithoutPinning = factory.createClient(authenticator,
                finalInterceptors,
                null,
                forceAllRequestsWithTrustedCertificate ? trustedCertificate : null,
                cache,
                debugMode);

        // setup client with given certificate pinner and trusted certificate.
        trustedClient = factory.createClient(authenticator,
                finalInterceptors,
                certificatePinner,
                trustedCertificate,
                cache,
                debugMode);

        // Each service is bound to its own client, so picking a service picks the pinning and
        // certificate setup.
        restClient = factory.createRetrofitClient(client)
                .create(ApiServiceInterface.class);
        fallbackRestClient = factory.createRetrofitClient(clientWithoutPinning)
                .create(ApiServiceInterface.class);
        trustedRestClient = factory.createRetrofitClient(trustedClient)
                .create(ApiServiceInterface.class);
    }

    /**
     * The deprecated constructors all use a plain TokenAuthenticator, no trusted certificate and
     * no cache; they differ only in interceptors and pinner.
     */
    @Deprecated
    @SuppressWarnings("SameParameterValue")
    public RestClientFactory(final TokenProvider tokenProvider, boolean debugMode) {
        this.tokenProvider = tokenProvider;
        final Authenticator authenticator = new TokenAuthenticator(tokenProvider);
        setupClients(authenticator, new ArrayList<Interceptor>(), null, null, false, null, debugMode);
    }

    /**
     * A null interceptor list is allowed, since setupClients replaces it with an empty list.
     */
    @Deprecated
    @SuppressWarnings("SameParameterValue")
    public RestClientFactory(final TokenProvider tokenProvider, List<Interceptor> interceptors, boolean debugMode) {
        this.tokenProvider = tokenProvider;
        final Authenticator authenticator = new TokenAuthenticator(tokenProvider);
        setupClients(authenticator, interceptors, null, null, false, null, debugMode);
    }

    /**
     * Pins the main and trusted clients; the fallback client stays unpinned.
     */
    @Deprecated
    @SuppressWarnings("SameParameterValue")
    public RestClientFactory(final TokenProvider tokenProvider,
                             final CertificatePinner certificatePinner,
                             boolean debugMode) {

        this.tokenProvider = tokenProvider;

        final Authenticator authenticator = new TokenAuthenticator(tokenProvider);

        setupClients(authenticator,
                new ArrayList<>(),
                certificatePinner,
                null,
                false,
                null,
                debugMode);
    }

    @Deprecated
    public RestClientFactory(final TokenProvider tokenProvider,
                             List<Interceptor> interceptors,
                             final CertificatePinner certificatePinner,
                             boolean debugMode) {

        this.tokenProvider = tokenProvider;

        final Authenticator authenticator = new TokenAuthenticator(tokenProvider);

        setupClients(authenticator,
                interceptors,
                certificatePinner,
                null,
                false,
                null,
                debugMode);
    }

    /**
     * Collects options for the private constructor; unset fields stay null or false, and each
     * build passes the same interceptor list object.
     */
    @SuppressWarnings({"unused"})
    public static class Builder {
        public Cache cache;

        public TokenProvider tokenProvider;

        public Authenticator authenticator;

        // Starts empty so withInterceptors and withInterceptor append instead of replacing,
        // keeping items in call order.
        public List<Interceptor> interceptors = new ArrayList<>();

        public CertificatePinner certificatePinner;

        public boolean forceTrustedCertificate = false;

        public Pair<SSLSocketFactory, X509TrustManager> trustedCertificate;

        public boolean debugMode;

        public Builder() {
        }

        // Stored as the factory's token provider, and also backs the default authenticator when
        // withAuthenticator is not used.
        public Builder withRefreshTokenAuthenticator(TokenProvider provider) {
            this.tokenProvider = provider;
            return this;
        }

        // Replaces the TokenAuthenticator the private constructor would build; the token provider
        // is still kept for getAccessToken.
        public Builder withAuthenticator(Authenticator authenticator) {
            this.authenticator = authenticator;
            return this;
        }

        public Builder withInterceptors(List<Interceptor> interceptors) {
            // Appends every given item; a null list throws NullPointerException from addAll.
            this.interceptors.addAll(interceptors);
            return this;
        }

        /**
         * @param interceptor interceptor must be added to the end of the list
         * @return Builder
         */
        public Builder withInterceptor(Interceptor interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder withCertificatePinner(CertificatePinner certificatePinner) {
            this.certificatePinner = certificatePinner;
            return this;
        }

        // With true the pinned and fallback clients also get the trusted certificate; with false
        // only trustedClient does.
        public Builder forceAllRequestsWithTrustedCertificate(boolean forceTrustedCertificate) {
            this.forceTrustedCertificate = forceTrustedCertificate;
            return this;
        }

        public Builder withTrustedCertificate(Pair<SSLSocketFactory, X509TrustManager> trustedCertificate) {
            this.trustedCertificate = trustedCertificate;
            return this;
        }

        public Builder withCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Builder withDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public RestClientFactory build() {
            return new RestClientFactory(tokenProvider, authenticator, interceptors,
                    certificatePinner, trustedCertificate, forceTrustedCertificate, cache,
                    debugMode);
        }
    }

    private RestClientFactory(final TokenProvider tokenProvider,
                              final Authenticator authenticator,
                              List interceptors,
                              final CertificatePinner certificatePinner,
                              Pair trustedCertificate,
                              boolean forceAllRequestsWithTrustedCertificate,
                              Cache cache,
                              boolean debugMode) {

        this.tokenProvider = tokenProvider;
        // For example, with only withRefreshTokenAuthenticator(p) set, authenticator is null and a
        // TokenAuthenticator over p is built; with withAuthenticator(a), a is used and p only
        // serves getRefreshTokenAuthenticator.
        final Authenticator finalAuthenticator = (authenticator != null) ? authenticator :
                new TokenAuthenticator(tokenProvider);

        setupClients(finalAuthenticator, interceptors, certificatePinner,
                trustedCertificate, forceAllRequestsWithTrustedCertificate, cache, debugMode);
    }

    public void cancelAllRequests() {
        if (client != null) {
            // Cancels queued and running calls on the dispatchers of the pinned and fallback
            // clients.
            client.dispatcher().cancelAll();
        }
        if (clientWithoutPinning != null) {
            clientWithoutPinning.dispatcher().cancelAll();
        }
    }

    /**
     * Returns the stored token provider, which ApiModule.getAccessToken reads.
     */
    public TokenProvider getRefreshTokenAuthenticator() {
        return tokenProvider;
    }

    public ApiServiceInterface getRestClient(boolean debugMode) {
        // True selects the pinned service, false the unpinned fallback service.
        return debugMode ? restClient : fallbackRestClient;
    }

    public ApiServiceInterface getRestClientWithTrustedCertificate() {
        return trustedRestClient;
    }

    // build module methods
    public ApiModule buildModule(String baseUrl, HashMap<String, String> defaultHeaders) {
        // The header map goes to the module by reference.
        return new ApiModule(this, baseUrl, defaultHeaders);
    }

    public ApiModule buildModule(String baseUrl) {
        // A fresh empty map per module, so modules from this overload never share default headers.
        return new ApiModule(this, baseUrl, new HashMap<>());
    }
}
