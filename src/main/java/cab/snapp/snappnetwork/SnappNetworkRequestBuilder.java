/*
 * Collects a request's headers, body and optional parser, then runs the request synchronously
 * inside an RxJava callable, one call per subscription. execute copies the headers and adds a
 * bearer token from the module unless an Authorization header was already given. It then
 * serializes the body with the provided Gson, picks the verb from the method code and runs the
 * call. A non-successful HTTP status throws at once. Otherwise the body goes either to the custom
 * parser or through a Gson envelope adapter, whose API status and model decide whether to return
 * the model or throw.
 */
package cab.snapp.snappnetwork;

import app.http.ApiModule;
import app.http.ResponseParser;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;
import cab.tallano.snappnetwork.adapter.TallanoResponseTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import networkconfig.HeaderProvider;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import provider.Provider;
import responses.ErrorResponse;
import responses.SnappResponse;
import responses.SnappResponseModel;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * One request of an ApiModule: its method code (1 GET, 2 POST, 3 PUT, 4 PATCH, 5 DELETE), endpoint,
 * headers and body. The observable runs it on the module's client, with the module's access token,
 * and reads the answer's envelope into the model class; a failed answer ends it with an
 * HttpException.
 */
public class SnappNetworkRequestBuilder<E extends SnappNetworkResponseModel> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public final ApiModule module;
    public final int method;
    public final String endpoint;
    /**
     * Not set by the constructor. It is passed to the custom parser and to the envelope adapter,
     * and it is used for the final cast.
     */
    public Class<E> modelClass;

    /**
     * A later addHeader or addHeaders call with the same name replaces the earlier value.
     */
    private final HashMap<String, String> headers = new HashMap<>();
    private Object postBody;
    private ResponseParser customParser;

    public SnappNetworkRequestBuilder(ApiModule module, int method, String endpoint) {
        this.module = module;
        this.method = method;
        this.endpoint = endpoint;
    }

    public SnappNetworkRequestBuilder<E> addHeaders(HashMap<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return this;
    }

    public SnappNetworkRequestBuilder<E> addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** The object sent as the JSON body; null sends none (an empty object for POST, PUT, PATCH). */
    public SnappNetworkRequestBuilder<E> setPostBody(Object postBody) {
        this.postBody = postBody;
        return this;
    }

    public SnappNetworkRequestBuilder<E> setCustomParser(ResponseParser customParser) {
        this.customParser = customParser;
        return this;
    }

    /** Runs the request once per subscription, on the subscriber's thread. */
    public Observable<E> buildObservable() {
        // fromCallable defers the work, so nothing is sent until subscription, and every new
        // subscriber sends the request again.
        return Observable.fromCallable(this::execute);
    }

    /** The same request as a Single: one response or the request's error. */
    public io.reactivex.Single<E> buildSingle() {
        return io.reactivex.Single.fromCallable(this::execute);
    }

    private String url() {
        String base = module.getBaseUrl() == null ? "" : module.getBaseUrl();
        String url;
        if (endpoint.startsWith("http://") || endpoint.startsWith("https://")) {
            url = endpoint;
        } else if (base.endsWith("/") || endpoint.isEmpty() || endpoint.startsWith("/") || endpoint.startsWith("?")) {
            url = base + endpoint;
        } else {
            url = base + "/" + endpoint;
        }
        return HeaderProvider.rebase(url);
    }

    private E execute() throws Exception {
        // The copy means the token added below does not stay in the builder's own map between
        // subscriptions.
        Map<String, String> requestHeaders = new HashMap<>(headers);
        String token = module.getAccessToken();
        // A caller-supplied Authorization header takes priority, and a null or empty token adds
        // nothing.
        if (token != null && !token.isEmpty() && !requestHeaders.containsKey("Authorization")) {
            requestHeaders.put("Authorization", "Bearer " + token);
        }
        Gson gson = Provider.provideGson();
        // The body is built for every method, even though GET and body-less DELETE do not send it.
        RequestBody body = RequestBody.create(postBody == null ? "{}" : gson.toJson(postBody), JSON);
        ApiServiceInterface api = module.client.getRestClient(true);
        String url = url();
        Call<ResponseBody> call;
        switch (method) {
            case 2:
                call = api.post(url, requestHeaders, body);
                break;
            case 3:
                call = api.put(url, requestHeaders, body);
                break;
            case 4:
                call = api.patch(url, requestHeaders, body);
                break;
            case 5:
                // DELETE sends a body only when one was set, and then goes through the @HTTP
                // variant.
                call = postBody == null ? api.delete(url, requestHeaders) : api.deleteWithBody(url, requestHeaders, body);
                break;
            // Any code other than 2 to 5, including 1, runs a GET.
            default:
                call = api.get(url, requestHeaders);
                break;
        }
        Response<ResponseBody> response = call.execute();
        if (!response.isSuccessful()) {
            // HTTP-level failures end the request here, before any parsing.
            throw new HttpException(response);
        }
        ResponseBody responseBody = response.body();
        String text = responseBody == null ? "" : responseBody.string();
        if (customParser != null) {
            return customParser.parseData(modelClass, text);
        }
        Gson envelopeGson = new GsonBuilder()
                .registerTypeAdapter(SnappResponse.class, new TallanoResponseTypeAdapter(modelClass))
                .create();
        // A blank body is read as "{}", so the adapter still receives a JSON object.
        SnappResponse envelope = envelopeGson.fromJson(text.trim().isEmpty() ? "{}" : text, SnappResponse.class);
        SnappResponseModel model = envelope.getTallanoResponseModel();
        int status = envelope.getTallanoApiStatus();
        // The API status is checked in addition to the HTTP status. 200 through 300 inclusive
        // passes unless the model is an ErrorResponse: an API status of 204 returns the model,
        // while 404 throws with 404.
        if (model instanceof ErrorResponse || status < 200 || status > 300) {
            // Statuses below 400, such as 0 or 302, are reported as 500, so the thrown error
            // response always carries a code of 400 or more.
            int code = status >= 400 ? status : 500;
            throw new HttpException(Response.error(code, ResponseBody.create(text, JSON)));
        }
        return modelClass.cast(model);
    }
}
