/*
 * Supplies access tokens to request code and rebuilds them after they expire. While the temp flag
 * is set, getAccessToken gives the sign-up grant; otherwise it gives the account manager's stored
 * token. getRefreshTokenRequest posts the stored refresh token as JSON, with the public headers,
 * to the OAuth base URL. It hands back a deferred call run on its own OkHttpClient. A body handed
 * to onRefreshTokenSucceed is parsed and the new tokens are written to the account manager, while
 * any refresh error removes the account.
 */
package app.eventlog;

import android.content.Context;

import app.core.account.UserAccountManager;
import app.cronet.TokenRefreshAuthenticator;
import app.http.CallRequest;
import app.http.TokenProvider;

import cab.snapp.passenger.data_access_layer.network.NetworkHeaderConfigurator;
import cab.snapp.passenger.data_access_layer.network.requests.oauth.OAuthRefreshTokenBody;
import cab.tallano.passenger.data_access_layer.network.NetworkModules;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import networkconfig.HeaderProvider;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Token source of both HTTP stacks: gives the stored access token (or the temporary grant during
 * sign-up), and after a 401 refreshes it with the refresh token at v2/auth/, storing the new
 * tokens. A refresh that can't be had signs the passenger out.
 */
public class NetworkTokenHelper extends TokenRefreshAuthenticator implements TokenProvider {

    /**
     * Media type of the JSON refresh body.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public final Context context;
    public final UserAccountManager accountManager;
    public final Gson gson;
    /**
     * A plain OkHttpClient with no authenticator configured, so a failing refresh call is not
     * itself sent back through token refresh.
     */
    private final OkHttpClient refreshClient = new OkHttpClient();

    /**
     * Volatile so flags set on one thread are seen by threads building requests.
     */
    private volatile boolean temp;
    private volatile String tempGrantAccess;
    private volatile NetworkModules networkModules;

    public NetworkTokenHelper(Context context, UserAccountManager accountManager, Gson gson) {
        this.context = context;
        this.accountManager = accountManager;
        this.gson = gson;
        HeaderProvider.setTokenAuthenticator(this);
    }

    /** The modules whose OAuth module the refresh is sent to; before it is set, the main base URL. */
    public void setNetworkModules(NetworkModules networkModules) {
        this.networkModules = networkModules;
    }

    private String oauthBaseUrl() {
        // Read once into a local so the null checks and the use see the same modules.
        NetworkModules modules = networkModules;
        String base = modules == null || modules.getOAuthInstance() == null ? null : modules.getOAuthInstance().getBaseUrl();
        base = base == null ? HeaderProvider.getBaseUrl() : HeaderProvider.rebase(base);
        // Guarantees a trailing slash so the path appends as a segment: a base ending in "api"
        // becomes "api/v2/auth/".
        return base.endsWith("/") ? base : base + "/";
    }

    /** While true, requests carry the temporary grant given during sign-up. */
    public void setTemp(boolean temp) {
        this.temp = temp;
        // Leaving temp mode drops the grant so it cannot be served later.
        if (!temp) {
            tempGrantAccess = null;
        }
    }

    public void setTempGrantAccess(String tempGrantAccess) {
        this.tempGrantAccess = tempGrantAccess;
    }

    @Override
    public boolean isAuthenticated() {
        String refreshToken = accountManager.getRefreshToken();
        // Temp mode, and a null or empty refresh token, all count as not authenticated.
        return !temp && refreshToken != null && !refreshToken.isEmpty();
    }

    @Override
    public String getAccessToken() {
        // In temp mode this is null until setTempGrantAccess is called.
        return temp ? tempGrantAccess : accountManager.getAuthToken();
    }

    @Override
    public Request getTokenRefreshRequest() {
        String body = gson.toJson(new OAuthRefreshTokenBody(accountManager.getRefreshToken()));
        Request.Builder builder = new Request.Builder()
                .url(oauthBaseUrl() + "v2/auth/")
                .post(RequestBody.create(body, JSON));
        // Only the public headers are copied; no access token goes with the refresh.
        for (Map.Entry<String, String> header : NetworkHeaderConfigurator.getPublicHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    @Override
    public CallRequest<ResponseBody> getRefreshTokenRequest() {
        // Returns null instead of a call when there is no refresh token or temp mode is on.
        if (!isAuthenticated()) {
            return null;
        }
        // Built now, so the call carries the refresh token read at this moment even if it runs
        // later.
        final Request request = getTokenRefreshRequest();
        return () -> {
            // execute blocks the calling thread; a non-2xx status becomes an error response rather
            // than an exception.
            okhttp3.Response response = refreshClient.newCall(request).execute();
            if (response.isSuccessful()) {
                return retrofit2.Response.success(response.body(), response);
            }
            return retrofit2.Response.error(response.body(), response);
        };
    }

    @Override
    public void onTokenRefreshed(String body) {
        // The grant may come bare or wrapped in a "data" object, for example
        // {"data":{"access_token":...}}, which is unwrapped first.
        JsonElement json = gson.fromJson(body, JsonElement.class);
        JsonObject grant = json.getAsJsonObject();
        if (grant.has("data") && grant.get("data").isJsonObject()) {
            grant = grant.getAsJsonObject("data");
        }
        // Any missing key is stored as null, and a numeric expires_in is passed on as its string
        // form.
        accountManager.updateTokens(string(grant, "access_token"), string(grant, "refresh_token"), string(grant, "expires_in"));
    }

    @Override
    public void onRefreshTokenSucceed(String body) {
        onTokenRefreshed(body);
    }

    @Override
    public void onRefreshTokenError(int code) {
        // Any error code signs the passenger out.
        accountManager.removeAccount();
    }

    private static String string(JsonObject object, String key) {
        JsonElement element = object.get(key);
        // getAsString works for primitives but throws on an object or array value.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
