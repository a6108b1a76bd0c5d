/*
 * Backend stand-in (see BackendStub): the auth area's endpoints, answered from state kept here and in
 * the BackendStub it belongs to.
 */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

final class AuthEndpoints implements Endpoints {
    private final BackendStub stub;

    AuthEndpoints(BackendStub stub) {
        this.stub = stub;
    }

    @Override
    public boolean route(HttpExchange ex, String method, String[] s, String body) throws IOException {
        return false;
    }
}
