/*
 * Hands out request builders tied to one base URL, one default-header map and an optional response
 * parser, all held in mutable fields that each verb method reads when it creates a builder. Each
 * verb has an overload without an endpoint that passes an empty endpoint to the full overload. The
 * full overload creates a builder with this module, a numeric verb code and the endpoint, sets its
 * model class, then passes in the default headers and the custom parser. The access token is read
 * through the client factory's token provider when one is set.
 */
package app.http;

import app.http.header.DynamicHeader;
import cab.snapp.snappnetwork.SnappNetworkRequestBuilder;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import java.util.HashMap;

public final class ApiModule {

    /**
     * Factory whose token provider getAccessToken reads; final, so a module always uses the same
     * factory.
     */
    public final RestClientFactory client;

    /**
     * Direct assignment skips the checks that setBaseUrl applies.
     */
    public String baseUrl;

    /**
     * Null until setCustomParser runs; each verb method passes its current value to the new
     * builder.
     */
    public ResponseParser customParser = null;

    /**
     * Only stored and returned here; the verb methods do not pass it to builders.
     */
    public DynamicHeader dynamicHeader;

    /**
     * Can be null if the constructor got null, because only setDefaultHeaders rejects null.
     */
    public HashMap<String, String> defaultHeaders;

    public ApiModule(RestClientFactory client, String baseUrl, HashMap<String, String> defaultHeaders) {
        this.client = client;
        this.baseUrl = baseUrl;
        this.defaultHeaders = defaultHeaders;
    }

    //region ApiModule Request Builder Methods
    public <E extends SnappNetworkResponseModel> SnappNetworkRequestBuilder<E> GET(Class<E> modelClazz) {
        return GET("", modelClazz);
    }

    public <E extends SnappNetworkResponseModel> SnappNetworkRequestBuilder<E> GET(String endpoint, Class<E> modelClazz) {
        // The second argument is the verb code: in this class GET passes 1, POST 2, PUT 3, PATCH 4
        // and DELETE 5.
        SnappNetworkRequestBuilder<E> builder = new SnappNetworkRequestBuilder<>(this, 1, endpoint);
        builder.modelClass = modelClazz;
        return builder.addHeaders(defaultHeaders)
                .setCustomParser(customParser);
    }

    public <E extends SnappNetworkResponseModel> SnappNetworkRequestBuilder<E> POST(Class<E> modelClazz) {
        return POST("", modelClazz);
    }

    public <E extends SnappNetworkResponseModel> SnappNetworkRequestBuilder<E> POST(String endpoint, Class<E> modelClazz) {
        SnappNetworkRequestBuilder<E> builder = new SnappNetworkRequestBuilder<>(this, 2, endpoint);
        builder.modelClass = modelClazz;
        return builder.addHeaders(defaultHeaders)
                .setCustomParser(customParser);
    }

    public <E extends SnappNetworkResponseModel> SnappNetworkRequestBuilder<E> PUT(Class<E> modelClazz) {
        return PUT("", modelClazz);
    }

    public <E extends SnappNetworkResponseModel> SnappNetworkRequestBuilder<E> PUT(String endpoint, Class<E> modelClazz) {
        SnappNetworkRequestBuilder<E> builder = new SnappNetworkRequestBuilder<>(this, 3, endpoint);
        builder.modelClass = modelClazz;
        return builder.addHeaders(defaultHeaders)
                .setCustomParser(customParser);
    }

    public <E extends SnappNetworkResponseModel> SnappNetworkRequestBuilder<E> PATCH(Class<E> modelClazz) {
        return PATCH("", modelClazz);
    }

    public <E extends SnappNetworkResponseModel> SnappNetworkRequestBuilder<E> PATCH(String endpoint, Class<E> modelClazz) {
        SnappNetworkRequestBuilder<E> builder = new SnappNetworkRequestBuilder<>(this, 4, endpoint);
        builder.modelClass = modelClazz;
        return builder.addHeaders(defaultHeaders)
                .setCustomParser(customParser);
    }

    public <E extends SnappNetworkResponseModel> SnappNetworkRequestBuilder<E> DELETE(Class<E> modelClazz) {
        return DELETE("", modelClazz);
    }

    public <E extends SnappNetworkResponseModel> SnappNetworkRequestBuilder<E> DELETE(String endpoint, Class<E> modelClazz) {
        SnappNetworkRequestBuilder<E> builder = new SnappNetworkRequestBuilder<>(this, 5, endpoint);
        builder.modelClass = modelClazz;
        return builder.addHeaders(defaultHeaders)
                .setCustomParser(customParser);
    }
    //endregion

    public String getAccessToken() {
        // Without a token provider, null is returned instead of calling through a null reference.
        if (null != client.getRefreshTokenAuthenticator()) {
            return client.getRefreshTokenAuthenticator().getAccessToken();
        }
        return null;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        if (baseUrl != null && !baseUrl.isEmpty() && baseUrl.startsWith("http")) {
            this.baseUrl = baseUrl;
        }
    }

    public HashMap<String, String> getDefaultHeaders() {
        // Returns the live map, so a caller's edits change the headers of later requests.
        return defaultHeaders;
    }

    public void setDefaultHeaders(HashMap<String, String> defaultHeaders) {
        // Null is ignored and the previous map stays; any other map is stored by reference, not
        // copied.
        if (defaultHeaders == null) {
            return;
        }

        this.defaultHeaders = defaultHeaders;
    }

    public void setCustomParser(ResponseParser customParser) {
        this.customParser = customParser;
    }

    public DynamicHeader getDynamicHeader() {
        return dynamicHeader;
    }

    public void setDynamicHeader(DynamicHeader dynamicHeader) {
        this.dynamicHeader = dynamicHeader;
    }
}
