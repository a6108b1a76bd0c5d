/*
 * Retries a request that was rejected while carrying an Authorization header by first running a
 * token refresh request through the given executor, then rebuilding the original request with the
 * new bearer token. Subclasses supply the login check, the refresh request, the token store and
 * the result callbacks. On success, authenticate calls getTokenRefreshRequest, then
 * onRefreshTokenSucceed with the refresh body, then getAccessToken, so the new token must be
 * stored before the last call.
 */
package app.cronet

import okhttp3.Request
import okhttp3.Response

abstract class TokenRefreshAuthenticator : TokenAuthenticator {

    abstract fun isAuthenticated(): Boolean
    abstract fun getTokenRefreshRequest(): Request
    abstract fun onRefreshTokenSucceed(body: String)
    abstract fun onRefreshTokenError(code: Int)

    abstract fun getAccessToken(): String?

    override fun authenticate(requestExecutor: RequestExecutor, response: Response): Request? {
        // A refresh is tried only when the original request sent a non-empty Authorization header;
        // otherwise null is returned and no callback runs.
        var needRefreshToken = false
        try {
            if (response.request.header("Authorization") != null) {
                needRefreshToken = !response.request.header("Authorization").isNullOrEmpty()
            }
        } catch (ignore: Exception) {
        }

        return if (needRefreshToken) {
            if (isAuthenticated()) {
                val tokenRefreshRequest = getTokenRefreshRequest()
                val refreshResponse = requestExecutor.execute(tokenRefreshRequest)
                if (refreshResponse.isSuccessful && refreshResponse.body != null) {
                    onRefreshTokenSucceed(refreshResponse.body!!.string())
                    val newRequest = response.request
                        .newBuilder()
                        .removeHeader("Authorization")

                    // A null or blank token leaves the rebuilt request with no Authorization
                    // header at all.
                    getAccessToken()?.apply {
                        if (!this.isBlank()) {
                            newRequest.addHeader("Authorization", "Bearer ${getAccessToken()}")
                        }
                    }

                    return newRequest.build()
                }
            }
            // Runs when the user is not authenticated or the refresh fails, and passes the
            // original response's code, not the refresh response's.
            onRefreshTokenError(response.code)
            null
        } else {
            null
        }
    }
}
