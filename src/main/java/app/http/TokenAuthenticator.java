/*
 * Answers OkHttp authentication challenges by refreshing the token synchronously and retrying the
 * request with a new Bearer header. A request sent without a non-empty Authorization header is
 * never retried. When a refresh is not possible or fails, the response code goes to the token
 * provider, except when the refresh call is null, which returns null at once.
 */
package app.http;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    public final TokenProvider tokenProvider;

    public TokenAuthenticator(TokenProvider refreshTokenAuthenticator) {
        this.tokenProvider = refreshTokenAuthenticator;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        boolean hasAuthorization = false;
        try {
            // Any exception during the header lookup leaves hasAuthorization false.
            if (response.request() != null && response.request().header("Authorization") != null) {
                hasAuthorization = !response.request().header("Authorization").isEmpty();
            }
        } catch (Exception ignored) {
            // nothing.
        }

        if (!hasAuthorization) {
            // Null tells OkHttp not to retry, so the failing response is returned to the caller.
            return null;
        }

        if (null != tokenProvider && tokenProvider.isAuthenticated()) {
            CallRequest<ResponseBody> call = tokenProvider.getRefreshTokenRequest();
            if (call == null) {
                return null;
            }
            // Runs the refresh on the current thread, blocking until it ends; an IOException from
            // it leaves authenticate.
            retrofit2.Response<ResponseBody> executed = call.execute();
            if (executed.isSuccessful() && executed.body() != null) {
                // The body is read once as a string, and the provider must have stored the new
                // token before getAccessToken is called below.
                tokenProvider.onTokenRefreshed(executed.body().string());
                // The old header is removed first so the retry carries at most one Authorization
                // header; if the new token is null or empty, the retry is sent without one.
                Request.Builder builder = response.request().newBuilder().removeHeader("Authorization");
                if (null != tokenProvider && tokenProvider.getAccessToken() != null && !tokenProvider.getAccessToken().isEmpty()) {
                    builder.addHeader("Authorization", "Bearer " + tokenProvider.getAccessToken());
                }
                return builder.build();
            }
        }

        // refreshing was not possible or failed
        if (null != tokenProvider) {
            tokenProvider.onRefreshTokenError(response.code());
        }
        return null;
    }
}
