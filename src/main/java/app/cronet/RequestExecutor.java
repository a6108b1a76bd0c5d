/*
 * Turns one OkHttp request into its response; CronetRequestExecutor implements it.
 */
package app.cronet;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface RequestExecutor {
    Response execute(Request request) throws IOException;
}
