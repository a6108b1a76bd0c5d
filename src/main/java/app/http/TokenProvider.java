package app.http;

import okhttp3.ResponseBody;

/** Source of the access token, and of the refresh that TokenAuthenticator runs after a 401. */
public interface TokenProvider {

    /** True while a refresh token is held, so a refresh may be tried. */
    boolean isAuthenticated();

    String getAccessToken();

    /** The refresh call, or null when none can be built. */
    CallRequest<ResponseBody> getRefreshTokenRequest();

    /** Receives the body of a successful refresh response. */
    void onTokenRefreshed(String body);

    /** Receives the status code of the response that could not be answered by a refresh. */
    void onRefreshTokenError(int code);
}
