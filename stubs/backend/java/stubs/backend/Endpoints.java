/*
 * Our backend stand-in (see BackendStub): the endpoints of one area of the app. BackendStub asks each
 * area in turn; route answers the request and returns true when the endpoint is the area's own.
 */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

interface Endpoints {
    /** s: the path's segments; body: the request body as text. */
    boolean route(HttpExchange ex, String method, String[] s, String body) throws IOException;
}
