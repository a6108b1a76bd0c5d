/*
 * Returns a retry request for a 401 response, or null to keep that response.
 */
package app.cronet;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface TokenAuthenticator {
    Request authenticate(RequestExecutor requestExecutor, Response response) throws IOException;
}
